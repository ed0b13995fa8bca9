/*
 * Shows a full-screen progress dialog with no dimming and optional message text, and keeps the
 * latest one in a static field so any code can close it. create chooses one of two layouts by
 * whether the message is non-empty, shows the dialog only while the owning activity is not
 * finishing, then stretches its window to the screen size. Every show queues a delayed message on
 * the dialog's handler, which dismisses it when delivered. Detaching from the window clears
 * pending messages, and dismiss clears the static reference and swallows IllegalArgumentException.
 */
package struggle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import hyh.ph.bn.R;

public class LoadingDialog extends Dialog {
    /**
     * When set, it replaces the progress bar's indeterminate drawable, but only for the layout
     * without a message.
     */
    public static Drawable indeterminateDrawable;
    /**
     * Latest dialog from create or showNonCancelable; dismissing any LoadingDialog sets it back to
     * null.
     */
    public static LoadingDialog current = null;
    public ViewGroup frameLayout;
    public ProgressBar progressBar;
    public TextView messageView;
    /**
     * Any message delivered here dismisses the dialog, whatever its what value; show uses this for
     * the timeout.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismiss();
        }
    };
    public LoadingDialog(Context context, boolean isHasLoadingMessage) {
        // init runs in the constructor, so the views exist before create calls setMessage.
        super(context, R.style.dialog_loading_bar_no_frame);
        init(isHasLoadingMessage);
    }
    public static LoadingDialog create(Context context, CharSequence title, CharSequence message, boolean cancelable,
                                       DialogInterface.OnCancelListener onCancelListener) {
        // Null or empty selects the layout without message text.
        boolean isHasLoadingMessage = !(message == null || "".equals(message));
        LoadingDialog dialog = new LoadingDialog(context, isHasLoadingMessage);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(onCancelListener);
        // The context must be an Activity for this cast; a null context skips showing.
        if (context != null && !((Activity) context).isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
        Window dialogWindow = dialog.getWindow();
        // Window attributes are set after show: dimAmount 0 leaves the screen behind undimmed, and
        // width and height come from ScreenUtils.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0f;
        lp.height = stroke.ScreenUtils.getInstance().getScreenHeight(context);
        lp.width = stroke.ScreenUtils.getInstance().getScreenWidth(context);
        dialogWindow.setAttributes(lp);
        // Replaces any previous dialog here without dismissing it, so only the newest can be
        // closed through dismissCurrent.
        current = dialog;
        return dialog;
    }
    public static void dismissCurrent() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }
    public static LoadingDialog showDefault(Context context) {
        return createWithMessage(context, null, null);
    }
    public static LoadingDialog getCurrent() {
        return current;
    }
    public static LoadingDialog createWithMessage(Context context, CharSequence title, CharSequence message) {
        return create(context, title, message, false, null);
    }
    public static void showNonCancelable(Activity activity) {
        if (activity != null) {
            // Empty message text selects the layout without a message.
            current = createWithMessage(activity, "", "");
            current.setCancelable(false);
        }
    }
    @Override
    public void dismiss() {
        // Cleared even when this dialog is not the one stored, so dismissing an older dialog also
        // drops the newer reference.
        current = null;
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
        }
    }
    public ViewGroup getFrameLayout() {
        return frameLayout;
    }
    /**
     * Requires messageView from init; null or empty text hides the view instead of showing a blank
     * line.
     */
    public void setMessage(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
    }
    public final void init(boolean hasLoadingMessage) {
        // If the inflater is null, the view fields stay null and a later setMessage fails.
        LayoutInflater inflater = getLayoutInflater();
        if (inflater != null) {
            View view = inflater.inflate(R.layout.dialog_progress, null, false);
            // dialog_progress is always inflated first and is then replaced by dialog_progress1
            // when message text is wanted.
            if (hasLoadingMessage) {
                view = inflater.inflate(R.layout.dialog_progress1, null, false);
            }
            if (view != null) {
                frameLayout = view.findViewById(R.id.loading_framelayout);
                progressBar = view.findViewById(R.id.loading_progress);
                messageView = view.findViewById(R.id.loading_message);
                if (!hasLoadingMessage) {
                    if (indeterminateDrawable != null) {
                        progressBar.setIndeterminateDrawable(indeterminateDrawable);
                    }
                }
                // Defaults of no title, cancelable and no cancel listener, which create overrides
                // right after construction.
                setTitle(null);
                setCancelable(true);
                setOnCancelListener(null);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                addContentView(view, params);
            }
        }
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending auto-dismiss so it cannot fire after the dialog has left its window.
        handler.removeCallbacksAndMessages(null);
    }
    @Override
    public void show() {
        // Each call to show queues its own delayed message; only detaching from the window removes
        // them.
        super.show();
        // Auto-dismiss after two minutes.
        handler.sendEmptyMessageDelayed(1, 120000);
    }
}
