/*
 * Builds a title bar in code rather than from XML. Both constructors call init, which creates a
 * left icon button, a secondary icon, a centered title row holding the title and a tab bar, two
 * right icon buttons, text forms of the left, right and second right buttons, and a bottom
 * divider. Everything except the left button, title row and title starts GONE until a setter shows
 * it. Each setter switches a slot between its icon and text form by toggling visibility, and
 * onClick turns any tap into a button id for the single listener.
 */
package administrator.plant.rose;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import equal.detect.effectively.hear.IconTextView;

import hyh.ph.bn.R;

/**
 * 页面标题栏：左按钮、标题（与标签栏）、右按钮（两个）、底部分割线；按钮点击回调按钮的 id
 */
public class RopePossibly extends RelativeLayout implements View.OnClickListener {

    public ImageView leftButton;
    public ImageView leftSecondaryIcon;
    public IconTextView titleTextView;
    public LinearLayout titleLayout;
    public TitleTabBar tabBar;
    public ImageView rightButton;
    public ImageView rightButton2;
    public IconTextView rightView;
    public TextView leftText;
    public TextView rightText;
    public View divider;
    /**
     * Receives every button id from onClick; while it is null, taps are ignored.
     */
    public struggle.BtnClickListener listener;

    public RopePossibly(Context context) {
        super(context);
        init(context);
    }

