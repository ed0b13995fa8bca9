/*
 * Shrinks this TextView's font so its text fits the width available inside the compound padding.
 * It first runs a halving search over the pixel text size and then, if needed, narrows the
 * horizontal scale. init records the construction-time text size and scale X as the baseline that
 * every fit starts from. setText and onSizeChanged clear the resized flag and recompute, while
 * onMeasure recomputes only while the flag is still clear. Nothing is scaled until
 * setAutoScaleText(true) is called.
 */
package like.nerve.want.express;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import minor.ContextHelper;

/**
 * 类描述：自适应大小文本框
 */
public class AutoScaleTextView extends TextView
{
    public ContextHelper helper;

    /** 原始文字大小. */
    public float minTextSize;

	/** 原始水平伸缩. */
	public float minScaleX;

    /** The prefix. */
    public String prefix = null;

    /** The subfix. */
    public String subfix = null;

	/** whether auto scale. */
	public boolean	autoScale	= false;

	/** whether already scale. */
	public boolean	resized		= false;

    /**
     * 设置前缀字符串
     */
	public void setPrefix(String prefix)
    {
        this.prefix = prefix;
    }

    /**
     * 获取前缀.
     */
	public String getPrefix()
    {
        return prefix;
    }

    /**
     * 设置后缀字符串
     */
	public void setSubfix(String subfix)
    {
        this.subfix = subfix;
    }

    /**
     * 获取后缀.
     */
	public String getSubfix()
    {
        return subfix;
    }

    /**
	 * 开启自动缩放文字大小功能.
	 */
	public void setAutoScaleText(boolean autoScale)
	{
		this.autoScale = autoScale;
	}

	/**
	 * 调整字体大小与水平伸缩，使文字在可用宽度内显示. 该方法由{@link #onSizeChanged(int, int, int, int)}、
	 * {@link #onMeasure(int, int)}及{@link #setText(CharSequence, BufferType)}调用.
	 * 文字过宽时折半查找字号并在必要时调用{@link #setTextScaleX(float)}缩小水平伸缩；
	 * 否则恢复原始字号与水平伸缩。
	 */
	public void resizeText(CharSequence text)
	{
		// The resized flag limits the search to once per text or size change, because onMeasure
		// can fire many times per layout.
		if(!autoScale|| resized)
		{
			return;
		}
		final TextPaint paint = getPaint();
		// if has no text do nothing
		if(text == null|| paint == null|| minTextSize <= 0)
		{
			// While the TextView super constructor runs, setText reaches this method before init
			// has run, so minTextSize is still 0 and this guard returns.
			return;
		}
		// 可用宽度,除去控件左右的padding.
		final float targetWidth = getMeasuredWidth()- getCompoundPaddingLeft()- getCompoundPaddingRight();
		// The width is zero or negative before the first measure, so there is nothing to fit
		// against yet.
		if(targetWidth <= 0)
		{
			return;
		}
		final int textSize = text.length();
		// Example: a 40px baseline gives a first guess of 29px and a first step of 14.5px. The
		// search then moves down by the step while the text is too wide and up while it is
		// narrower, halving the step each round until the step is under 1px.
		float min = minTextSize - 11;// 先减小后放大
		float scaleX = minScaleX;
		paint.setTextSize(minTextSize);
		paint.setTextScaleX(scaleX);
		// The width at the baseline size and scale decides which branch runs, and the paint is
		// then left at the guess size.
		float size = paint.measureText(text,0,textSize);
		paint.setTextSize(min);
		if(size > targetWidth)
		{
			// 文字过宽,折半查找合适字号
			size = paint.measureText(text,0,textSize);
			float step = min / 2;// 折半逐步计算
			float currentDiff = Math.abs(targetWidth- size);
			// The search stops once the text fits within 2px, when the guess drops below 12px, or
			// when it must grow but the step is under 1px.
			while(currentDiff > 2|| size > targetWidth)
			{
				if(min < 12)// 设置一个考虑不伸缩文字的最小阀值
				{
					break;
				}
				if(size > targetWidth)
				{
					min -= step;
				}
				else if(size < targetWidth)
				{
					if(step < 1)
					{
						break;
					}
					min += step;
				}
				else
				// 刚好
				{
					break;
				}
				// 折半
				if(step >= 1)
				{
					step /= 2;
				}
				paint.setTextSize(min);
				size = paint.measureText(text,0,textSize);
				currentDiff = Math.abs(targetWidth- size);
			}
			// 字体过大,逐步缩小
			while(size > targetWidth)
			{
				// If the text still overflows at the chosen size, the horizontal scale drops in
				// 0.05 steps, and the loop ends once the scale falls below 0.5.
				scaleX -= 0.05f;
				if(scaleX < 0.5f)
				{
					break;
				}
				paint.setTextScaleX(scaleX);
				size = paint.measureText(text,0,textSize);
			}
			// The paint was changed above only for measuring, and applying the size in pixels
			// through the view makes it take effect in layout.
			setTextSize(TypedValue.COMPLEX_UNIT_PX,min);
			setTextScaleX(scaleX);
		}
		else
		{
			// 设置回原先大小
			if(getTextSize()< minTextSize)
			{
				// getTextSize reads the same paint that was set to the guess size above, so this
				// branch normally restores the baseline size.
				setTextSize(TypedValue.COMPLEX_UNIT_PX,minTextSize);
			}
			if(getTextScaleX()< minScaleX)
			{
				setTextScaleX(minScaleX);
			}
		}
		resized = true;
	}

	@Override
	public void onMeasure(int originalWidthMeasureSpec,int originalHeightMeasureSpec)
	{
		super.onMeasure(originalWidthMeasureSpec,originalHeightMeasureSpec);
		resizeText(getText());
	}

	@Override
	public void onSizeChanged(int w,int h,int oldw,int oldh)
	{
		// A new width invalidates the last fit, so the flag is cleared before recomputing.
		resized = false;
		resizeText(getText());
		super.onSizeChanged(w,h,oldw,oldh);
	}

	@Override
	public void setText(final CharSequence text,final BufferType type)
	{
		resized = false;
		// The incoming text is fitted against the current measured width before the base class
		// stores it.
		resizeText(text);
		super.setText(text,type);
	}

    /**
     * 初始化.
     */
	public final void init(Context context)
    {
        helper = new ContextHelper(context);
		// 根据原属性保存属性配置
		minTextSize = getTextSize();
		float scale = getTextScaleX();
		if(scale > 0)
		{
			// A non-positive scale is not kept, and minScaleX stays 0.
			minScaleX = scale;
		}
    }

    /**
     * 类构造函数.
     */
    public AutoScaleTextView(Context context)
    {
        super(context);
        init(context);
    }

    public AutoScaleTextView(Context context,AttributeSet attrs)
    {
        super(context,attrs);
        init(context);
    }

    public AutoScaleTextView(Context context,AttributeSet attrs,int defStyle)
    {
        super(context,attrs,defStyle);
        init(context);
    }
}
