/*
 * Composite control that lays out a TintImageView and a TintTextView side by side or stacked
 * inside this LinearLayout. Attributes are read into fields first, and initViews then builds both
 * children from those fields, so the constructors must call them in that order. Press and
 * selection are forwarded to the children, which tint themselves, while this view swaps only its
 * own background color.
 */
package equal.detect.effectively.hear;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import equal.assess.original.recovery.TintImageView;

import hyh.ph.bn.R;

import on.port.before.TintTextView;

/**
 * 图文自由组合控件
 */
public class ImageTextView extends LinearLayout {

    public Context context;
    public TintImageView imageView;
    public TintTextView textView;

    // 点击类型（0：按压时变色，松开后恢复；1：设置选中后变色，取消选中后恢复）
    public int clickType = 0;

    // 背景正常色
    public int bgNormalColor;
    // 选中色
    public int bgSelectColor;
    // 图片正常色
    public int imageNormalColor;
    // 选中色
    public int imageSelectColor;
    // 文字正常色
    public int textNormalColor;
    // 选中色
    public int textSelectColor;
    // 图文间距
    public float imagePadding;
    // 文字大小
    public float textSize;
    // 图片位置 （1.图上文下 2.图下文上 3.图左文右 4.图右文左）
    public int imageDirection;
    // 文字是否加粗
    public boolean textBold = false;
    // 原图 资源
    public int imageResId;
    // 文字内容
    public String text;
    // 图片的宽和高
    public float imageWidth = 0;
    public float imageHeight = 0;

