/*
 * Shows a full-screen, undimmed loading spinner that closes itself after two minutes. showDialog
 * builds a dialog and shows it only when the context is a live Activity. It then sizes the window
 * to the screen and records the dialog in the static currentDialog, which dismiss clears. show
 * schedules a delayed message whose handler dismisses the dialog, and detaching from the window
 * removes pending messages so the timeout cannot fire later.
 */
package ear;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.selbedor.mktapp.R;

import pale.EvolutionWinner;

public class LoadingDialog extends Dialog {
    /**
     * Any message delivered here dismisses the dialog; show posts message 1 with a delay of
     * 2*60*1000 = 120,000 ms.
     */
    public Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismiss();
        }
    };
    /**
     * Holds the last dialog returned by showDialog; any dismiss sets it to null, including the
     * dismiss of an older dialog.
     */
    public static LoadingDialog currentDialog;
    public ProgressBar progressBar;
    /**
     * An optional shared spinner drawable, applied to every dialog created after it is set.
     */
    public static Drawable indeterminateDrawable;
    public ViewGroup frameLayout;

    public LoadingDialog(Context context) {
        super(context, R.style.hxzt_dialog_no_frame);
        initViews();
    }

    public static LoadingDialog showDialog(Context context) {
        return showDialog(context, false, null);
    }

    public static LoadingDialog showDialog(Context context, boolean isCancel, DialogInterface.OnCancelListener cancelListener) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setCancelable(isCancel);
        dialog.setOnCancelListener(cancelListener);
        // The context must be an Activity because it is cast here. A finishing Activity skips
        // show, but the dialog is still sized, recorded and returned.
        if (context != null && !((Activity) context).isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A dimAmount of zero keeps the screen behind the spinner undarkened, and the screen-sized
        // width and height make the window cover it.
        layoutParams.dimAmount = 0.0f;
        layoutParams.height = EvolutionWinner.getInstance().getScreenHeight(context);
        layoutParams.width = EvolutionWinner.getInstance().getScreenWidth(context);
        window.setAttributes(layoutParams);
        currentDialog = dialog;
        return dialog;
    }

    @Override
    public void dismiss() {
        currentDialog = null;
        // An IllegalArgumentException from dismissing a window that is no longer attached is
        // caught and logged.
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void show() {
        super.show();
        // Each show call posts another timeout, and removal only happens when the dialog detaches
        // from its window.
        timeoutHandler.sendEmptyMessageDelayed(1, 2 * 60 * 1000);
    }

    public final void initViews() {
        LayoutInflater inflater = getLayoutInflater();
        if (null != inflater) {
            View root = inflater.inflate(R.layout.cahj_loading_progress, null, false);
            if (null != root) {
                frameLayout = root.findViewById(R.id.loading_framelayout);
                progressBar = root.findViewById(R.id.loading_progress);
                if (indeterminateDrawable != null) {
                    progressBar.setIndeterminateDrawable(indeterminateDrawable);
                }
                setTitle(null);
                // These defaults are replaced by the setCancelable and setOnCancelListener calls
                // that showDialog makes after construction.
                setCancelable(true);
                setOnCancelListener(null);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                addContentView(root, params);
            }
        }
    }
}
