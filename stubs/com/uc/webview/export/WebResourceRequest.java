package com.uc.webview.export;

import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for the UC web view SDK's resource request (not served by a registry): the members the
 * agent reads when a resource fails; the UC web view hands it in.
 */
public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();

    boolean hasGesture();

    String getMethod();

    Map<String, String> getRequestHeaders();
}
