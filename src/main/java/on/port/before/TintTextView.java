/*
 * Text view that swaps its text and background colors between a normal and a select pair, and can
 * draw an extra drawable beside its text. The pairs come from the TintView attributes in init or
 * from setColorValue. The clickType field picks which state change applies the colors: setPressed
 * reacts unless it is 1, setSelected reacts unless it is 0, so any other value lets both react. A
 * color of 0 means unset, so its setter call is skipped and the current color stays.
 */
package on.port.before;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import breath.breakfast.settle.program.CompatTextView;

import hyh.ph.bn.R;

import patient.StringTable;

public class TintTextView extends CompatTextView {
	public int bgNormalColor;
	public int bgSelectColor;
	public int textNormalColor;
	public int textSelectColor;
	public int clickType = 0;	//0:自身被选中或者点击，1：子view被点击时
	/**
	 * onDraw draws this after the text; only setDrawableRight gives it bounds, so assigning the
	 * field directly leaves its bounds unchanged.
	 */
	public Drawable drawableRight;
	public Context context;

	public TintTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init(context, attrs);
	}

	public TintTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(context, attrs);
	}

	/**
	 * Skips init, so every color stays 0 and nothing is tinted until setColorValue or the public
	 * fields supply colors.
	 */
	public TintTextView(Context context) {
		super(context);
		this.context = context;
	}


	public final void init(Context context, AttributeSet attrs) {
		// Attributes missing from the XML read as 0, which the state handlers treat as no color.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TintView);
		clickType = typedArray.getInt(R.styleable.TintView_click_type, 0);
		bgNormalColor = typedArray.getColor(R.styleable.TintView_bg_normal_color, 0);
		bgSelectColor = typedArray.getColor(R.styleable.TintView_bg_select_color, 0);
		textNormalColor = typedArray.getColor(R.styleable.TintView_text_normal_color, 0);
		textSelectColor = typedArray.getColor(R.styleable.TintView_text_select_color, 0);
		if (textNormalColor != 0) {
			setTextColor(textNormalColor);
		}
		if (bgNormalColor != 0) {
			setBackgroundColor(bgNormalColor);
		}
		typedArray.recycle();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(drawableRight != null) {
			// Example: text 100px, drawable 30px wide and padding 6 give bodyWidth 136 and a
			// horizontal shift of 68 + wordSpacing + 10, because drawableWidth / 3 is integer
			// division; the vertical shift is wordSpacing.
			float textWidth = getPaint().measureText(getText().toString());
			float wordSpacing = getPaint().measureText(StringTable.lookup("", "").subSequence(0,1).toString());
			int drawablePadding = getCompoundDrawablePadding();
			int drawableWidth = drawableRight.getIntrinsicWidth();
			float bodyWidth = textWidth + drawableWidth + drawablePadding;
			canvas.translate((bodyWidth / 2.0F) + wordSpacing + drawableWidth / 3, wordSpacing);
			drawableRight.draw(canvas);
		}
	}

	public void setColorValue(int textNormalColor, int textSelectColor) {
		this.textNormalColor = textNormalColor;
		this.textSelectColor = textSelectColor;
		// Only the normal text color is applied now; the select color waits for the next press or
		// selection change.
		setTextColor(textNormalColor);
	}

	public void setClickType(int clickType) {
		this.clickType = clickType;
	}

	public void setDrawableRight(Drawable drawableRight) {
		this.drawableRight = drawableRight;
		if(drawableRight != null) {
			drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
		}
	}

	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);
		if (clickType != 1) {
			if (pressed) {
				if (textSelectColor != 0) {
					setTextColor(textSelectColor);
				}
				if (bgSelectColor != 0) {
					setBackgroundColor(bgSelectColor);
				}

			} else {
				// On release the select colors stay while the view is selected.
				if (!isSelected()) {
					if (textNormalColor != 0) {
						setTextColor(textNormalColor);
					}
					if (bgNormalColor != 0) {
						setBackgroundColor(bgNormalColor);
					}
				}
			}
		}
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		if (clickType != 0) {
			if (selected) {
				if (textSelectColor != 0) {
					setTextColor(textSelectColor);
				}
				if (bgSelectColor != 0) {
					setBackgroundColor(bgSelectColor);
				}
			} else {
				if (textNormalColor != 0) {
					setTextColor(textNormalColor);
				}
				if (bgNormalColor != 0) {
					setBackgroundColor(bgNormalColor);
				}
			}
		}
	}
}
