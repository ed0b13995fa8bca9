/*
 * Shows a full-screen, transparent dialog with a text tip placed beside an anchor view and a
 * highlight around that view. show and showAtPosition record the offset and placement, and
 * showAtAnchor turns the anchor's window coordinates into a position below the status bar. That
 * position goes to the highlight layout, and applyText sets the tip's margins, text and background
 * from the same fields. These methods only lay out the content; the caller still has to call
 * Dialog.show() to make it visible. A tap on the tip, the highlight or the click layout, or a back
 * press, calls clickCallback with 0 if one is set and otherwise dismisses the dialog.
 */
package overcome;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import collective.pocket.hunting.allow.HighlightLayout;

import hyh.ph.bn.R;

import stroke.ScreenUtils;

import struggle.ClickCallback;

public class TipsDialog extends Dialog {

    /**
     * These placement codes select branches in updateMargins and updateBackground. updateMargins
     * has no branch for positionBottomLeft or positionBottomRight, so for those two codes the
     * previous margins stay and only the background changes.
     */
    static public int positionLeft = 1;
    static public int positionRight = 2;
    static public int positionBottomLeft = 3;
    static public int positionBottomRight = 4;
    static public int positionParentLeft = 5;     //指向中间
    static public int positionBottomCenter = 6;     //指向中间
    static public int positionRightOfAnchor = 7;

    public int anchorX = 0;
    public int anchorY = 0;
    /**
     * Set to 16dp in initDialog and replaced by each call to show. The value persists, so
     * showAtPosition reuses the last offset.
     */
    public int horizontalOffset = 0;
    public int statusBarHeight = 0;
    public int tipsPosition = positionLeft;
    public RelativeLayout tipsViewLayout;
    public HighlightLayout lightRootLayout;
    public TextView tipsMenuView;
    public View clickLayout;
    public View anchorView;
    public ClickCallback clickCallback;
    /**
     * Toggled by the key listener so that only one of each pair of back-key callbacks acts.
     */
    public boolean backPressed = false;

    public TipsDialog(Context context) {
        super(context, R.style.dialog_loading_bar_trans);

        initDialog(false);
    }

    /**
     * The offset is stored before placement because updateMargins reads it for the right-aligned
     * and parent-left positions.
     */
    public void show(View view, String tips, int position, int horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
        showAtPosition(view, tips, position);
    }

    /**
     * 在指定的anchor显示tips对话框
     *
     * @param view  用于获取anchor坐标的view
     * @param tips  显示在tips对话框内的文本
     */
    public void showAtAnchor(View view, final String tips) {

        anchorView = view;
        int[] location = new int[2];

        // A null view returns before anything is laid out, but anchorView has already been
        // cleared.
        if (anchorView == null) {
            return;
        }

        anchorView.getLocationInWindow(location);
        anchorX = location[0];
        statusBarHeight = ScreenUtils.getInstance().getStatusBarHeight(anchorView);
        // For example, an anchor at window y 300 with a 72 px status bar gives anchorY 228. The
        // tip is then laid out as if the content began below the status bar.
        anchorY = location[1] - statusBarHeight;

        if (lightRootLayout != null) {
            lightRootLayout.setView(view, anchorX, anchorY);
        }

        applyText(tips);
    }

    /**
     * Margins are applied before the text, and the background is chosen after it. All three use
     * tipsPosition as set by showAtPosition.
     */
    public final void applyText(final String tips) {
        updateMargins();

        tipsMenuView.setText(tips);

        updateBackground();
    }

    public final void updateMargins() {
        // gap is the anchor's bottom edge. With anchorY 228 and a 40 px tall anchor, the tip's top
        // margin becomes 268.
        int gap = anchorY + anchorView.getHeight();
        int anchorPadding = ScreenUtils.getInstance().dp2px(6.0f, getContext());
        int sidePadding = ScreenUtils.getInstance().dp2px(12.0f, getContext());

        FrameLayout.LayoutParams tipsParams = (FrameLayout.LayoutParams) tipsViewLayout.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipsMenuView.getLayoutParams();
        if (tipsPosition == positionLeft) {
            tipsParams.topMargin = gap;
            // A rule value of 0 removes ALIGN_PARENT_RIGHT, which an earlier right-aligned
            // placement may have left on these reused params.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            layoutParams.rightMargin = 0;
            layoutParams.leftMargin = anchorX;
            tipsMenuView.setPadding(sidePadding, anchorPadding, sidePadding, 0);
        } else if (tipsPosition == positionRight) {
            tipsParams.topMargin = gap;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = horizontalOffset;
            tipsMenuView.setPadding(sidePadding, anchorPadding, sidePadding, 0);
        } else if (tipsPosition == positionBottomCenter) {
            // Places the tip above the anchor. If 65dp is 130 px, an anchorY of 228 gives a top
            // margin of 98. The bottom padding here replaces the top padding used by the other
            // placements.
            tipsParams.topMargin = anchorY - ScreenUtils.getInstance().dp2px(65.0f, getContext());
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = horizontalOffset;
            tipsMenuView.setPadding(sidePadding, 0, sidePadding, anchorPadding);
        } else if (tipsPosition == positionParentLeft) {
            tipsParams.topMargin = gap;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            layoutParams.rightMargin = 0;
            layoutParams.leftMargin = horizontalOffset;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            tipsMenuView.setPadding(sidePadding, anchorPadding, sidePadding, 0);
        } else if (tipsPosition == positionRightOfAnchor) {
            tipsParams.topMargin = gap;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // getRight is measured in the anchor's parent, so the tip's right edge sits that
            // distance plus 12dp in from the right of its container.
            layoutParams.rightMargin = (anchorView.getRight() + ScreenUtils.getInstance().dp2px(12.0f, getContext()));
            tipsMenuView.setPadding(sidePadding, anchorPadding, sidePadding, 0);
        }
    }

