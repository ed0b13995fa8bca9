/*
 * Draws a product panel on a canvas: on the left a bold sub name above a smaller product name with
 * an optional numbered circle, then an average-price text and a filled rounded box holding the
 * current price and a rise or fall icon, each with a smaller caption beneath. Callers set the
 * texts, colour strings, enable and the icon through setters and then call refresh, because the
 * setters do not redraw. draw runs the painters in a fixed order and they share one Paint, so each
 * sets its own colour, size and bold flag first. Horizontal positions scale with view width on a
 * 375-unit grid while sizes come from dp and sp conversions.
 */
package management.scholarship.program.youth;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import hyh.ph.bn.R;

import patient.StringDecoder;

import stroke.ScreenMetrics;

/**
 * 
 * 左侧产品名称
 */
public class ProductPriceView extends View {

	/**
	 * One Paint shared by all drawing methods; colour, text size and the fake-bold flag carry over
	 * between calls, so each method sets them before it draws.
	 */
	public Paint paint;
	/**
	 * Text fields start from decoded constants and are drawn as they are; a null stored through a
	 * setter makes equals or length throw a NullPointerException during draw.
	 */
	public String productName = StringDecoder.decode("", "");
	public String productSubName = StringDecoder.decode("", "");

	public String ratePrice = StringDecoder.decode("", "");// 当前价
	public String avgPrice = StringDecoder.decode("", "");// 均价
	public String avgColor = StringDecoder.decode("", "");

	public String ratePriceColor = StringDecoder.decode("", "");// 当前价背景颜色
	public String positionNumber = StringDecoder.decode("", "");
	public String highPriceColor = StringDecoder.decode("", "");
	public String lowPriceColor = StringDecoder.decode("", "");

	/**
	 * 0 selects the fixed name colour in drawProductName and the resource colour for the average
	 * price; any other value switches both to their alternative colours.
	 */
	public int enable = 0;

	/**
	 * Loaded only by the two-argument constructor; after the one-argument constructor all four
	 * stay null.
	 */
	public Bitmap icon1, icon2, icon3, icon4;

	/**
	 * Bitmap drawn beside the current price, chosen by setRaiseOrDown; while it is null no icon is
	 * drawn.
	 */
	public Bitmap icon;// 涨跌标记


	public ProductPriceView(Context context) {
		super(context);
		initPaint();

	}

	public ProductPriceView(Context context, AttributeSet attr) {
		super(context, attr);
		initPaint();
		// Icon size is 7dp in pixels, truncated to int: density 3.0 gives 21, density 2.75 gives
		// 19.
		int ic_mini_w = (int) (ScreenMetrics.getInstance().getDensity(advantage.App.getContext()) * 7f);
		icon4 = file.BitmapLoader.load(advantage.App.getContext(), anything.TrendIcons.downIcon, ic_mini_w);
		// icon1 and icon2 both load the rise icon and icon3 and icon4 the fall icon, matching the
		// pairs of cases in setRaiseOrDown.
		icon1 = file.BitmapLoader.load(advantage.App.getContext(), anything.TrendIcons.raiseIcon, ic_mini_w);
		icon3 = file.BitmapLoader.load(advantage.App.getContext(), anything.TrendIcons.downIcon, ic_mini_w);
		icon2 = file.BitmapLoader.load(advantage.App.getContext(), anything.TrendIcons.raiseIcon, ic_mini_w);
	}