    public RopePossibly(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Final because both constructors call it, and an overridable method called from a constructor
     * would run before subclass fields are initialized.
     */
    public final void init(Context context) {
        // Side length of each square button, height of the text buttons and width of the title
        // margins. Example: at density 2.0, dp(44) = (int)(88 + 0.5) = 88 px.
        int size = dp(44);

        leftButton = new ImageView(context);
        // A fixed id lets other views anchor to this button and lets onClick report it by id.
        leftButton.setId(R.id.title_left_btn);
        leftButton.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams leftParams = new LayoutParams(size, size);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftButton, leftParams);

        leftSecondaryIcon = new ImageView(context);
        leftSecondaryIcon.setScaleType(ImageView.ScaleType.CENTER);
        leftSecondaryIcon.setVisibility(GONE);
        LayoutParams secondParams = new LayoutParams(size, size);
        // This anchor is temporary: a later addRule(RIGHT_OF, leftText's id) on the same params
        // replaces it, because each rule holds one anchor.
        secondParams.addRule(RIGHT_OF, R.id.title_left_btn);
        secondParams.addRule(CENTER_VERTICAL);
        addView(leftSecondaryIcon, secondParams);

        // 标题区：标题与标签栏
        titleLayout = new LinearLayout(context);
        titleLayout.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // A margin one button wide on each side keeps the centered title clear of the square
        // buttons at both ends.
        titleParams.leftMargin = titleParams.rightMargin = size;
        addView(titleLayout, titleParams);

        titleTextView = new IconTextView(context);
        titleTextView.setId(R.id.title_view);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setSingleLine(true);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleLayout.addView(titleTextView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tabBar = new TitleTabBar(context);
        tabBar.setVisibility(GONE);
        titleLayout.addView(tabBar, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        rightButton = new ImageView(context);
        rightButton.setId(R.id.title_right_btn);
        rightButton.setScaleType(ImageView.ScaleType.CENTER);
        rightButton.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(size, size);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightButton, rightParams);

        rightButton2 = new ImageView(context);
        rightButton2.setId(R.id.title_right_btn2);
        rightButton2.setScaleType(ImageView.ScaleType.CENTER);
        rightButton2.setVisibility(GONE);
        LayoutParams right2Params = new LayoutParams(size, size);
        // This anchor is temporary and is replaced later by LEFT_OF rightText.
        right2Params.addRule(LEFT_OF, R.id.title_right_btn);
        right2Params.addRule(CENTER_VERTICAL);
        addView(rightButton2, right2Params);

        // 右侧第二按钮带文字时的图文按钮
        rightView = new IconTextView(context);
        // Shares rightButton2's id, so onClick reports the same id whichever form of the second
        // right button is tapped.
        rightView.setId(R.id.title_right_btn2);
        rightView.setGravity(Gravity.CENTER);
        rightView.setVisibility(GONE);
        LayoutParams rightViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        rightViewParams.addRule(LEFT_OF, R.id.title_right_btn);
        rightViewParams.addRule(CENTER_VERTICAL);
        rightViewParams.rightMargin = dp(12);
        addView(rightView, rightViewParams);

        leftText = new TextView(context);
        // The generated id gives other views something to anchor to. onClick still reports
        // leftText as the left button id, not this one.
        leftText.setId(View.generateViewId());
        leftText.setGravity(Gravity.CENTER);
        leftText.setVisibility(GONE);
        LayoutParams leftTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        leftTextParams.addRule(ALIGN_PARENT_LEFT);
        leftTextParams.addRule(RIGHT_OF, R.id.title_left_btn);
        leftTextParams.addRule(CENTER_VERTICAL);
        leftTextParams.leftMargin = dp(12);
        // Replaces the earlier RIGHT_OF rule, so the secondary icon lines up after leftText
        // instead of after leftButton.
        secondParams.addRule(RIGHT_OF, leftText.getId());
        addView(leftText, leftTextParams);

        rightText = new IconTextView(context);
        rightText.setId(View.generateViewId());
        rightText.setGravity(Gravity.CENTER);
        rightText.setVisibility(GONE);
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        rightTextParams.addRule(ALIGN_PARENT_RIGHT);
        rightTextParams.addRule(LEFT_OF, R.id.title_right_btn);
        rightTextParams.addRule(CENTER_VERTICAL);
        rightTextParams.rightMargin = dp(12);
        // Re-anchors both forms of the second right button to rightText, replacing their LEFT_OF
        // rightButton rules.
        right2Params.addRule(LEFT_OF, rightText.getId());
        rightViewParams.addRule(LEFT_OF, rightText.getId());
        addView(rightText, rightTextParams);

        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        divider.setVisibility(GONE);
        // Height 1 is in raw pixels, not dp, so the line is one pixel thick on every screen.
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(divider, dividerParams);

        // Nine views share this one listener, and onClick tells them apart by reference or id. The
        // tab bar and the divider are not wired here.
        leftButton.setOnClickListener(this);
        leftSecondaryIcon.setOnClickListener(this);
        titleTextView.setOnClickListener(this);
        titleLayout.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        rightButton2.setOnClickListener(this);
        rightView.setOnClickListener(this);
        leftText.setOnClickListener(this);
        rightText.setOnClickListener(this);
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncation.
     * Example: dp(12) at density 1.5 is (int)(18 + 0.5) = 18.
     */
    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Reports the left and right text buttons under their icon buttons' ids, so listeners handle
     * both forms alike. The title row reports R.id.app_title, and any other view reports its own
     * id; for leftSecondaryIcon that is View.NO_ID, since init never sets one.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Example: tapping leftText gives R.id.title_left_btn, and tapping rightView gives
            // R.id.title_right_btn2 through its shared id.
            int id = v == leftText ? R.id.title_left_btn : v == rightText ? R.id.title_right_btn : v.getId();
            // titleLayout has no id of its own, so it needs this explicit mapping.
            listener.onBtnClick(v == titleLayout ? R.id.app_title : id);
        }
    }

    /**
     * Replaces any earlier listener; passing null silences all clicks.
     */
    public void setBtnClickListener(struggle.BtnClickListener listener) {
        this.listener = listener;
    }

    public void setAppTitle(String title) {
        titleTextView.setText(title);
    }

    public void setAppTitle(int resId) {
        titleTextView.setText(resId);
    }

