package german;

/** 取不到 OAID 时的错误 */
public class OaidException extends Exception {
    public OaidException(String message) {
        super(message);
    }
}