	public final void initPaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	}

	/**
	 * The setters only store values, so call this afterwards to schedule a redraw through
	 * invalidate.
	 */
	public void refresh() {
		this.invalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		// super.draw paints the background and standard content first, so the custom text lands on
		// top of it.
		super.draw(canvas);
		int width = getWidth();
		int height = getHeight();

		drawProductName(canvas, height);
		drawAvgPrice(canvas, width, height);
		drawRatePrice(canvas, width, height);
		drawBackground(canvas);

	}

	public final void drawAvgPrice(Canvas canvas, int width, int height) {
		// 开始的 x位置
		float startX = (float) (width * 163 / 375 * 1d);// 均价 背景框矩形的左上角X位置
		// 矩形的宽度
		float rateWidth = pant.DisplayUtil.dp2px(getContext(), 80);
		// 下方文字与矩形的间距
		float bottomPadding = pant.DisplayUtil.dp2px(getContext(), 16);
		// 开始的 y位置
		float startY = pant.DisplayUtil.dp2px(getContext(), 12);
		// 背景框矩形的高度
		float rateHeight = pant.DisplayUtil.dp2px(getContext(), 24);
		// The left edge is width*163/375 in int arithmetic before the double factor, so it
		// truncates: width 1080 gives 176040/375 = 469. The rect built below supplies the height
		// used to centre the text vertically.
		RectF rect;
		// If avgColor differs from the decoded constant, enable 0 uses color_chart_c and any other
		// enable parses avgColor, where Color.parseColor throws IllegalArgumentException on a
		// malformed string; otherwise color_chart_a is used.
		if (!avgColor.equals(StringDecoder.decode("", ""))) {
			if (enable == 0) {
				paint.setColor(getContext().getResources().getColor(R.color.color_chart_c));
			} else {
				paint.setColor(Color.parseColor(avgColor));
			}

		} else {
			paint.setColor(getContext().getResources().getColor(R.color.color_chart_a));
		}
		rect = new RectF(startX, startY, startX + rateWidth, startY + rateHeight);

		// 画均价字号
		paint.setTextSize(pant.DisplayUtil.sp2px(getContext(), 16));
		paint.setFakeBoldText(true);
		String text = avgPrice;
		Rect textRect = new Rect();
		paint.getTextBounds(text, 0, text.length(), textRect);
		// Centres the text horizontally in the 80dp box: with a 240px box and 100px of text it
		// starts 70px in.
		float textStartX = startX + (rateWidth - (textRect.right - textRect.left)) / 2;
		// Places the baseline so the text bounds sit in the vertical middle of the box: startY 36,
		// box height 72 and text height 40 give 36 + 16 + 40 = 92.
		float textStartY = startY + ((rect.height() - textRect.height()) / 2) + textRect.height();
		canvas.drawText(text, textStartX, textStartY, paint);
		paint.setFakeBoldText(false);

		paint.setColor(Color.parseColor(StringDecoder.decode("", "")));

		paint.setTextSize(pant.DisplayUtil.sp2px(getContext(), 12));
		Rect textRect1 = new Rect();
		paint.getTextBounds(highPriceColor, 0, highPriceColor.length(), textRect1);
		// The string held in highPriceColor is drawn as a 12sp caption, 7sp left of the price text
		// start and 16dp below the box bottom.
		canvas.drawText(highPriceColor, textStartX - pant.DisplayUtil.sp2px(getContext(), 7), startY + rateHeight + bottomPadding,
				paint);

	}

	public final void drawRatePrice(Canvas canvas, int width, int height) {
		// 当前价格

		// 开始的 x位置
		float startX = (float) (width * 269 / 375 * 1d);
		// 开始的 y位置
		float startY = pant.DisplayUtil.dp2px(getContext(), 12);
		// 下方文字与矩形的间距
		float rate_padding_bottom = pant.DisplayUtil.dp2px(getContext(), 16);
		// 矩形的宽度
		float rateWidth = pant.DisplayUtil.dp2px(getContext(), 80);
		// 背景框矩形的高度
		float rateHeight = pant.DisplayUtil.dp2px(getContext(), 24);

		// The box starts at width*269/375 with int truncation, so width 1080 gives 774, and it is
		// 80dp by 24dp, 12dp from the top.
		RectF rect = new RectF(startX, startY, startX + rateWidth, startY + rateHeight);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		// 画背景框矩形
		if (!ratePriceColor.equals(StringDecoder.decode("", ""))) {
			paint.setColor(Color.parseColor(ratePriceColor));
		} else {
			paint.setColor(getContext().getResources().getColor(R.color.color_chart_b));
		}
		// The corner radii are 8 raw pixels rather than dp, so the rounding looks smaller on
		// denser screens.
		canvas.drawRoundRect(rect, 8, 8, paint);

		// 画当前价字符串
		paint.setColor(Color.WHITE);
		paint.setTextSize(pant.DisplayUtil.sp2px(getContext(), 16));
		paint.setStyle(Paint.Style.FILL);

		paint.setFakeBoldText(false);
		String text = ratePrice;
		Rect textRect = new Rect();
		paint.getTextBounds(text, 0, text.length(), textRect);

		float textStartX = startX + (rateWidth - (textRect.right - textRect.left)) / 2;
		float textStartY = startY + ((rect.height() - textRect.height()) / 2) + textRect.height();
		// The price is drawn 4dp left of its centred position.
		canvas.drawText(text, textStartX - pant.DisplayUtil.dp2px(getContext(), 4), textStartY, paint);

		// 涨跌的标签
		if (icon != null) {
			// The icon is centred vertically in the box and placed 5px after textStartX +
			// textRect.right; since the text was drawn 4dp further left, the visible gap is 4dp
			// plus 5px.
			float iconOffsetY = (rect.height() - icon.getHeight()) / 2;
			canvas.drawBitmap(icon, textStartX + textRect.right + 5, startY + iconOffsetY, null);
		}

		paint.setFakeBoldText(false);
		paint.setColor(Color.parseColor(StringDecoder.decode("", "")));
		paint.setTextSize(pant.DisplayUtil.sp2px(getContext(), 12));
		Rect textRect2 = new Rect();
		paint.getTextBounds(lowPriceColor, 0, lowPriceColor.length(), textRect2);
		// lowPriceColor is drawn as the 12sp caption under the current-price box, with the same
		// offsets as the caption under the average price.
		canvas.drawText(lowPriceColor, textStartX - pant.DisplayUtil.sp2px(getContext(), 7),
				startY + rateHeight + rate_padding_bottom, paint);

	}

	public final void drawBackground(Canvas canvas) {
	}

	public final void drawProductName(Canvas canvas, int height) {
		// 产品名称

		// 代码与产品名称之间的间距
		float left_padding_left = pant.DisplayUtil.dp2px(getContext(), 10);
		// 产品名称的左间边距
		float name_padding_left = pant.DisplayUtil.dp2px(getContext(), 2);

		paint.setTextSize(pant.DisplayUtil.sp2px(getContext(), 15));

		// enable picks between two decoded colour constants for the sub name.
		if (enable == 0) {
			paint.setColor(Color.parseColor(StringDecoder.decode("", "")));
		} else {
			paint.setColor(Color.parseColor(StringDecoder.decode("", "")));

		}
		paint.setFakeBoldText(true);
		Rect textRect = new Rect();
		paint.getTextBounds(productSubName, 0, productSubName.length(), textRect);// 画代码
		// 子号的 y坐标
		float subnamePos = ((height - textRect.height() * 2) >> 1) + textRect.height();
		// subnamePos centres two lines of the sub name's height in int arithmetic: height 120 and
		// text height 30 give ((120 - 60) >> 1) + 30 = 60 as the baseline, and the sub name is
		// drawn 5dp above it.
		canvas.drawText(productSubName, name_padding_left,
				subnamePos - pant.DisplayUtil.dp2px(getContext(), 5), paint);

		// 画产品名称
		paint.setFakeBoldText(false);
		paint.setColor(Color.parseColor(StringDecoder.decode("", "")));
		paint.setTextSize(pant.DisplayUtil.sp2px(getContext(), 12));
		Rect textRect1 = new Rect();
		paint.getTextBounds(productName, 0, productName.length(), textRect1);
		// The product name baseline sits its own text height plus 10dp below subnamePos, so both
		// lines are placed from the sub name's measure.
		float productNamePos = subnamePos + textRect1.height() + left_padding_left;
		canvas.drawText(productName, name_padding_left, productNamePos, paint);

		// 提醒序号
		if (!positionNumber.equals(StringDecoder.decode("", ""))) {
			float positionNumberPos = subnamePos
					- pant.DisplayUtil.dp2px(getContext(), 3);
			paint.setColor(Color.parseColor(StringDecoder.decode("", "")));
			float size_ = pant.DisplayUtil.dp2px(getContext(), 9);
			// A circle of radius 9dp centred right of the sub name: x is 2dp + sub-name width +
			// 9dp + 2dp, and y is 3dp above subnamePos less half the sub-name height.
			canvas.drawCircle(name_padding_left + textRect.width() + size_ + name_padding_left, positionNumberPos - (textRect.height() >> 1), size_, paint);

			paint.setTextSize(pant.DisplayUtil.sp2px(getContext(), 14));
			paint.setColor(Color.parseColor(StringDecoder.decode("", "")));
			paint.setFakeBoldText(false);

			Rect textRect3 = new Rect();
			paint.getTextBounds(positionNumber, 0, positionNumber.length(), textRect3);

			// The number is centred on the circle by moving left half its width and down half its
			// height from the circle's centre.
			canvas.drawText(positionNumber, name_padding_left + textRect.width() + size_ + name_padding_left - (textRect3.width() >> 1), positionNumberPos - (textRect.height() >> 1) + (textRect3.height() >> 1), paint);
		}

	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductSubName(String productSubName) {
		this.productSubName = productSubName;
	}

	public void setRatePrice(String ratePrice) {
		this.ratePrice = ratePrice;
	}

	public void setAvgPrice(String avgPrice) {
		this.avgPrice = avgPrice;
	}

	public void setAvgColor(String avgColor) {
		this.avgColor = avgColor;
	}

	public void setRatePriceColor(String ratePriceColor) {
		this.ratePriceColor = ratePriceColor;
	}

	public void setPositionNumber(String positionNumber) {
		this.positionNumber = positionNumber;
	}

	public void setLowPriceColor(String lowPriceColor) {
		this.lowPriceColor = lowPriceColor;
	}

	/**
	 * Stores into highPriceColor, whose text is drawn as the caption under the average price.
	 */
	public void setHightPriceColor(String hightPriceColor) {
		this.highPriceColor = hightPriceColor;
	}

	public void setEnable(int enable) {
		this.enable = enable;
	}

	/**
	 * 根据涨跌状态选择显示的标记图标，其他值保持不变
	 */
	public void setRaiseOrDown(int risenOrdown) {
		// Cases 1 and 2 take the bitmaps loaded from the rise icon and 3 and 4 those from the fall
		// icon; after the one-argument constructor all four are null, so any of these cases clears
		// the icon.
		switch (risenOrdown) {
		case 4:
			icon = icon4;

			break;
		case 1:
			icon = icon1;

			break;

		case 3:
			icon = icon3;
			break;
		case 2:
			icon = icon2;
			break;
		default:
			break;
		}

	}


}
