/*
 * Turns JSON command messages from web pages into native app actions. Each message is parsed, its
 * action name is resolved to a branch index, and that branch navigates, opens a dialog, finishes
 * the activity, steps back in web history, or copies values into this object or the web container.
 * Two entry points run the same two-stage dispatch: one for a page wrapped by an X5WebHolder, and
 * one for a page wrapped by an X5WebController that knows a few more actions. Several branches
 * require sign-in or check the app-wide mode first. Any exception raised while a command is
 * handled is caught and only logged.
 */
package province;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;

import data.AppConfig;

import detail.PageAction;

import hyh.ph.bn.R;

import org.json.JSONObject;

import patient.StringCipher;

import production.AppLog;

import propose.effort.approach.FundFollow;

import sell.NoticeDialog;

import soul.X5WebHolder;

/**
 * Keeps no Android references between calls. Its public fields hold the latest values written by
 * the configuration and flag commands, so other code can read them after a handler returns.
 */
public class WebCommandHandler {
    /**
     * Set from a boolean in the command's nested object by the configuration branch of either
     * handler. It stays false until such a command arrives.
     */
    public boolean configEnabled = false;
    /**
     * The name, value, extra and note strings are filled together by the configuration branch, in
     * that order. Each read can throw, so a missing key stops the assignment part way: earlier
     * fields keep their new values and later ones keep their old ones.
     */
    public String configName = "";
    public String configValue = "";
    public String configExtra = "";
    public String configNote = "";
    /**
     * Set to true by the flag action in either handler. Nothing in this class sets it back to
     * false.
     */
    public boolean flagSet = false;

