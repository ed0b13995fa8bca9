/*
 * Wraps an existing H5WebChromeClient and forwards every callback to it, adding one side effect:
 * on progress updates it may inject monitoring JavaScript into the page. onProgressChanged runs
 * injectScripts before forwarding. injectScripts checks a minimum progress, the agent's web view
 * switch, the network switch and the page's JavaScript setting, then calls the four inject helpers
 * in a fixed order. A static counter shared by all instances caps those rounds at ten until a
 * progress of 100 resets it. Each helper runs its script through evaluateJavascript and ignores
 * the returned value.
 */
package com.networkbench.agent.impl.webview.delegate;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;

import com.alipay.mobile.nebula.webview.APFileChooserParams;
import com.alipay.mobile.nebula.webview.APJsPromptResult;
import com.alipay.mobile.nebula.webview.APJsResult;
import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.webview.JsPageUtil;

import patient.JetSelf;

public class ChromeClientDelegate extends H5WebChromeClient {
    /**
     * The wrapped client that every override calls. It is never checked for null, so a null passed
     * to the constructor throws at the first forwarded callback.
     */
    private H5WebChromeClient delegate;

    public ChromeClientDelegate(H5WebChromeClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return this.delegate.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return this.delegate.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        this.delegate.getVisitedHistory(callback);
    }

    // number of injections since the last page reached full progress
    private static int injectCount = 0;
    /**
     * Progress below this value makes injectScripts do nothing. It is public, static and
     * non-final, so other code can change it at run time for every instance. With the default of
     * 15, a call at progress 10 is skipped and the first call at 15 or more injects.
     */
    public static int minProgress = 15;
    @Override
    public void onProgressChanged(APWebView view, int progress) {
        // Injection runs before the wrapped client sees the progress. injectScripts catches every
        // Throwable itself, so the forward below always runs.
        injectScripts(view, progress);
        this.delegate.onProgressChanged(view, progress);
        // Logs the progress after forwarding.
        AgentConfig.log.info(JetSelf.ventrodorsal("", "") + progress);
    }

    /**
     * Public and static, so it works on any APWebView without a ChromeClientDelegate instance. The
     * early returns make it a no-op unless every gate passes. The cheap progress check comes
     * first, and getSettings is only touched once both switches are on.
     */
    public static void injectScripts(APWebView view, int progress) {
        try {
            if (progress < minProgress) {
                return;
            }
            if (!AgentConfig.getInstance().isWebViewEnabled()) {
                return;
            }

            if (!Harvest.isHttp_network_enabled()){
                return;
            }
            NBSLog.logConfig(JetSelf.ventrodorsal("", ""));
            // A page with JavaScript off returns here, so the counter is neither raised nor reset
            // for it, even at progress 100.
            if(view.getSettings().getJavaScriptEnabled()){
                NBSLog.logEvent(JetSelf.ventrodorsal("", ""));
            }else{
                return; // the app left JavaScript off: the agent does not switch it on
            }
            // At most ten rounds happen between resets. The counter is static, so loads in every
            // web view draw on the same budget. Example: a page reporting 15, 30, 50, 80 and 100
            // gets five rounds and raises the count to 5. The call at 100 injects and then resets
            // the count to 0.
            if (injectCount < 10) {
                // The page info goes first, followed by the resource timing, height and DOM
                // session scripts. A throw from injectDomSession reaches the outer catch, which
                // skips both the increment and the reset below.
                injectInfoScript(view);
                injectScript(view, JsPageUtil.jsWithResourceTiming);
                injectHeightScript(view);
                injectDomSession(view);
                injectCount++;
            }
            // The reset runs only on a full-progress call, after that call's round, so the next
            // page load starts with a fresh budget of ten. It also runs when the cap had already
            // been reached.
            if (progress >= 100) {
                injectCount = 0;
            }
        } catch (Throwable e) {
            // injection is best effort; failures are ignored
        }
    }

