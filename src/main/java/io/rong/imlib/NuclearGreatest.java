/*
 * Static adapters that forward download events to a media download callback, one callback method
 * per adapter. Every method accepts resolvedUid but never uses it.
 */
package io.rong.imlib;

/**
 * Forwards download events to an {@link IRongCoreCallback.IDownloadMediaFileCallback}.
 */
public final class NuclearGreatest {

  /**
   * Each adapter dereferences target without a null check, so target must be non-null.
   */
  public static void hula(
      IRongCoreCallback.IDownloadMediaFileCallback target,
      String resolvedUid,
      IRongCoreEnum.CoreErrorCode errorCode) {
    target.onError(errorCode);
  }

  public static void hulda(
      IRongCoreCallback.IDownloadMediaFileCallback target, String resolvedUid, int progress) {
    target.onProgress(progress);
  }

  /**
   * filePath is dropped, because onSuccess takes no arguments.
   */
  public static void imprudent(
      IRongCoreCallback.IDownloadMediaFileCallback target, String resolvedUid, String filePath) {
    target.onSuccess();
  }

  public static void munich(
      IRongCoreCallback.IDownloadMediaFileCallback target, String resolvedUid, String fileName) {
    target.onFileNameChanged(fileName);
  }

  public static void ventrodorsal(
      IRongCoreCallback.IDownloadMediaFileCallback target, String resolvedUid) {
    target.onCanceled();
  }
}
