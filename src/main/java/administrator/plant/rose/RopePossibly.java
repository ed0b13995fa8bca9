package administrator.plant.rose;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

/**
 * 页面标题栏：左按钮、标题、右按钮（两个）、底部分割线；按钮点击回调按钮的 id
 */
public class RopePossibly extends RelativeLayout implements View.OnClickListener {

    public ImageView leftButton;
    public ImageView leftSecondaryIcon;
    public TextView grenadier;
    public ImageView rightButton;
    public ImageView rightButton2;
    public TextView leftText;
    public TextView rightText;
    public View divider;
    public struggle.BtnClickListener listener;

    public RopePossibly(Context context) {
        super(context);
        init(context);
    }

    public RopePossibly(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        int size = dp(44);

        leftButton = new ImageView(context);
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
        secondParams.addRule(RIGHT_OF, R.id.title_left_btn);
        secondParams.addRule(CENTER_VERTICAL);
        addView(leftSecondaryIcon, secondParams);

        grenadier = new TextView(context);
        grenadier.setId(R.id.title_view);
        grenadier.setGravity(Gravity.CENTER);
        grenadier.setSingleLine(true);
        grenadier.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        titleParams.leftMargin = titleParams.rightMargin = size;
        addView(grenadier, titleParams);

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
        right2Params.addRule(LEFT_OF, R.id.title_right_btn);
        right2Params.addRule(CENTER_VERTICAL);
        addView(rightButton2, right2Params);

        leftText = new TextView(context);
        leftText.setId(R.id.title_left_btn);
        leftText.setGravity(Gravity.CENTER);
        leftText.setVisibility(GONE);
        LayoutParams leftTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        leftTextParams.addRule(ALIGN_PARENT_LEFT);
        leftTextParams.addRule(CENTER_VERTICAL);
        leftTextParams.leftMargin = dp(12);
        addView(leftText, leftTextParams);

        rightText = new TextView(context);
        rightText.setId(R.id.title_right_btn);
        rightText.setGravity(Gravity.CENTER);
        rightText.setVisibility(GONE);
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        rightTextParams.addRule(ALIGN_PARENT_RIGHT);
        rightTextParams.addRule(CENTER_VERTICAL);
        rightTextParams.rightMargin = dp(12);
        addView(rightText, rightTextParams);

        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        divider.setVisibility(GONE);
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(divider, dividerParams);

        leftButton.setOnClickListener(this);
        leftSecondaryIcon.setOnClickListener(this);
        grenadier.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        rightButton2.setOnClickListener(this);
        leftText.setOnClickListener(this);
        rightText.setOnClickListener(this);
    }

    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onBtnClick(v.getId());
        }
    }

    public void setBtnClickListener(struggle.BtnClickListener listener) {
        this.listener = listener;
    }

    public void setAppTitle(String title) {
        grenadier.setText(title);
    }

    public void setAppTitle(int resId) {
        grenadier.setText(resId);
    }

    public void setAppTitleBold(boolean bold) {
        grenadier.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public void setAppTitleBold(String title) {
        grenadier.setText(title);
        setAppTitleBold(true);
    }

    // 左侧文字按钮
    public void setLeftResource(String text) {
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

    // 左按钮图标与背景
    public void setLeftResource(int imageRes, int backgroundRes) {
        leftButton.setImageResource(imageRes);
        leftButton.setBackgroundResource(backgroundRes);
        leftButton.setVisibility(VISIBLE);
    }

    // 左按钮图标着色
    public void setLeftColorValue(int imageRes, int color) {
        leftButton.setImageResource(imageRes);
        leftButton.setColorFilter(color);
        leftButton.setVisibility(VISIBLE);
    }

    public void setLeftButtonVisible(boolean visible) {
        leftButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftSendaryIcon(int imageRes) {
        leftSecondaryIcon.setImageResource(imageRes);
        leftSecondaryIcon.setVisibility(imageRes == 0 ? GONE : VISIBLE);
    }

    public void setRightResource(int imageRes, int backgroundRes) {
        rightButton.setImageResource(imageRes);
        rightButton.setBackgroundResource(backgroundRes);
        rightButton.setVisibility(VISIBLE);
    }

    public void setRightResource2(int imageRes, int backgroundRes) {
        rightButton2.setImageResource(imageRes);
        rightButton2.setBackgroundResource(backgroundRes);
        rightButton2.setVisibility(VISIBLE);
    }

    public void setRightResource2(Bitmap bitmap, int backgroundRes) {
        rightButton2.setImageBitmap(bitmap);
        rightButton2.setBackgroundResource(backgroundRes);
        rightButton2.setVisibility(VISIBLE);
    }

    public void setRightBitmap(Bitmap bitmap, int backgroundRes) {
        rightButton.setImageBitmap(bitmap);
        rightButton.setBackgroundResource(backgroundRes);
        rightButton.setVisibility(VISIBLE);
    }

    public void setRightButton(boolean visible) {
        rightButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightButton2(boolean visible) {
        rightButton2.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDividerView(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }
}
