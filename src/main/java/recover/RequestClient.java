/*
 * Singleton whose send passes a type and a body straight to the engine's fluvioglacial and returns
 * that result unchanged.
 */
package recover;

/** 经交易连接发出请求（调用方所用之名）：交给行情交易引擎 {@link JetSelf#fluvioglacial}，返回错误码（0 为已发出）。 */
public class RequestClient {

    public static final RequestClient instance = new RequestClient();

    public static RequestClient getInstance() {
        return instance;
    }

    public int send(int type, String body) {
        return JetSelf.reluctate().fluvioglacial(type, body);
    }
}