    public ImageTextView(Context context) {
        super(context);
        // Without attributes, every field keeps its Java default, including imageDirection 0.
        // initViews then matches no layout branch and adds neither child.
        this.context = context;
        initViews();
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context, attrs);
        initViews();
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(context, attrs);
        initViews();
    }

    /**
     * Reads every TintView attribute into fields. Colors, sizes and the resource id default to 0,
     * and imageDirection defaults to 1 (image above text).
     */
    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray type = context.obtainStyledAttributes(attrs,
                R.styleable.TintView);

        clickType = type.getInt(R.styleable.TintView_click_type, 0);
        bgNormalColor = type.getColor(R.styleable.TintView_bg_normal_color, 0);
        bgSelectColor = type.getColor(R.styleable.TintView_bg_select_color, 0);
        imageNormalColor = type
                .getColor(R.styleable.TintView_image_normal_color, 0);
        imageSelectColor = type
                .getColor(R.styleable.TintView_image_select_color, 0);
        textNormalColor = type
                .getColor(R.styleable.TintView_text_normal_color, 0);
        textSelectColor = type
                .getColor(R.styleable.TintView_text_select_color, 0);
        imagePadding = type.getDimension(R.styleable.TintView_image_padding, 0);
        // getDimensionPixelSize gives whole pixels; initViews applies this value in pixel units
        // and only when it is above 0.
        textSize = type
                .getDimensionPixelSize(R.styleable.TintView_text_size, 0);
        imageDirection = type.getInteger(R.styleable.TintView_image_direction,
                1);
        textBold = type.getBoolean(R.styleable.TintView_text_bold, false);
        imageResId = type.getResourceId(R.styleable.TintView_image_src, 0);
        text = type.getString(R.styleable.TintView_text_title);
        imageWidth = type.getDimension(R.styleable.TintView_image_width, 0);
        imageHeight = type.getDimension(R.styleable.TintView_image_height, 0);

        // Only non-empty titles go through TextConverter; a missing title stays null and is later
        // set as the text as is.
        if (!TextUtils.isEmpty(text)) {
            text = chairman.TextConverter.convert(text);
        }

        type.recycle();
    }

    /**
     * Gives the image and the text the same normal and selected color pair.
     */
    public void setColorValue(int normalColor, int selectColor) {
        imageView.setColorValue(normalColor, selectColor);
        textView.setColorValue(normalColor, selectColor);
    }

    /**
     * A resource id of 0 hides the image rather than clearing it, and any other id shows it again.
     */
    public void setImageResource(int resid) {
        if (resid == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageResource(resid);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null bitmap hides the image; a non-null one replaces the picture and makes it visible.
     */
    public void setImageResource(Bitmap bitmap) {
        if (bitmap == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        imageView.setPressed(pressed);
        textView.setPressed(pressed);

        // Background swapping ignores clickType. A press shows bgSelectColor if set, and release
        // restores bgNormalColor only when the view is not selected. Zero colors leave the
        // background unchanged.
        if (pressed) {
            if (bgSelectColor != 0) {
                setBackgroundColor(bgSelectColor);
            }
        } else {
            if (!isSelected()) {
                if (bgNormalColor != 0) {
                    setBackgroundColor(bgNormalColor);
                }
            }
        }
    }

    /**
     * Selection reaches only the children; the background color is not changed here.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        imageView.setSelected(selected);
        textView.setSelected(selected);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TintTextView getText() {
        return textView;
    }

    public void setText(String content) {
        textView.setText(content);
    }

    /**
     * Resolves the string resource itself and passes the plain string to the text view.
     */
    public void setText(int resId) {
        textView.setText(getContext().getResources().getString(resId));
    }

    public void setText(CharSequence content) {
        textView.setText(content);
    }

    public void setTextBold(boolean bold) {
        if (bold) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }

    public void setImageVisible(int visibility) {
        imageView.setVisibility(visibility);
    }

    public void setTextVisible(int visibility) {
        textView.setVisibility(visibility);
    }

    public void setImageColorValue(int normalColor, int selectColor) {
        imageView.setColorValue(normalColor, selectColor);
    }

    public void setTextColorValue(int normalColor, int selectColor) {
        textView.setColorValue(normalColor, selectColor);
    }

    public void setTextPadding(int left, int top, int right, int bottom) {
        textView.setPadding(left, top, right, bottom);
    }

    public void setTextSize(int textSize) {
        textView.setTextSize(textSize);
    }

    /**
     * Must run after initAttrs, since it reads the parsed fields. The image and text views are
     * recreated here, so calling it again would add extra children.
     */
    public final void initViews() {
        if (bgNormalColor != 0) {
            setBackgroundColor(bgNormalColor);
        }

        // 重力
        setGravity(Gravity.CENTER);

        imageView = new TintImageView(context);

        // A zero image width means wrap_content in both directions; otherwise both sizes are cut
        // to whole pixels.
        if (imageWidth == 0) {
            imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }else {
            imageView.setLayoutParams(new LayoutParams((int)imageWidth, (int)imageHeight));
        }

        imageView.setColorValue(imageNormalColor, imageSelectColor);
        // Duplicating parent state lets the children follow this view's pressed and selected state
        // as well as receiving the explicit calls in setPressed and setSelected.
        imageView.setDuplicateParentStateEnabled(true);

        if (imageResId != 0) {
            imageView.setImageResource(imageResId);
        }

        // Both children get the same clickType, so press and selection tinting stay in step
        // between image and text.
        imageView.setClickType(clickType);

        textView = new TintTextView(context);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setColorValue(textNormalColor, textSelectColor);
        textView.setDuplicateParentStateEnabled(true);
        textView.setTextColor(textNormalColor);

        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        textView.setText(text);
        textView.setClickType(clickType);
        if (textBold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }

        // imagePadding becomes padding on the text side that faces the image. For example,
        // direction 3 with imagePadding 8.7 gives the text a left padding of 8 px. Values outside
        // 1 to 4 add no children.
        if (imageDirection == 1) {
            setOrientation(LinearLayout.VERTICAL);
            addView(imageView);
            textView.setPadding(0, (int) imagePadding, 0, 0);
            addView(textView);
        } else if (imageDirection == 2) {
            setOrientation(LinearLayout.VERTICAL);
            textView.setPadding(0, 0, 0, (int) imagePadding);
            addView(textView);
            addView(imageView);
        } else if (imageDirection == 3) {
            setOrientation(LinearLayout.HORIZONTAL);
            addView(imageView);
            textView.setPadding((int) imagePadding, 0, 0, 0);
            addView(textView);
        } else if (imageDirection == 4) {
            setOrientation(LinearLayout.HORIZONTAL);
            textView.setPadding(0, 0, (int) imagePadding, 0);
            addView(textView);
            addView(imageView);
        }

    }
}
