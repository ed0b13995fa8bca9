/*
 * Hosts a picker's content either inside a Dialog or as an overlay view added to the activity's
 * decor view, as chosen by isDialogMode. config must be set before initLayout, which reads
 * decorView, backgroundColor and cancelable and then installs the back-key listener. In overlay
 * mode with animated true, loadAnimations must run before show or dismiss, because both start the
 * stored animations. show adds rootLayout to config.decorView, and dismiss plays the exit
 * animation. finishDismiss then removes the view in a posted task and notifies dismissListener,
 * while attached and closing track each stage.
 */
package treat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import hyh.ph.bn.R;

public class PickerDialog {

    /**
     * When true, contentContainer plays enterAnimation on show and exitAnimation on dismiss.
     */
    public boolean animated;

    public ViewGroup rootLayout;
    public ViewGroup dialogContent;
    public ViewGroup contentContainer;
    public Context context;
    public external.PickerOptions config;
    public Dialog dialog;

    public int gravity = Gravity.BOTTOM;
    public Animation enterAnimation;
    public Animation exitAnimation;
    /**
     * Holds true from the start of an overlay dismiss until the posted removal runs, so repeated
     * dismiss calls do nothing.
     */
    public boolean closing;
    /**
     * Set before the view is added and cleared only after removal, so isShowing reports true for
     * the whole time in between.
     */
    public boolean attached;

    public breathe.OnDismissListener dismissListener;
    public View rootView;
    public View clickView; // 打开选择器的视图

    public PickerDialog(Context context) {
        animated = true;
        this.context = context;
    }

    public View findViewById(int id) {
        // Lookups work only after initLayout has created contentContainer.
        return contentContainer.findViewById(id);
    }

    public PickerDialog setOutsideTouchable(boolean outsideTouchable) {
        // Works only in overlay mode after initLayout. With it on, a touch on the outermost
        // container dismisses the picker. The method returns this for chaining.
        if (rootLayout != null) {
            View outmost = rootLayout.findViewById(R.id.outmost_container);
            if (outsideTouchable) {
                outmost.setOnTouchListener(outsideTouchListener);
            } else {
                outmost.setOnTouchListener(null);
            }
        }
        return this;
    }

    public boolean isDialogMode() {
        throw null;
    }

    private void dismissDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    private void showDialog() {
        if (dialog != null)
            dialog.show();
    }

    public final Animation loadEnterAnimation() {
        // The resource is chosen by gravity and direction, where true means the enter animation.
        int res = resolution.PickerAnimations.getAnimationRes(gravity, true);
        return AnimationUtils.loadAnimation(context, res);
    }

    public final Animation loadExitAnimation() {
        int res = resolution.PickerAnimations.getAnimationRes(gravity, false);
        return AnimationUtils.loadAnimation(context, res);

    }

    public void initLayout() {
        // The content is full width, wraps its height and is pinned to the bottom.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (isDialogMode()) {
            dialogContent = (ViewGroup) layoutInflater.inflate(R.layout.layout_basepickerview, null, false);
            dialogContent.setBackgroundColor(Color.TRANSPARENT);
            contentContainer = (ViewGroup) dialogContent.findViewById(R.id.content_container);
            // Dialog mode adds 30-pixel side margins, and a tap on the transparent backdrop
            // dismisses the picker.
            params.leftMargin = 30;
            params.rightMargin = 30;
            contentContainer.setLayoutParams(params);
            createDialog();
            dialogContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            if (config.decorView == null) {
                // Falls back to the activity window's decor view, which requires context to be an
                // Activity.
                config.decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            }
            rootLayout = (ViewGroup) layoutInflater.inflate(R.layout.layout_basepickerview, config.decorView, false);
            rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The value -1 keeps the layout's own background.
            if (config.backgroundColor != -1) {
                rootLayout.setBackgroundColor(config.backgroundColor);
            }
            contentContainer = (ViewGroup) rootLayout.findViewById(R.id.content_container);
            contentContainer.setLayoutParams(params);
        }

        setKeyListenerEnabled(true);
    }

    public void setKeyListenerEnabled(boolean enabled) {
        // The view must be focusable to receive key events, which is how back-key handling reaches
        // backKeyListener.
        ViewGroup viewGroup = isDialogMode() ? dialogContent : rootLayout;
        viewGroup.setFocusable(enabled);
        viewGroup.setFocusableInTouchMode(enabled);
        if (enabled) {
            viewGroup.setOnKeyListener(backKeyListener);
        } else {
            viewGroup.setOnKeyListener(null);
        }
    }

    public void createDialog() {
        if (dialogContent != null) {
            dialog = new Dialog(context, R.style.custom_dialog2);
            dialog.setCancelable(config.cancelable);
            dialog.setContentView(dialogContent);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_scale_anim);
                window.setGravity(Gravity.CENTER);
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss(PickerDialog.this);
                    }
                }
            });
        }
    }

    public View.OnKeyListener backKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the down event of the back key is handled, and it is consumed only when the
            // picker is showing. Otherwise false lets other handlers act.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (isShowing()) {
                    dismiss();
                    return true;
                }
            }
            return false;
        }
    };

    public boolean isShowing() {
        if (isDialogMode()) {

            return false;
        } else {
            return rootLayout.getParent() != null || attached;
        }
    }

    public void show() {
        if (isDialogMode()) {
            showDialog();
        } else {
            // This guard avoids adding rootLayout a second time while it still has a parent.
            if (isShowing()) {
                return;
            }
            attached = true;
            attachView(rootLayout);
            // Focus lets back-key events reach the listener set in setKeyListenerEnabled.
            rootLayout.requestFocus();
        }
    }

    public final void attachView(View view) {
        config.decorView.addView(view);
        if (animated) {
            contentContainer.startAnimation(enterAnimation);
        }
    }

    public void dismiss() {
        if (isDialogMode()) {
            dismissDialog();
        } else {
            if (closing) {
                return;
            }
            // The view is removed only when the exit animation ends. Without animation, removal is
            // scheduled at once.
            if (animated) {
                exitAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        finishDismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                contentContainer.startAnimation(exitAnimation);
            } else {
                finishDismiss();
            }
            // closing is set after scheduling, but finishDismiss posts its work, so the reset
            // always comes after this assignment.
            closing = true;
        }
    }

    public void finishDismiss() {
        // Removal is posted to the decor view's queue, so it runs after the current callback, such
        // as onAnimationEnd, has returned.
        config.decorView.post(new Runnable() {
            @Override
            public void run() {
                config.decorView.removeView(rootLayout);
                attached = false;
                closing = false;
                if (dismissListener != null) {
                    dismissListener.onDismiss(PickerDialog.this);
                }
            }
        });
    }

    /**
     * Applies a changed config.cancelable to a dialog that already exists. It has no effect before
     * createDialog.
     */
    public void updateCancelable() {
        if (dialog != null) {
            dialog.setCancelable(config.cancelable);
        }
    }

    public void loadAnimations() {
        enterAnimation = loadEnterAnimation();
        exitAnimation = loadExitAnimation();
    }

    public final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Any touch-down dismisses, and returning false leaves the event unconsumed.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
            }
            return false;
        }
    };

}