    /**
     * Handles one command for a page hosted by an X5WebHolder. The message must be a JSON object
     * whose action field names the command; a name that matches no case leaves nothing to do. A
     * non-null plain WebView takes priority over the holder's X5 view for back navigation. When
     * holder is null, the branches that need it do nothing.
     */
    public void handleHolderCommand(Activity activity, String source, X5WebHolder holder, WebView view, String message) {
        // Logs the raw message before the activity check, so dropped commands are still recorded.
        AppLog.debug(StringCipher.decrypt("", ""),
                StringCipher.decrypt("", "") + message
                + StringCipher.decrypt("", ""));
        // With no activity no branch can navigate or show UI, so the command is dropped without
        // even being parsed.
        if (activity == null) {
            return;
        }
        try {
            // Throws JSONException when the message is not a JSON object; the catch at the end
            // logs it and nothing else runs.
            JSONObject command = new JSONObject(message);
            // getString throws when the action field is absent, which also sends the command
            // straight to the catch block.
            String action = command.getString(StringCipher.decrypt("", ""));
            // -1 is the no-match value; the second switch has no case for it and falls through to
            // default.
            int actionIndex = -1;
            int hashCode = action.hashCode();
            // Launch mode handed to PageLauncher by the page-launch branch, which raises it to 8
            // when source does not match its key. No other branch reads it.
            int launchMode = 4;
            // Maps the action name to a branch index
            switch (hashCode) {
                // Each case compares action.hashCode() with a constant and then confirms with
                // equals, because different strings can share a hash code. A hash hit whose text
                // differs keeps the index at -1.
                case -1719825424:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 2;
                    }
                    break;
                case -1629586251:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 8;
                    }
                    break;
                case -1515114922:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 13;
                    }
                    break;
                case -1496529217:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 25;
                    }
                    break;
                case -1164851287:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 15;
                    }
                    break;
                case -1081306052:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 5;
                    }
                    break;
                case -1012413922:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 11;
                    }
                    break;
                case -995427962:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 18;
                    }
                    break;
                case -910572428:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 16;
                    }
                    break;
                case -869293886:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 10;
                    }
                    break;
                case -773124672:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 22;
                    }
                    break;
                case -690213213:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 0;
                    }
                    break;
                case -284155597:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 28;
                    }
                    break;
                case 71949403:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 12;
                    }
                    break;
                case 103149417:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 1;
                    }
                    break;
                case 260127119:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 26;
                    }
                    break;
                case 276077724:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 14;
                    }
                    break;
                case 463981685:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 20;
                    }
                    break;
                case 606175198:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 9;
                    }
                    break;
                case 661973582:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 21;
                    }
                    break;
                case 954925063:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 6;
                    }
                    break;
                case 1155378948:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 17;
                    }
                    break;
                case 1185563289:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 23;
                    }
                    break;
                case 1488889058:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 27;
                    }
                    break;
                case 1554454174:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 3;
                    }
                    break;
                case 1707293810:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 19;
                    }
                    break;
                case 1968600364:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 4;
                    }
                    break;
                case 2036233184:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 7;
                    }
                    break;
                case 2143922007:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 24;
                    }
                    break;
                default:
                    break;
            }
            // The case numbers are the indices assigned above, not positions in any list. A new
            // action needs both a hash case that sets an index and a branch with that same number.
            switch (actionIndex) {
                case 0:
                    // Only a signed-out user is sent to this page; a signed-in user gets no
                    // reaction at all.
                    if (!define.AppState.isSignedIn()) {
                        data.Navigator.openPage(activity,
                                StringCipher.decrypt("", ""));
                    }
                    break;
                case 1:
                    // Opens sign-in, with true as its flag, only when the user is not already
                    // signed in.
                    if (!define.AppState.isSignedIn()) {
                        data.Navigator.openSignIn(activity, true);
                    }
                    break;
                case 2:
                    // Also acts only for signed-out users. The values 200 and 5 are passed to the
                    // navigator exactly as given.
                    if (!define.AppState.isSignedIn()) {
                        data.Navigator.openWithLimits(activity, 200, 5);
                    }
                    break;
                case 3:
                    // This three-step gate is shared with branches 4 and 8. A signed-out user is
                    // sent to sign in; otherwise mode 2 shows a notice; only in any other mode
                    // does navigation happen.
                    if (!define.AppState.isSignedIn()) {
                        data.Navigator.openSignIn(activity, true);
                        break;
                    }
                    // Reached only when signed in. Mode 2 replaces the navigation with a type 1
                    // notice dialog.
                    if (AppConfig.getInstance().getMode() == 2) {
                        new NoticeDialog(activity)
                                .display(1, StringCipher.decrypt("", ""));
                        break;
                    }
                    // Reached only when signed in and the mode is not 2; the amount passed is 0.0.
                    data.Navigator.openWithAmount(activity, 0.0);
                    break;
                case 4:
                    if (!define.AppState.isSignedIn()) {
                        data.Navigator.openSignIn(activity, true);
                        break;
                    }
                    if (AppConfig.getInstance().getMode() == 2) {
                        new NoticeDialog(activity)
                                .display(1, StringCipher.decrypt("", ""));
                        break;
                    }
                    // Reached only after both the sign-in check and the mode 2 check pass.
                    data.Navigator.openAccount(activity);
                    break;
                case 5:
                    // Opens a tab named by a decrypted key, with 0 as the last argument. There is
                    // no sign-in or mode check, unlike the gated branches above.
                    data.Navigator.openTab(activity, StringCipher.decrypt("", ""), 0);
                    break;
                case 6:
                    data.Navigator.openTab(activity, StringCipher.decrypt("", ""), 0);
                    break;
                case 7:
                    data.Navigator.openTab(activity, StringCipher.decrypt("", ""), 0);
                    break;
                case 8:
                    if (!define.AppState.isSignedIn()) {
                        data.Navigator.openSignIn(activity, true);
                        break;
                    }
                    if (AppConfig.getInstance().getMode() == 2) {
                        new NoticeDialog(activity)
                                .display(1, StringCipher.decrypt("", ""));
                        break;
                    }
                    // Uses the same sign-in and mode 2 gate as branches 3 and 4, then opens the
                    // page with both optional arguments null.
                    data.Navigator.openWithNulls(activity, null, null);
                    break;
                case 9:
                    // The page action always runs first. The activity is then finished only if the
                    // command has the extra field and its text is exactly "1"; a value of "0" or a
                    // missing field leaves the activity open.
                    new PageAction().perform(activity);
                    if (command.has(StringCipher.decrypt("", ""))
                            && command.getString(StringCipher.decrypt("", ""))
                            .equals("1")) {
                        activity.finish();
                    }
                    break;
                case 10:
                    // Closes the current activity with no further checks.
                    activity.finish();
                    break;
                case 11:
                    // With a null holder nothing happens, even when a plain WebView was passed in.
                    if (holder != null) {
                        if (view != null) {
                            // The supplied plain WebView is tried first. If it has history it goes
                            // back one page; otherwise the activity is closed and the holder's
                            // view is never touched.
                            if (view.canGoBack()) {
                                view.goBack();
                                break;
                            }
                            activity.finish();
                            break;
                        }
                        // Fallback used only when the caller passed no plain WebView. If the
                        // holder's X5 view is also null, the command does nothing.
                        com.tencent.smtt.sdk.WebView webView = holder.webView;
                        if (webView != null) {
                            if (webView.canGoBack()) {
                                holder.webView.goBack();
                                break;
                            }
                            // With no history in the X5 view the activity is closed, the same as
                            // on the plain-view path.
                            activity.finish();
                        }
                    }
                    break;
                case 12:
                    // StartupHelper starts only when the field exists and contains the decrypted
                    // substring. The has check comes first because getString would throw on a
                    // missing field.
                    if (command.has(StringCipher.decrypt("", ""))
                            && command.getString(StringCipher.decrypt("", ""))
                            .contains(StringCipher.decrypt("", ""))) {
                        new child.StartupHelper(activity).start(true);
                    }
                    break;
                case 13:
                    // The dialog text comes from the nested object. getString throws when a key is
                    // absent, so the dialog appears only if every key read here exists.
                    if (command.has(StringCipher.decrypt("", ""))) {
                        String messageText = command.getJSONObject(StringCipher.decrypt("",
                                ""))
                                .getString(StringCipher.decrypt("", ""));
                        command.getJSONObject(StringCipher.decrypt("", ""))
                                .getString(StringCipher.decrypt("", ""));
                        command.getJSONObject(StringCipher.decrypt("", ""))
                                .getString(StringCipher.decrypt("", ""));
                        command.getJSONObject(StringCipher.decrypt("", ""))
                                .getString(StringCipher.decrypt("", ""));
                        new wood.MessageDialog(activity, messageText).show();
                    }
                    break;
                case 14:
                    // The preview runs only when the nested object exists, has the switch key, and
                    // that key holds true. A false or missing switch does nothing.
                    if (command.has(StringCipher.decrypt("", ""))
                            && command.getJSONObject(StringCipher.decrypt("", ""))
                            .has(StringCipher.decrypt("", ""))
                            && command.getJSONObject(StringCipher.decrypt("", ""))
                            .getBoolean(StringCipher.decrypt("", ""))) {
                        String text = command.getJSONObject(StringCipher.decrypt("",
                                ""))
                                .getString(StringCipher.decrypt("", ""));
                        // content joins two nested strings with a newline, so "A" and "B" give
                        // "A\nB". It is the body for both the text and the image previews.
                        String content = command.getJSONObject(StringCipher.decrypt("", ""))
                                .getString(StringCipher.decrypt("", "")) + "\n"
                                + command.getJSONObject(StringCipher.decrypt("", ""))
                                .getString(StringCipher.decrypt("", ""));
                        // A non-empty text wins: the text preview is shown and the method returns
                        // at once, so the image fields are never read.
                        if (!TextUtils.isEmpty(text)) {
                            court.PreviewHelper.showText(activity, text, content);
                            return;
                        }
                        String imageData = command.getJSONObject(StringCipher.decrypt("",
                                ""))
                                .getString(StringCipher.decrypt("", ""));
                        String imageTitle = command.getJSONObject(StringCipher.decrypt("",
                                ""))
                                .getString(StringCipher.decrypt("", ""));
                        // The bitmap is decoded before the emptiness check. The image preview then
                        // needs both the image data and its title to be non-empty; if either is
                        // empty, nothing is shown.
                        Bitmap bitmap = ignore.BitmapUtil.decode(imageData);
                        if (!TextUtils.isEmpty(imageData) && !TextUtils.isEmpty(imageTitle)) {
                            court.PreviewHelper.showImage(activity, bitmap, imageTitle, content);
                        }
                    }
                    break;
                case 15:
                    data.Navigator.openTab(activity, StringCipher.decrypt("", ""), 0);
                    break;
                case 16:
                    // Opens the options page with false as its flag; no sign-in check.
                    data.Navigator.openOptions(activity, false);
                    break;
                case 17:
                    // Returns to the home page unconditionally.
                    data.Navigator.openHome(activity);
                    break;
                case 18:
                    // holder.displayMode is replaced only when the holder exists and the nested
                    // key is present. getInt throws if the value cannot be read as an int, ending
                    // the command with displayMode unchanged.
                    if (command.has(StringCipher.decrypt("", "")) && holder != null
                            && command.getJSONObject(StringCipher.decrypt("", ""))
                            .has(StringCipher.decrypt("", ""))) {
                        holder.displayMode = command.getJSONObject(StringCipher.decrypt("",
                                ""))
                                .getInt(StringCipher.decrypt("", ""));
                    }
                    break;
                case 19:
                    {
                        command.has(StringCipher.decrypt("", ""));
                        break;
                    }
                case 20:
                    // All configuration reads use the same nested object. If that object is
                    // missing, the first read throws before any field changes.
                    configEnabled = command.getJSONObject(StringCipher.decrypt("", ""))
                            .getBoolean(StringCipher.decrypt("", ""));
                    // The fixed log line sits between the boolean and the string fields, so it is
                    // written even if a later string read fails.
                    AppLog.info(StringCipher.decrypt("",
                            ""));
                    configName = command.getJSONObject(StringCipher.decrypt("", ""))
                            .getString(StringCipher.decrypt("", ""));
                    configValue = command.getJSONObject(StringCipher.decrypt("", ""))
                            .getString(StringCipher.decrypt("", ""));
                    configExtra = command.getJSONObject(StringCipher.decrypt("", ""))
                            .getString(StringCipher.decrypt("", ""));
                    configNote = command.getJSONObject(StringCipher.decrypt("", ""))
                            .getString(StringCipher.decrypt("", ""));
                    break;
                case 21:
                    // Only mode 1 launches a page; every other mode ignores this action.
                    if (AppConfig.getInstance().getMode() == 1) {
                        String pageKey;
                        // source picks the page. A match with the decrypted key launches the first
                        // page with launch mode 4; any other source launches the second page with
                        // mode 8. A null source makes equals throw into the catch.
                        if (source.equals(StringCipher.decrypt("", ""))) {
                            pageKey = StringCipher.decrypt("", "");
                        } else {
                            pageKey = StringCipher.decrypt("", "");
                            launchMode = 8;
                        }
                        spiritual.PageLauncher.launch(activity, pageKey, launchMode);
                    }
                    break;
                case 22:
                    if (command.has(StringCipher.decrypt("", ""))
                            && command.getJSONObject(StringCipher.decrypt("", ""))
                            .has(StringCipher.decrypt("", ""))) {
                        // The item id must be readable as an int. The repository lookup supplies
                        // the parameters used to open the item.
                        int itemId = command.getJSONObject(StringCipher.decrypt("", ""))
                                .getInt(StringCipher.decrypt("", ""));
                        medical.ParamBundle params = spread.ItemRepository.getInstance().findById(itemId);
                        // The item opens only when the lookup found parameters and their int field
                        // is non-zero; that int is passed on, followed by 0 and null. Otherwise a
                        // tip string is shown through the activity, which must be a
                        // sake.BaseActivity or the cast throws into the catch.
                        if (params != null && params.getInt(StringCipher.decrypt("",
                                "")) != 0) {
                            data.Navigator.openItem(activity, itemId,
                                    params.getInt(StringCipher.decrypt("", "")), 0,
                                    null);
                            break;
                        }
                        ((sake.BaseActivity) activity).showMessage(advantage.ResUtil.getString(R.string.bulletin_quote_tips));
                    }
                    break;
                case 23:
                    // Sets the shared flag and does nothing else; no payload is read.
                    flagSet = true;
                    break;
                case 24:
                    if (command.has(StringCipher.decrypt("", ""))
                            && command.getJSONObject(StringCipher.decrypt("", ""))
                            .has(StringCipher.decrypt("", ""))) {
                        // Two nested strings are copied into a new ParamBundle under decrypted
                        // keys and passed to the navigator. Both reads use getString, so either
                        // value being absent throws and nothing opens.
                        String firstValue = command.getJSONObject(StringCipher.decrypt("",
                                "")).getString(StringCipher.decrypt("", ""));
                        String secondValue = command.getJSONObject(StringCipher.decrypt("",
                                ""))
                                .getString(StringCipher.decrypt("", ""));
                        medical.ParamBundle params = new medical.ParamBundle();
                        params.putString(StringCipher.decrypt("", ""), firstValue);
                        params.putString(StringCipher.decrypt("", ""), secondValue);
                        data.Navigator.openWithParams(activity, params);
                    }
                    break;
                case 25:
                    // Opens the help page with no sign-in or mode check.
                    data.Navigator.openHelp(activity);
                    break;
                case 26:
                    if (command.has(StringCipher.decrypt("", "")) && holder != null
                            && command.getJSONObject(StringCipher.decrypt("", ""))
                            .has(StringCipher.decrypt("", ""))) {
                        command.getJSONObject(StringCipher.decrypt("", ""))
                                .optString(StringCipher.decrypt("", ""));
                        command.getJSONObject(StringCipher.decrypt("", ""))
                                .optString(StringCipher.decrypt("", ""));
                        command.getJSONObject(StringCipher.decrypt("", ""))
                                .optString(StringCipher.decrypt("", ""));
                    }
                    break;
                case 27:
                    // Marks the holder; without a holder the action is ignored.
                    if (holder != null) {
                        holder.flagged = true;
                    }
                    break;
                case 28:
                    // Mode 2 shows a notice through showNotice instead of opening the service
                    // page. Any other mode opens it directly, with no sign-in check.
                    if (AppConfig.getInstance().getMode() == 2) {
                        showNotice(activity, StringCipher.decrypt("", ""));
                        break;
                    }
                    data.Navigator.openService(activity);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Parse errors, missing or mistyped keys, failed casts and exceptions from the
            // navigator or dialogs all end here. They are only logged with their message, so the
            // web page gets no error back.
            AppLog.debug(StringCipher.decrypt("", ""),
                    StringCipher.decrypt("", "") + e.getMessage());
        }
    }

    /**
     * Shows a type 1 notice dialog with the given text. The service branches of both handlers use
     * it in mode 2.
     */
    public final void showNotice(Activity activity, String text) {
        new NoticeDialog(activity).display(1, text);
    }

    /**
     * Runs the same dispatch as handleHolderCommand for pages run by an X5WebController. This
     * table knows three more actions, indices 8, 27 and 31, so most shared actions get an index
     * one or two higher than in the holder version. Branches that touch the web container use the
     * controller's fields and methods and do nothing when controller is null.
     */
    public void handleControllerCommand(Activity activity, String source, move.X5WebController controller, WebView view, String message) {
        // Logs the whole message as received, before any check is made.
        AppLog.debug(StringCipher.decrypt("", ""),
                StringCipher.decrypt("", "") + message
                + StringCipher.decrypt("", ""));
        // A null activity ends the call before parsing, as in the holder handler.
        if (activity == null) {
            return;
        }
        try {
            // Any message that is not a JSON object throws here and is only logged.
            JSONObject command = new JSONObject(message);
            String action = command.getString(StringCipher.decrypt("", ""));
            int actionIndex = -1;
            int hashCode = action.hashCode();
            // Used only by the page-launch branch below, which switches it to 8 for a non-matching
            // source.
            int launchMode = 4;
            // Maps the action name to a branch index
            switch (hashCode) {
                // The hash constants match those in the holder handler, but the indices they map
                // to differ for most actions. A name recognised by neither the hash nor equals
                // keeps -1.
                case -1719825424:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 2;
                    }
                    break;
                case -1629586251:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 9;
                    }
                    break;
                case -1515114922:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 14;
                    }
                    break;
                case -1496529217:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 26;
                    }
                    break;
                case -1164851287:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 16;
                    }
                    break;
                case -1081306052:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 5;
                    }
                    break;
                case -1012413922:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 12;
                    }
                    break;
                case -995427962:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 19;
                    }
                    break;
                case -910572428:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 17;
                    }
                    break;
                // One of the three action names that only this handler recognises.
                case -869375885:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 27;
                    }
                    break;
                case -869293886:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 11;
                    }
                    break;
                case -773124672:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 23;
                    }
                    break;
                case -690213213:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 0;
                    }
                    break;
                case -284155597:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 30;
                    }
                    break;
                case 71949403:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 13;
                    }
                    break;
                case 103149417:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 1;
                    }
                    break;
                case 260127119:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 28;
                    }
                    break;
                case 276077724:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 15;
                    }
                    break;
                // Another action name that only this handler recognises; its index shares a branch
                // with index 7.
                case 423095771:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 8;
                    }
                    break;
                case 463981685:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 21;
                    }
                    break;
                case 606175198:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 10;
                    }
                    break;
                case 661973582:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 22;
                    }
                    break;
                case 954925063:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 6;
                    }
                    break;
                case 1155378948:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 18;
                    }
                    break;
                case 1185563289:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 24;
                    }
                    break;
                // Third action name that only this handler recognises; it leads to the wallet
                // branch.
                case 1260814214:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 31;
                    }
                    break;
                case 1488889058:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 29;
                    }
                    break;
                case 1554454174:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 3;
                    }
                    break;
                case 1707293810:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 20;
                    }
                    break;
                case 1968600364:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 4;
                    }
                    break;
                case 2036233184:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 7;
                    }
                    break;
                case 2143922007:
                    if (action.equals(StringCipher.decrypt("", ""))) {
                        actionIndex = 25;
                    }
                    break;
                default:
                    break;
            }
            // Case numbers follow this method's own index table, not the holder handler's.
            switch (actionIndex) {
                case 0:
                    // Signed-in users get no reaction; only signed-out users are sent to the page.
                    if (!define.AppState.isSignedIn()) {
                        data.Navigator.openPage(activity,
                                StringCipher.decrypt("", ""));
                    }
                    break;
                case 1:
                    if (!define.AppState.isSignedIn()) {
                        data.Navigator.openSignIn(activity, true);
                    }
                    break;
                case 2:
                    if (!define.AppState.isSignedIn()) {
                        data.Navigator.openWithLimits(activity, 200, 5);
                    }
                    break;
                case 3:
                    // Same gate as in the holder handler: sign in first, a notice in mode 2,
                    // navigation otherwise.
                    if (!define.AppState.isSignedIn()) {
                        data.Navigator.openSignIn(activity, true);
                        break;
                    }
                    if (AppConfig.getInstance().getMode() == 2) {
                        new NoticeDialog(activity)
                                .display(1, StringCipher.decrypt("", ""));
                        break;
                    }
                    data.Navigator.openWithAmount(activity, 0.0);
                    break;
                case 4:
                    if (!define.AppState.isSignedIn()) {
                        data.Navigator.openSignIn(activity, true);
                        break;
                    }
                    // Mode 2 blocks the account page with a notice; other modes open it only for
                    // signed-in users.
                    if (AppConfig.getInstance().getMode() == 2) {
                        new NoticeDialog(activity)
                                .display(1, StringCipher.decrypt("", ""));
                        break;
                    }
                    data.Navigator.openAccount(activity);
                    break;
                case 5:
                    data.Navigator.openTab(activity, StringCipher.decrypt("", ""), 0);
                    break;
                case 6:
                    data.Navigator.openTab(activity, StringCipher.decrypt("", ""), 0);
                    break;
                case 7:
                // Indices 7 and 8 fall through to one tab-opening call, so the two action names
                // behave identically.
                case 8:
                    data.Navigator.openTab(activity, StringCipher.decrypt("", ""), 0);
                    break;
                case 9:
                    if (!define.AppState.isSignedIn()) {
                        data.Navigator.openSignIn(activity, true);
                        break;
                    }
                    // Shares the sign-in and mode 2 gate before opening the page with null
                    // arguments.
                    if (AppConfig.getInstance().getMode() == 2) {
                        new NoticeDialog(activity)
                                .display(1, StringCipher.decrypt("", ""));
                        break;
                    }
                    data.Navigator.openWithNulls(activity, null, null);
                    break;
                case 10:
                    // The page action runs in every case. The activity closes afterwards only when
                    // the extra field holds the text "1".
                    new PageAction().perform(activity);
                    if (command.has(StringCipher.decrypt("", ""))
                            && command.getString(StringCipher.decrypt("", ""))
                            .equals("1")) {
                        activity.finish();
                    }
                    break;
                case 11:
                    activity.finish();
                    break;
                case 12:
                    // With no controller nothing happens, whatever view was passed.
                    if (controller != null) {
                        if (view != null) {
                            // The plain WebView, when given, decides alone: go back if it has
                            // history, otherwise finish the activity.
                            if (view.canGoBack()) {
                                view.goBack();
                                break;
                            }
                            activity.finish();
                            break;
                        }
                        // The controller's X5 view is used only when no plain view was passed. If
                        // it is also null, nothing happens.
                        com.tencent.smtt.sdk.WebView webView = controller.webView;
                        if (webView != null) {
                            if (webView.canGoBack()) {
                                controller.webView.goBack();
                                break;
                            }
                            activity.finish();
                        }
                    }
                    break;
                case 13:
                    // StartupHelper starts only if the field exists and contains the decrypted
                    // substring.
                    if (command.has(StringCipher.decrypt("", ""))
                            && command.getString(StringCipher.decrypt("", ""))
                            .contains(StringCipher.decrypt("", ""))) {
                        new child.StartupHelper(activity).start(true);
                    }
                    break;
                case 14:
                    // Every nested key read here must exist, or getString throws and the message
                    // dialog is never shown.
                    if (command.has(StringCipher.decrypt("", ""))) {
                        String messageText = command.getJSONObject(StringCipher.decrypt("",
                                ""))
                                .getString(StringCipher.decrypt("", ""));
                        command.getJSONObject(StringCipher.decrypt("", ""))
                                .getString(StringCipher.decrypt("", ""));
                        command.getJSONObject(StringCipher.decrypt("", ""))
                                .getString(StringCipher.decrypt("", ""));
                        command.getJSONObject(StringCipher.decrypt("", ""))
                                .getString(StringCipher.decrypt("", ""));
                        new wood.MessageDialog(activity, messageText).show();
                    }
                    break;
                case 15:
                    // The preview needs the nested object, the switch key, and a true value in it.
                    if (command.has(StringCipher.decrypt("", ""))
                            && command.getJSONObject(StringCipher.decrypt("", ""))
                            .has(StringCipher.decrypt("", ""))
                            && command.getJSONObject(StringCipher.decrypt("", ""))
                            .getBoolean(StringCipher.decrypt("", ""))) {
                        String text = command.getJSONObject(StringCipher.decrypt("",
                                ""))
                                .getString(StringCipher.decrypt("", ""));
                        // Joins two nested strings with a newline, for example "A" and "B" become
                        // "A\nB". Both preview kinds use it as their body.
                        String content = command.getJSONObject(StringCipher.decrypt("", ""))
                                .getString(StringCipher.decrypt("", "")) + "\n"
                                + command.getJSONObject(StringCipher.decrypt("", ""))
                                .getString(StringCipher.decrypt("", ""));
                        // Non-empty text takes precedence and returns immediately, skipping the
                        // image fields.
                        if (!TextUtils.isEmpty(text)) {
                            court.PreviewHelper.showText(activity, text, content);
                            return;
                        }
                        String imageData = command.getJSONObject(StringCipher.decrypt("",
                                ""))
                                .getString(StringCipher.decrypt("", ""));
                        String imageTitle = command.getJSONObject(StringCipher.decrypt("",
                                ""))
                                .getString(StringCipher.decrypt("", ""));
                        // Decoding happens first, but the image is shown only when both the data
                        // and the title are non-empty.
                        Bitmap bitmap = ignore.BitmapUtil.decode(imageData);
                        if (!TextUtils.isEmpty(imageData) && !TextUtils.isEmpty(imageTitle)) {
                            court.PreviewHelper.showImage(activity, bitmap, imageTitle, content);
                        }
                    }
                    break;
                case 16:
                    data.Navigator.openTab(activity, StringCipher.decrypt("", ""), 0);
                    break;
                case 17:
                    data.Navigator.openOptions(activity, false);
                    break;
                case 18:
                    data.Navigator.openHome(activity);
                    break;
                case 19:
                    // Needs the nested object and a controller. viewMode is set when its key is
                    // present. A second key then decides the follow-up: with value 1 applyOn runs,
                    // with any other value nothing more happens, and when it is absent
                    // applyDefault runs.
                    if (command.has(StringCipher.decrypt("", "")) && controller != null) {
                        if (command.getJSONObject(StringCipher.decrypt("", ""))
                                .has(StringCipher.decrypt("", ""))) {
                            controller.viewMode = command.getJSONObject(StringCipher.decrypt("",
                                    ""))
                                    .getInt(StringCipher.decrypt("", ""));
                        }
                        if (command.getJSONObject(StringCipher.decrypt("", ""))
                                .has(StringCipher.decrypt("", ""))) {
                            if (command.getJSONObject(StringCipher.decrypt("", ""))
                                    .getInt(StringCipher.decrypt("", "")) == 1) {
                                controller.applyOn();
                            }
                            // This break skips applyDefault whenever the second key exists,
                            // whatever its value, so a value of 0 changes only viewMode.
                            break;
                        }
                        controller.applyDefault();
                    }
                    break;
                case 20:
                    // Requires the nested object, a controller and the guarded key. update
                    // receives an int plus either the text field or an empty string when that key
                    // is absent. count is replaced only if its own key is present.
                    if (command.has(StringCipher.decrypt("", "")) && controller != null
                            && command.getJSONObject(StringCipher.decrypt("", ""))
                            .has(StringCipher.decrypt("", ""))) {
                        if (command.getJSONObject(StringCipher.decrypt("", ""))
                                .has(StringCipher.decrypt("", ""))) {
                            controller.update(command.getJSONObject(StringCipher.decrypt("",
                                    ""))
                                    .getInt(StringCipher.decrypt("", "")),
                                    command.getJSONObject(StringCipher.decrypt("", ""))
                                    .getString(StringCipher.decrypt("", "")));
                        } else {
                            controller.update(command.getJSONObject(StringCipher.decrypt("",
                                    ""))
                                    .getInt(StringCipher.decrypt("", "")),
                                    "");
                        }
                        if (command.getJSONObject(StringCipher.decrypt("", ""))
                                .has(StringCipher.decrypt("", ""))) {
                            controller.count = command.getJSONObject(StringCipher.decrypt("",
                                    ""))
                                    .getInt(StringCipher.decrypt("", ""));
                        }
                    }
                    break;
                case 21:
                    // Fills the shared configuration fields in order; if the nested object is
                    // missing, none of them change.
                    configEnabled = command.getJSONObject(StringCipher.decrypt("", ""))
                            .getBoolean(StringCipher.decrypt("", ""));
                    // Logged after the boolean is stored and before the strings, so it appears
                    // even if a later read fails.
                    AppLog.info(StringCipher.decrypt("",
                            ""));
                    configName = command.getJSONObject(StringCipher.decrypt("", ""))
                            .getString(StringCipher.decrypt("", ""));
                    configValue = command.getJSONObject(StringCipher.decrypt("", ""))
                            .getString(StringCipher.decrypt("", ""));
                    configExtra = command.getJSONObject(StringCipher.decrypt("", ""))
                            .getString(StringCipher.decrypt("", ""));
                    configNote = command.getJSONObject(StringCipher.decrypt("", ""))
                            .getString(StringCipher.decrypt("", ""));
                    break;
                case 22:
                    // Only mode 1 launches a page here.
                    if (AppConfig.getInstance().getMode() == 1) {
                        String pageKey;
                        // A matching source keeps launch mode 4 with the first page; any other
                        // source uses the second page with mode 8. A null source throws into the
                        // catch.
                        if (source.equals(StringCipher.decrypt("", ""))) {
                            pageKey = StringCipher.decrypt("", "");
                        } else {
                            pageKey = StringCipher.decrypt("", "");
                            launchMode = 8;
                        }
                        spiritual.PageLauncher.launch(activity, pageKey, launchMode);
                    }
                    break;
                case 23:
                    if (command.has(StringCipher.decrypt("", ""))
                            && command.getJSONObject(StringCipher.decrypt("", ""))
                            .has(StringCipher.decrypt("", ""))) {
                        int itemId = command.getJSONObject(StringCipher.decrypt("", ""))
                                .getInt(StringCipher.decrypt("", ""));
                        medical.ParamBundle params = spread.ItemRepository.getInstance().findById(itemId);
                        // Opens the item only for a found bundle whose int field is non-zero,
                        // passing that int, then 0 and null. Otherwise a tip string is shown
                        // through the activity, which must be a sake.BaseActivity or the cast
                        // throws.
                        if (params != null && params.getInt(StringCipher.decrypt("",
                                "")) != 0) {
                            data.Navigator.openItem(activity, itemId,
                                    params.getInt(StringCipher.decrypt("", "")), 0,
                                    null);
                            break;
                        }
                        ((sake.BaseActivity) activity).showMessage(advantage.ResUtil.getString(R.string.bulletin_quote_tips));
                    }
                    break;
                case 24:
                    // Sets the shared flag; no payload is read.
                    flagSet = true;
                    break;
                case 25:
                    if (command.has(StringCipher.decrypt("", ""))
                            && command.getJSONObject(StringCipher.decrypt("", ""))
                            .has(StringCipher.decrypt("", ""))) {
                        // Both nested strings are required by getString. They are copied into a
                        // new ParamBundle under decrypted keys before navigation.
                        String firstValue = command.getJSONObject(StringCipher.decrypt("",
                                "")).getString(StringCipher.decrypt("", ""));
                        String secondValue = command.getJSONObject(StringCipher.decrypt("",
                                ""))
                                .getString(StringCipher.decrypt("", ""));
                        medical.ParamBundle params = new medical.ParamBundle();
                        params.putString(StringCipher.decrypt("", ""), firstValue);
                        params.putString(StringCipher.decrypt("", ""), secondValue);
                        data.Navigator.openWithParams(activity, params);
                    }
                    break;
                case 26:
                    // Opens help with no checks.
                    data.Navigator.openHelp(activity);
                    break;
                case 27:
                    // Reads one int from the nested object, stores it in a new ParamBundle and
                    // opens the detail page with it. getInt throws if the value cannot be read as
                    // an int.
                    if (command.has(StringCipher.decrypt("", ""))
                            && command.getJSONObject(StringCipher.decrypt("", ""))
                            .has(StringCipher.decrypt("", ""))) {
                        int value = command.getJSONObject(StringCipher.decrypt("", ""))
                                .getInt(StringCipher.decrypt("", ""));
                        medical.ParamBundle params = new medical.ParamBundle();
                        params.putInt(StringCipher.decrypt("", ""), value);
                        data.Navigator.openDetail(activity, params);
                    }
                    break;
                case 28:
                    if (command.has(StringCipher.decrypt("", "")) && controller != null
                            && command.getJSONObject(StringCipher.decrypt("", ""))
                            .has(StringCipher.decrypt("", ""))) {
                        // optString returns an empty string for a missing key instead of throwing,
                        // so configure always gets three non-null strings once the guard passes.
                        String first = command.getJSONObject(StringCipher.decrypt("", ""))
                                .optString(StringCipher.decrypt("", ""));
                        String second = command.getJSONObject(StringCipher.decrypt("", ""))
                                .optString(StringCipher.decrypt("", ""));
                        String third = command.getJSONObject(StringCipher.decrypt("", ""))
                                .optString(StringCipher.decrypt("", ""));
                        if (controller != null) {
                            controller.configure(first, second, third);
                        }
                    }
                    break;
                case 29:
                    // Marks the controller; without a controller the action is ignored.
                    if (controller != null) {
                        controller.marked = true;
                    }
                    break;
                case 30:
                    // In mode 2 a notice replaces the service page; other modes open it without a
                    // sign-in check.
                    if (AppConfig.getInstance().getMode() == 2) {
                        showNotice(activity, StringCipher.decrypt("", ""));
                        break;
                    }
                    data.Navigator.openService(activity);
                    break;
                case 31:
                    // Opens the wallet with the WalletType.UT constant; no sign-in or mode check
                    // is made.
                    data.Navigator.openWallet(activity, FundFollow.WalletType.UT);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Every exception in this handler is logged with its message and swallowed; the web
            // page receives no result.
            AppLog.debug(StringCipher.decrypt("", ""),
                    StringCipher.decrypt("", "") + e.getMessage());
        }
    }

    /**
     * Returns true when there is no activity or it is already finishing, so a caller can skip UI
     * work.
     */
    public boolean isUnavailable(Activity activity, String text) {
        return activity == null || activity.isFinishing();
    }
}
