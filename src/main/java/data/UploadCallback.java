package data;

/** Told how an upload ended ({@link RequestCallback}): the answer, or the error code and message. */
public interface UploadCallback extends RequestCallback {
}
