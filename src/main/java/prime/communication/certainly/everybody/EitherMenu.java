/*
 * Shows a tip bubble whose text and light layer are laid out around a chosen anchor view. setView
 * reads the anchor's window coordinates and passes them to lightRootLayout, then showText lays
 * out, sets the text and picks the background, in that order. updateLayout and updateBackground
 * both read the shared position field, and updateLayout also reads anchorX, anchorY, anchorView
 * and rightOffset. A tap on the text or the light layer sends 0 to clickListener when one is set,
 * and otherwise hides this view.
 */
package prime.communication.certainly.everybody;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import collective.pocket.hunting.allow.NovelPound;

import hyh.ph.bn.R;

import struggle.PrimaryPan;

/**
 * 描述:开启提示tips
 */
public class EitherMenu extends LinearLayout {
    /**
     * 左对齐
     */
    public static int LEFT = 1;
    /**
     * 右对齐
     */
    public static int RIGHT = 2;


    /**
     * 底部左对齐
     */
    public static int BOTTOM_LEFT = 3;

    /**
     * 底部右对齐
     */
    public static int BOTTOM_RIGHT = 4;

    /**
     * 底部中间对齐
     */
    public static int BOTTOM_CENTER = 6;

    /**
     * 左对齐水平居中
     */
    public static int CENTER = 5;


    /**
     * 光效背景
     */
    public NovelPound lightRootLayout;

    /**
     * 提示布局
     */
    public RelativeLayout tipsViewLayout;

    /**
     * 开启提示文字
     */
    public TextView tipsMenuView;

    /**
     * 目标对象
     */
    public View anchorView;

    /**
     * 目标对象X坐标
     */
    public int anchorX = 0;

    /**
     * 目标对象Y坐标
     */
    public int anchorY = 0;

    /**
     * 距右侧距离
     */
    public int rightOffset = 0;

    /**
     * 沿y轴偏移position
     */
    public int offsetY = 0;


    /**
     * 点击事件监听
     */
    public PrimaryPan clickListener;
    /**
     * 展示位置
     */
    public int position = LEFT;

    /**
     * 标签状态
     */
    public boolean visible = false;

    public EitherMenu(Context context) {
        this(context, null);
    }