    public void setAppTitleBold(boolean bold) {
        titleTextView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * Sets the text and then always applies bold, so this overload cannot turn bold off.
     */
    public void setAppTitleBold(String title) {
        titleTextView.setText(title);
        setAppTitleBold(true);
    }

    // 左侧文字按钮
    public void setLeftResource(String text) {
        // Hides the icon form and shows the text; any compound drawable set on leftText earlier
        // stays in place.
        leftButton.setVisibility(GONE);
        leftText.setText(text);
        leftText.setVisibility(VISIBLE);
    }

    // 右侧文字按钮
    public void setRightResource(int textRes) {
        rightButton.setVisibility(GONE);
        rightText.setText(textRes);
        rightText.setVisibility(VISIBLE);
    }

    // 左按钮图标与文字（文字为 0 时只显示图标）
    public void setLeftResource(int imageRes, int textRes) {
        // textRes 0 selects the icon-only form on leftButton. Any other value hides leftButton and
        // shows leftText with the image as its left drawable. Example: setLeftResource(icon, 0)
        // shows leftButton and hides leftText.
        if (textRes == 0) {
            leftText.setVisibility(GONE);
            leftButton.setImageResource(imageRes);
            leftButton.setVisibility(VISIBLE);
        } else {
            leftButton.setVisibility(GONE);
            leftText.setCompoundDrawablesWithIntrinsicBounds(imageRes, 0, 0, 0);
            leftText.setText(textRes);
            leftText.setVisibility(VISIBLE);
        }
    }

    // 左按钮图标着色
    public void setLeftColorValue(int imageRes, int color) {
        // Shows the button, and the color filter stays on leftButton for later images until it is
        // replaced.
        leftButton.setImageResource(imageRes);
        leftButton.setColorFilter(color);
        leftButton.setVisibility(VISIBLE);
    }

    public void setLeftButtonVisible(boolean visible) {
        leftButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftSendaryIcon(int imageRes) {
        leftSecondaryIcon.setImageResource(imageRes);
        // Passing 0 clears the image and hides the icon.
        leftSecondaryIcon.setVisibility(imageRes == 0 ? GONE : VISIBLE);
    }

    // 右按钮图标与文字（文字为 0 时只显示图标）
    public void setRightResource(int imageRes, int textRes) {
        if (textRes == 0) {
            rightText.setVisibility(GONE);
            rightButton.setImageResource(imageRes);
            rightButton.setVisibility(VISIBLE);
        } else {
            rightButton.setVisibility(GONE);
            rightText.setCompoundDrawablesWithIntrinsicBounds(imageRes, 0, 0, 0);
            rightText.setText(textRes);
            rightText.setVisibility(VISIBLE);
        }
    }

    // 右侧第二按钮图标与文字（文字为 0 时只显示图标）
    public void setRightResource2(int imageRes, int textRes) {
        // Resolves the resource to text, turning 0 into an empty string so the String overload
        // chooses the icon-only form.
        setRightResource2(imageRes, textRes == 0 ? "" : getResources().getString(textRes));
    }

    public void setRightResource2(int imageRes, String text) {
        // Null or empty text selects rightButton2. rightView's text is cleared in that branch
        // because setRightButton2 picks which view to toggle from rightView's text length.
        if (TextUtils.isEmpty(text)) {
            rightView.setText("");
            rightView.setVisibility(GONE);
            rightButton2.setImageResource(imageRes);
            rightButton2.setVisibility(VISIBLE);
        } else {
            rightButton2.setVisibility(GONE);
            rightView.setImageResource(imageRes);
            rightView.setText(text);
            rightView.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the bitmap on rightButton2 with backgroundRes behind it, and leaves rightView's
     * visibility as it was.
     */
    public void setRightResource2(Bitmap bitmap, int backgroundRes) {
        rightButton2.setImageBitmap(bitmap);
        rightButton2.setBackgroundResource(backgroundRes);
        rightButton2.setVisibility(VISIBLE);
    }

    // 右按钮图片与文字（文字为 0 时只显示图片）
    public void setRightBitmap(Bitmap bitmap, int textRes) {
        // textRes 0 shows the bitmap on rightButton; otherwise the bitmap becomes rightText's left
        // drawable.
        if (textRes == 0) {
            rightText.setVisibility(GONE);
            rightButton.setImageBitmap(bitmap);
            rightButton.setVisibility(VISIBLE);
        } else {
            rightButton.setVisibility(GONE);
            // The drawable is built with this view's resources, so its size follows the screen
            // density.
            rightText.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), bitmap), null, null, null);
            rightText.setText(textRes);
            rightText.setVisibility(VISIBLE);
        }
    }

    public void setRightButton(boolean visible) {
        rightButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightButton2(boolean visible) {
        // Picks the form in use: non-empty rightView text means the text form, otherwise
        // rightButton2. Example: after setRightResource2(icon, "Add"), setRightButton2(false)
        // hides rightView.
        View button = rightView.getText().length() > 0 ? rightView : rightButton2;
        button.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDividerView(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }
}
