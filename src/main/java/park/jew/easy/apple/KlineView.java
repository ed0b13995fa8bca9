/*
 * Draws a price line chart from a list of bars, with a filled band between the line and the top
 * edge of the view. Callers set dataList, maxPrice and minPrice directly, then call
 * setTextPaintColor, which stores the style and requests a redraw. draw picks the line colour and
 * background for that style and hands off to drawKline, which maps each bar's market price to a
 * point and joins neighbouring points. initPaints builds the paints and dp-based sizes once and is
 * called from both constructors.
 */
package park.jew.easy.apple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import hyh.ph.bn.R;

import java.util.ArrayList;

import pant.DisplayUtil;
import patient.StringDecoder;

import weekend.active.though.explode.PriceBar;

public class KlineView extends View {

	public static String tag = StringDecoder.decode("", "");

	public ArrayList<PriceBar> dataList;// 存储数据
	/**
	 * Height in pixels (18dp) kept free at the bottom; prices are mapped into the area above it.
	 */
	public float bottomPadding = 0;// y 轴向上的padding
	public float strokeWidth = 0;
	public Paint linePaint, fillPaint;

	/**
	 * decimals sets how many places the price range is rounded to before it is used for scaling.
	 */
	public int decimals = 0, colorIndex = 0;
	/**
	 * Price bounds used for vertical scaling; they are not computed in this class, so the caller
	 * has to set them to match dataList.
	 */
	public float maxPrice = 0, minPrice = 0;
	public int styleIndex = 0;

	public KlineView(Context context) {
		super(context);
		initPaints();
	}

	public KlineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// With no bars the method stops after the default drawing, so no style or line is applied.
		if (dataList == null || dataList.size() < 1)
			return;
		int width = getWidth();
		int height = getHeight();

		// Styles 2 and 3 share one look, as do 1 and 4; any other value leaves the line colour and
		// background as they were.
		switch (styleIndex) {
		case 0:
			linePaint.setColor(getContext().getResources()
					.getColor(R.color.color_chart_c));
			setBackgroundResource(R.drawable.quote_kline_bg3);
			break;
		case 1:
			linePaint.setColor(getContext().getResources()
					.getColor(R.color.color_quote_line2));
			setBackgroundResource(R.drawable.quote_kline_bg2);
			break;
		case 2:
		case 3:
			linePaint.setColor(getContext().getResources()
					.getColor(R.color.color_quote_line1));
			setBackgroundResource(R.drawable.quote_kline_bg1);
			break;
		case 4:
			linePaint.setColor(getContext().getResources()
					.getColor(R.color.color_quote_line2));
			setBackgroundResource(R.drawable.quote_kline_bg2);
			break;
		}
		drawKline(canvas, width, height);

	}

	public final void initPaints() {
		bottomPadding = DisplayUtil.dp2px(getContext(), 18);
		strokeWidth = DisplayUtil.dp2px(getContext(), 1);
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setStrokeWidth(strokeWidth);
		linePaint.setStyle(Paint.Style.FILL);

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(getContext().getResources().getColor(
				R.color.color_e));
	}

	/**
	 * Stores the style, decimal places and colour index; invalidate then schedules draw so the new
	 * style takes effect.
	 */
	public void setTextPaintColor(int styleIndex, int decimals, int colorIndex) {
		this.styleIndex = styleIndex;
		this.decimals = decimals;
		this.colorIndex = colorIndex;
		invalidate();
	}

	// 绘制价格折线及其下方的填充区域
	public final void drawKline(Canvas canvas, int width, int height) {
		float right = 0;
		int countNew = dataList.size();
		// Horizontal step is width / (count - 1), so the first bar sits at x = 0 and the last at
		// the right edge; with a single bar no segment is drawn.
		float lineWidth = roll.NumberUtil.round(2, (width - right) / (countNew - 1));

		// 由最大最小值之差算出刻度
		float countSum = (maxPrice - minPrice);
		float decimalPoint = roll.NumberUtil.round(decimals, countSum);
		// Pixels per price unit. For example, height 218px, bottomPadding 18px, max 12 and min 10
		// give 200 / 2 = 100, so a price of 11 lands at y = 200 - 1 * 100 = 100.
		float newHeight = decimalPoint == 0 ? 0 : roll.NumberUtil.round(2, (height - bottomPadding) / decimalPoint);
		// 画图时的 Y 数据起始点（最大最小值之差为 0 时折线画在中间）
		float startY = decimalPoint == 0 ? (height - bottomPadding) / 2 : height - bottomPadding;

		for (int i = 0; i < countNew; i++) {
			PriceBar data = dataList.get(i);

			if (data != null) {
				float price = (float) data.marketPrice;
				float px = roll.NumberUtil.round(2, i * lineWidth + right);
				float py = roll.NumberUtil.round(2, startY - (price - minPrice) * newHeight);

				float py1 = 0;
				float px1 = 0;
				// Each bar draws only the segment to its successor, so the last bar serves only as
				// an endpoint, and a null bar leaves a gap on both sides.
				if ((i + 1) < countNew) {
					PriceBar data1 = dataList.get(i + 1);
					if (data1 != null) {
						float price1 = (float) data1.marketPrice;
						py1 = startY - (price1 - minPrice) * newHeight;
						px1 = roll.NumberUtil.round(2, (i + 1) * lineWidth + right);
						py1 = roll.NumberUtil.round(2, py1);

						{
							// Closed polygon from the segment up to y = 0, filled before the line
							// so the line stays on top; the strokeWidth offset puts the fill edge
							// one line-thickness above the line.
							Path path = new Path();
							path.moveTo(px, py - strokeWidth);
							path.lineTo(px1 + 1, py1 - strokeWidth);// 同颜色相加一像素 画实心不漏底背景
							path.lineTo(px1 + 1, 0);
							path.lineTo(px, 0);
							path.lineTo(px, py- strokeWidth);
							canvas.drawPath(path, fillPaint);

						}

						canvas.drawLine(px, py, px1, py1, linePaint);
					}
				}
			}
		}
	}
}
