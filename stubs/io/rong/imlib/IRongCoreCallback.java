// Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): an in-process client
// with no server behind it; only the members the app calls.
package io.rong.imlib;

public class IRongCoreCallback {

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(IRongCoreEnum.ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus status);
    }

    public interface IDownloadMediaFileCallback {
        void onFileNameChanged(String newFileName);

        void onSuccess();

        void onProgress(int progress);

        void onError(IRongCoreEnum.CoreErrorCode code);

        void onCanceled();
    }
}
