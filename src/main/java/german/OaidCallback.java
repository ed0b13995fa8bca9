package german;

/** 厂商标识服务的回调，即 {@link TokenCallback} */
public interface OaidCallback extends TokenCallback {
}