    @Override
    public void onReceivedIcon(APWebView view, Bitmap icon) {
        this.delegate.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(APWebView view, String title) {
        this.delegate.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedTouchIconUrl(APWebView view, String url, boolean precomposed) {
        this.delegate.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onRequestFocus(APWebView view) {
        this.delegate.onRequestFocus(view);
    }

    @Override
    public void onRelease() {
        this.delegate.onRelease();
    }

    @Override
    public boolean onJsBeforeUnload(APWebView view, String url, String message, APJsResult result) {
        return this.delegate.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsAlert(APWebView view, String url,String message, APJsResult result) {
        return this.delegate.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(APWebView view, String url,String message, APJsResult result) {
        return this.delegate.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(APWebView view, String url, String message,String defaultValue, APJsPromptResult result) {
        return this.delegate.onJsPrompt(view, url, message,defaultValue, result);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        return this.delegate.onConsoleMessage(message);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        this.delegate.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        this.delegate.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void openFileChooser(ValueCallback callback, boolean capture) {
        this.delegate.openFileChooser(callback, capture);
    }
    @Override
    public void openFileChooser(ValueCallback callback, boolean hasCapture, APFileChooserParams params) {
        this.delegate.openFileChooser(callback, hasCapture, params);
    }
    @Override
    public void onCloseWindow(APWebView window) {
        this.delegate.onCloseWindow(window);
    }

    @Override
    public boolean onCreateWindow(APWebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return this.delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onShowCustomView(View view, APWebChromeClient.CustomViewCallback customViewCallback) {
        this.delegate.onShowCustomView(view, customViewCallback);
    }

    @Override
    public void onHideCustomView() {
        this.delegate.onHideCustomView();
    }
    /**
     * Sends JsPageUtil.JsInjectHeight wrapped between a prefix and a suffix string. When a page
     * height is configured, getHeightScript's fragment is inserted after it. The callback ignores
     * the result, and any Throwable is logged by its message only. TargetApi(19) only quiets the
     * lint check and guards nothing at run time.
     */
    @TargetApi(19)
    private static void injectHeightScript(APWebView view) {
        try {
            NBSLog.logEvent(JetSelf.ventrodorsal("", ""));
            // TextUtils.isEmpty treats null and an empty string alike, so a missing height takes
            // this first branch.
            if (TextUtils.isEmpty(AgentConfig.getInstance().getPageHeight())) {
                view.evaluateJavascript(
                        JetSelf.ventrodorsal("", "") +
                                JsPageUtil.JsInjectHeight +
                                JetSelf.ventrodorsal("", ""), new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
            } else {
                view.evaluateJavascript(
                        JetSelf.ventrodorsal("", "") +
                                JsPageUtil.JsInjectHeight +
                                getHeightScript() +
                                JetSelf.ventrodorsal("", ""), new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
            }
        } catch (Throwable e) {
            NBSLog.logEvent( e.getMessage());
        }
    }

    /**
     * Sends JsPageUtil.JsDomSession wrapped the same way and ignores the result. With no try block
     * here, any exception goes up to the catch in injectScripts.
     */
    private static void injectDomSession(APWebView view) {
        NBSLog.logEvent(JetSelf.ventrodorsal("", ""));
        view.evaluateJavascript(
                JetSelf.ventrodorsal("", "") +
                        JsPageUtil.JsDomSession +
                        JetSelf.ventrodorsal("", ""), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
    }

    /**
     * Builds the info script, then evaluates it. An exception from either step, including the
     * config and agent lookups in buildInfoScript, is logged with its stack trace and not
     * rethrown, so the later helpers still run.
     */
    private static void injectInfoScript(APWebView view) {
        try {
            String script = JetSelf.ventrodorsal("", "") +
                    buildInfoScript() +
                    JetSelf.ventrodorsal("", "");
            view.evaluateJavascript(
                    script, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
        } catch (Throwable e) {
            NBSLog.logEvent(JetSelf.ventrodorsal("", "") + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Generic wrapper, used here for the resource timing script. It places js between the prefix
     * and suffix strings, evaluates it and drops the result. Failures are only logged.
     */
    private static void injectScript(APWebView view, String js) {
        try {
            view.evaluateJavascript(JetSelf.ventrodorsal("", "") +
                            js +
                            JetSelf.ventrodorsal("", ""), new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    }
            );

        } catch (Throwable e) {
            NBSLog.logEvent(JetSelf.ventrodorsal("", "") + e.getMessage());
        }
    }

    /**
     * Appends six formatted values between fixed fragments, in this order: app key, debug flag,
     * page height, SDK version, app version and OS name. It then logs the whole script and returns
     * it. Each value goes through String.format, so a placeholder without a matching argument
     * throws, and injectInfoScript catches that.
     */
    private static String buildInfoScript() {
        StringBuilder sb = new StringBuilder();
        sb.append(JetSelf.ventrodorsal("", ""));
        sb.append(String.format(JetSelf.ventrodorsal("", ""), AgentConfig.getInstance().getAppKey()));
        sb.append(JetSelf.ventrodorsal("", ""));
        sb.append(String.format(JetSelf.ventrodorsal("", ""), Boolean.valueOf(AgentConfig.getInstance().isDebugEnabled())));
        sb.append(JetSelf.ventrodorsal("", ""));
        sb.append(String.format(JetSelf.ventrodorsal("", ""), AgentConfig.getInstance().getPageHeight()));
        sb.append(JetSelf.ventrodorsal("", ""));
        sb.append(String.format(JetSelf.ventrodorsal("", ""), AgentConfig.getInstance().getSdkVersion()));
        sb.append(JetSelf.ventrodorsal("", ""));
        // The app version comes from the agent's application information when it exists. When
        // getApplicationInformation returns null, it falls back to AgentConfig.appVersion. The
        // device information on the next line has no such fallback.
        sb.append(String.format(JetSelf.ventrodorsal("", ""), (NBSAgent.getApplicationInformation() == null ? AgentConfig.getInstance().appVersion : NBSAgent.getApplicationInformation().getAppVersion())));
        sb.append(JetSelf.ventrodorsal("", ""));
        sb.append(String.format(JetSelf.ventrodorsal("", ""), (NBSAgent.getDeviceInformation().getOsName())));
        sb.append(JetSelf.ventrodorsal("", ""));
        String script = sb.toString();
        NBSLog.logEvent(JetSelf.ventrodorsal("", "") + script);
        return script;
    }


    /**
     * Formats the configured page height into a script fragment. Any Exception from the lookup or
     * the format yields an empty string, so injectHeightScript then inserts nothing between the
     * height script and the suffix.
     */
    public static String getHeightScript() {
        try {
            return String.format(JetSelf.ventrodorsal("", ""),
                    AgentConfig.getInstance().getPageHeight());
        } catch (Exception e) {
            return "";
        }
    }
}
