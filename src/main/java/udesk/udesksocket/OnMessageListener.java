/*
 * Socket connection callbacks: binary or text message, open, closing and closed with code and
 * reason, and failure with its OkHttp response.
 */
package udesk.udesksocket;

import okio.ByteString;

import okhttp3.Response;

public interface OnMessageListener {
    void onMessage(ByteString text);
    void onMessage(String text);

    void onOpen();
    void onClosing(int code, String reason);
    void onClosed(int code, String reason);

    void onFailure(Throwable t, Response response);
}
