/*
 * Hands back AppConfig.getInstance() unchanged; there is no state here.
 */
package data;

/** 服务端下发的错误提示在预警页所用的名字下；即 {@link AppConfig#getErrorMessages}。 */
public class ErrorMessageStore {
    public static AppConfig getInstance() {
        return AppConfig.getInstance();
    }
}
