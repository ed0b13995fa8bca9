/*
 * Shows a page as a bottom sheet inside a window pinned to the bottom of the screen. onCreate
 * binds the views and wires a tap-outside view to onDismiss, which hides the sheet and finishes
 * after a short delay. It also wires a close bar that toggles the sheet between expanded and
 * collapsed. setupBottomSheet attaches a BottomSheetBehavior that starts expanded with a
 * half-screen peek height. Its callback keeps the close icon in step with the sheet's state and
 * finishes when the sheet is hidden. onStart sizes the window to the screen height minus the close
 * bar's height.
 */
package prime.communication.round.district;

import administrator.justice.six.BasePopupActivity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hyh.ph.bn.R;

import immediate.StatusBarHelper;

import stroke.ScreenUtils;

/**
 * 以底部弹窗形式展示的页面
 */
public class OrderCreateDialogActivity extends BasePopupActivity {

    public RelativeLayout contentLayout;

    public ImageView demoImageView;
    /**
     * Evaluated per instance through getClass(), so a subclass reports its own simple name rather
     * than this class's.
     */
    public String className = getClass().getSimpleName();

    /**
     * Stays null until setupBottomSheet finds the bottom_sheet view, and every place that uses it
     * checks for null first.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * 底部最顶部的关闭按钮
     */
    public View closeLayout;
    public View viewIdView;
    public ImageView closeImage;
    private void onDismissClick(View view) {
        onDismiss(view);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout = findViewById(R.id.content_layout);
        closeImage = findViewById(R.id.close_image);

        closeLayout = findViewById(R.id.close_layout);
        demoImageView = findViewById(R.id.demo_image_view);
        viewIdView = findViewById(R.id.view_id);
        viewIdView.setOnClickListener(this::onDismissClick);
        autoInit = false;
        // The icon starts as the close image because setupBottomSheet expands the sheet. The
        // listener flips the state and the icon together, and any exception from the behavior is
        // swallowed.
        if (closeLayout != null && closeImage != null) {
            closeImage.setImageResource(R.mipmap.liou_trade_close);
            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (bottomSheetBehavior != null) {
                            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                                //当前为打开状态
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                closeImage.setImageResource(R.mipmap.liou_trade_open);
                            } else {
                                //当前为收起状态
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                closeImage.setImageResource(R.mipmap.liou_trade_close);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
        }
        // Portrait is locked on every version except API 26 (Android 8.0). onStart applies the
        // same exclusion to the window animation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initStatusBar();
        setupBottomSheet();

        // Bottom padding equal to the navigation bar height keeps content clear of that bar, which
        // initStatusBar makes transparent.
        int navigationBarHeight = ScreenUtils.getInstance().getNavigationBarHeight(this);
        if (contentLayout != null) {
            contentLayout.setPadding(0, 0, 0, navigationBarHeight);
        }
        registerKeyboardListener();
    }

    /**
     * Hiding the sheet can itself finish the activity through the state callback. The delayed
     * finish also closes the activity when no sheet was found and the behavior is null.
     */
    public void onDismiss(View view) {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        // A Handler built with no arguments binds to the calling thread's looper, here the UI
        // thread, so finish runs 200 ms later on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window height is the screen height minus the close bar's height. For example, a 2000 px
        // screen and a 120 px bar give an 1880 px window anchored at the bottom.
        int height = ScreenUtils.getInstance().getViewHeight(closeLayout);
        int commonDimensionPixelSize = ScreenUtils.getInstance().getScreenHeight(this) - height;
        whatever.WindowUtils.setup(getWindow());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, commonDimensionPixelSize);
        getWindow().setGravity(Gravity.BOTTOM);
        // A transparent background lets only the sheet's own content show over the page beneath.
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            //动画效果
            getWindow().setWindowAnimations(R.style.BottomAnimation);
        }
    }

    /**
     * 设置底部弹窗
     */
    public final void setupBottomSheet() {
        NestedScrollView bottomSheetView = findViewById(R.id.bottom_sheet);
        // Without a bottom_sheet view the behavior stays null, and the toggle, dismiss and state
        // features quietly do nothing.
        if (bottomSheetView == null) {
            return;
        }
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        // Integer division halves the screen height, so a 2001 px screen gives a 1000 px peek
        // height. The 1 * factor leaves the value unchanged.
        int peekHeight = 1 * (ScreenUtils.getInstance().getScreenHeight(this) / 2);
        bottomSheetBehavior.setPeekHeight(peekHeight);
        // 初始为展开状态
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View view, int newState) {
                // The hidden state finishes the activity with an overridden slide transition. The
                // expanded and collapsed states only swap the close icon, matching what the close
                // bar's listener sets.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish();
                    overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
                    //监听到关闭状态，直接关闭Activity
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    //监听到打开状态
                    if (closeImage != null) {
                        closeImage.setImageResource(R.mipmap.liou_trade_close);
                    }
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    //监听到收起状态
                    if (closeImage != null) {
                        closeImage.setImageResource(R.mipmap.liou_trade_open);
                    }
                }
            }

            @Override
            public void onSlide(View view, float slideOffset) {
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_order_create;
    }
    public final void registerKeyboardListener() {
        likely.KeyboardWatcher.watch(this, new likely.KeyboardWatcher.Listener() {

            @Override
            public void onKeyboardShow(int keyboardHeight) {
                RelativeLayout layout = contentLayout;
            }

            @Override
            public void onKeyboardHide(int keyboardHeight) {

            }
        });
    }
    @Override
    public void initEvent() {
    }
    /**
     * Transparent bars with dark status text and dark navigation icons, applied in onCreate before
     * the sheet is set up.
     */
    @Override
    public void initStatusBar() {
        StatusBarHelper.with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .apply();
    }
    /**
     * Finishes the activity whatever position is clicked.
     */
    @Override
    public void onNavigationClick(int position) {
        finish();
    }
}