    public void showAtPosition(View view, String tips, int position) {
        tipsPosition = position;
        showAtAnchor(view, tips);
    }

    public final void updateBackground() {
        // Codes not listed fall back to the left-pointing background.
        int resId = R.drawable.theme_tips_bg_left;
        if (tipsPosition == positionLeft) {
            resId = R.drawable.theme_tips_bg_left;

        } else if (tipsPosition == positionRight) {
            resId = R.drawable.theme_tips_bg_right;
        } else if (tipsPosition == positionBottomLeft) {
            resId = R.drawable.theme_tips_bgbottom_left;
        } else if (tipsPosition == positionBottomRight) {
            resId = R.drawable.theme_tips_bgbottom_right;
        } else if (tipsPosition == positionParentLeft) {
            resId = R.drawable.theme_tips_bg_center;
        } else if (tipsPosition == positionBottomCenter) {
            resId = R.drawable.theme_tips_bgbottom_center;
        } else if (tipsPosition == positionRightOfAnchor) {
            resId = R.drawable.theme_tips_bg_right;
        }
        tipsMenuView.setBackgroundResource(resId);
    }

    /**
     * Called from the constructor with false, so touching outside the dialog does not cancel it.
     * Dismissal goes through the listeners set up here.
     */
    public final void initDialog(final boolean cancelable) {
        setTitle("");
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);

        setOnKeyListener(new OnKeyListener(){
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // A single back press sends both a key-down and a key-up callback. Returning true
                // consumes both, so the default back handling never runs.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 每两次回调只处理第一次
                    if (backPressed == false) {
                        backPressed = true;
                        if (clickCallback != null) {
                            clickCallback.onClick(0);
                        } else {
                            dismiss();
                        }
                    } else {
                        backPressed = false;
                    }

                    return true;
                }

                return false;
            }
        });

        // The views are found only if inflation succeeds. If it fails, the fields stay null, and
        // later layout calls depend on them.
        LayoutInflater inflater = this.getLayoutInflater();
        if (inflater != null) {
            View container = inflater.inflate(R.layout.view_start_tips_highlight, null, false);
            if (container != null) {
                lightRootLayout = container.findViewById(R.id.light_root_layout);
                tipsViewLayout = container.findViewById(R.id.tips_view_layout);
                tipsMenuView = container.findViewById(R.id.tips_menu_view);
                clickLayout = container.findViewById(R.id.click_layout);
                tipsMenuView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickCallback != null) {
                            clickCallback.onClick(0);
                        } else {
                            dismiss();
                        }
                    }
                });

                // The highlight layout passes its own index, but it is replaced by 0, so the
                // callback cannot tell which area was tapped.
                lightRootLayout.setClickListener(new ClickCallback() {
                    @Override
                    public void onClick(int which) {
                        if (clickCallback != null) {
                            clickCallback.onClick(0);
                        } else {
                            dismiss();
                        }
                    }
                });

                clickLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickCallback != null) {
                            clickCallback.onClick(0);
                        } else {
                            dismiss();
                        }
                    }
                });

                // Added at full size so that the highlight and the click layout cover the whole
                // window.
                this.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams windowParams = dialogWindow.getAttributes();
        // Full-size window attributes make the anchor's window coordinates line up with this
        // dialog's layout.
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(windowParams);

        horizontalOffset = ScreenUtils.getInstance().dp2px(16.0f, getContext());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Once a callback is set, taps and back presses no longer dismiss the dialog themselves. The
     * callback always receives 0.
     */
    public void setClickCallback(ClickCallback callback) {
        clickCallback = callback;
    }
}