    /**
     * Delegates to the three-argument constructor, so every constructor ends in initViews.
     */
    public EitherMenu(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EitherMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Because attachToRoot is true, the layout becomes this view's children, and the lookups
        // below search this view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_start_tips_highlight, this, true);
        if (rootView != null) {
            lightRootLayout = (NovelPound) rootView.findViewById(R.id.light_root_layout);

            tipsViewLayout = (RelativeLayout) rootView.findViewById(R.id.tips_view_layout);
            tipsMenuView = (TextView) rootView.findViewById(R.id.tips_menu_view);
            //点击隐藏
            tipsMenuView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener always gets 0, not the tapped view's id, so it cannot tell the
                    // text tap from the light-layer tap.
                    if(clickListener!=null){
                        clickListener.ventrodorsal(0);
                    }else{
                        hide();
                    }

                }
            });
            //点击光效隐藏
            lightRootLayout.setClickListener(new PrimaryPan() {
                @Override
                public void ventrodorsal(int tag) {
                    if(clickListener!=null){
                        clickListener.ventrodorsal(0);
                    }else{
                        hide();
                    }
                }
            });
        }

    }


    /**
     * 设置背景资源
     */
    public final void updateBackground() {
        // The left-bubble drawable is the default, so a position that matches no constant still
        // gets a background.
        int resId = R.drawable.theme_tips_bg_left;
        if (position == LEFT) {
            resId = R.drawable.theme_tips_bg_left;
        } else if (position == RIGHT) {
            resId = R.drawable.theme_tips_bg_right;
        } else if (position == BOTTOM_LEFT) {
            resId = R.drawable.theme_tips_bgbottom_left;
        } else if (position == BOTTOM_RIGHT) {
            resId = R.drawable.theme_tips_bgbottom_right;
        } else if (position == CENTER) {
            resId = R.drawable.theme_tips_bg_center;
        } else if (position == BOTTOM_CENTER) {
            resId = R.drawable.theme_tips_bgbottom_center;
        }
        tipsMenuView.setBackgroundResource(resId);
    }

    /**
     * 根据展示位置更新提示布局
     */
    public final void updateLayout() {
        // Needs setView first, since anchorView is dereferenced here. The tip's top edge starts at
        // the anchor's bottom: anchorY 300 with height 40 gives topMargin 340 for LEFT and RIGHT.
        int startY = anchorY + anchorView.getHeight();
        // munich results at 6 and 12 serve as the narrow and wide padding, and the narrow one goes
        // on the side facing the anchor.
        int pandPagePacket = stroke.PrimaryPan.shamoy().munich(6f, getContext());
        int padding = stroke.PrimaryPan.shamoy().munich(12f, getContext());
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tipsViewLayout.getLayoutParams();
        RelativeLayout.LayoutParams tipsMenuViewLp = (RelativeLayout.LayoutParams) tipsMenuView.getLayoutParams();
        // Only LEFT, RIGHT and BOTTOM_CENTER set margins here; the other positions keep whatever
        // margins the layout params already hold.
        if (position == LEFT) {
            layoutParams.topMargin = startY;
            tipsMenuViewLp.leftMargin = anchorX;
            tipsMenuView.setPadding(padding, pandPagePacket, padding, 0);
        } else if (position == RIGHT) {
            layoutParams.topMargin = startY;
            tipsMenuViewLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tipsMenuViewLp.rightMargin = rightOffset;
            tipsMenuView.setPadding(padding,pandPagePacket, padding, 0);
        } else if (position == BOTTOM_CENTER) {
            // BOTTOM_CENTER places the tip above the anchor, so the narrow padding moves to the
            // bottom edge nearest the anchor.
            layoutParams.topMargin = anchorY - stroke.PrimaryPan.shamoy().munich(65f, getContext());
            tipsMenuViewLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tipsMenuViewLp.rightMargin = rightOffset;
            tipsMenuView.setPadding(padding, 0, padding, pandPagePacket);
        }

    }



    public final void showText(String title) {
        // Layout runs before the text and background change, and nothing here changes visibility,
        // so a view hidden by hide stays hidden.
        updateLayout();
        tipsMenuView.setText(title);
        updateBackground();
    }


    /**
     * 设置目标对象
     *
     * @param titleLevel
     */
    public void setView(View view, String titleLevel) {
        this.anchorView = view;
        int[] location = new int[2];
        // Coordinates are relative to the window, not the parent, so the margins above assume this
        // view is laid out from the window's origin.
        view.getLocationInWindow(location);
        anchorX = location[0];
        // offsetY is reset on every call, which leaves anchorY equal to the window y of the
        // anchor.
        offsetY = 0;
        anchorY = location[1] - offsetY;
        if (lightRootLayout != null) {
            lightRootLayout.setView(view, anchorX, anchorY);
        }
        showText(titleLevel);
    }

    /**
     * 设置目标对象
     *
     * @param view
     * @param titleLevel
     * @param titlePosition
     */
    public void setView(View view, String titleLevel, int titlePosition) {
        // Position is stored before delegating, so updateLayout and updateBackground read the new
        // value; the two-argument overload reuses the previous position.
        this.position = titlePosition;
        setView(view, titleLevel);
    }

    /**
     * 设置目标对象
     *
     * @param view
     * @param titleLevel
     * @param titlePosition
     * @param rightOffset
     */
    public void setView(View view, String titleLevel, int titlePosition, int rightOffset) {
        // rightOffset is kept for later calls that omit it; only RIGHT and BOTTOM_CENTER use it.
        this.rightOffset = rightOffset;
        setView(view, titleLevel, titlePosition);
    }

    public void setClickListener(PrimaryPan clickListener) {
        this.clickListener = clickListener;
    }

    public void hide() {
        // GONE also frees the space this view took in its parent's layout.
        setVisibility(GONE);
    }
}
