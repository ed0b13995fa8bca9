package com.uc.webview.export;

/**
 * Stand-in for the UC web view SDK's resource error (not served by a registry): its code and
 * description, which the UC web view fills in.
 */
public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
