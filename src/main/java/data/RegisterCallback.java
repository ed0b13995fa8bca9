package data;

/** 提交实名资料的回调（即 {@link RequestCallback}） */
public interface RegisterCallback extends RequestCallback {
}
