/*
 * Draws a product label row and two rounded price blocks onto a custom Android view, using string
 * fields stored on the instance. Callers fill the fields through setters, which only store values,
 * and then call refresh so the framework runs draw again. draw calls drawProductName, drawBuyBlock
 * and drawSellBlock in that order, all on one shared Paint. Each step sets the text size, color
 * and boldness it needs, so any paint setting a step leaves alone carries over from the step
 * before. Block fill colors come either from color resources or from stored color strings parsed
 * by Color.parseColor, and the enabled field picks between them.
 */
package collective.concern.birthday.meter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import hyh.ph.bn.R;

import patient.JetSelf;

public class RequireShout extends View {

    public Paint paint; //画笔
    /**
     * Each string is either drawn as text or parsed by Color.parseColor, which throws
     * IllegalArgumentException on a string it cannot parse; lowPriceColor and hightPriceColor are
     * drawn as text under the blocks.
     */
    public String buyPrice, productSubName, percent, buyPriceColor, positionNumber, percentColor, productName, sellPrice, sellPriceColor, hightPriceColor, lowPriceColor;
    /**
     * When a block has a color string set, zero makes it use a fixed resource color and any other
     * value makes it use the parsed string.
     */
    public int enabled;

    /**
     * Both constructors give the fields the same starting values and create the paint, so the
     * paint exists before the first draw.
     */
    public RequireShout(Context context) {
        super(context);
        this.productName = JetSelf.ventrodorsal("", "");
        this.productSubName = JetSelf.ventrodorsal("", "");
        this.sellPrice = JetSelf.ventrodorsal("", "");
        this.buyPrice = JetSelf.ventrodorsal("", "");
        this.sellPriceColor = JetSelf.ventrodorsal("", "");
        this.buyPriceColor = JetSelf.ventrodorsal("", "");
        this.positionNumber = JetSelf.ventrodorsal("", "");
        this.percent = JetSelf.ventrodorsal("", "");
        this.percentColor = JetSelf.ventrodorsal("", "");
        this.hightPriceColor = JetSelf.ventrodorsal("", "");
        this.lowPriceColor = JetSelf.ventrodorsal("", "");
        this.enabled = 0;
        initPaint();
    }

    public RequireShout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.productName = JetSelf.ventrodorsal("", "");
        this.productSubName = JetSelf.ventrodorsal("", "");
        this.sellPrice = JetSelf.ventrodorsal("", "");
        this.buyPrice = JetSelf.ventrodorsal("", "");
        this.sellPriceColor = JetSelf.ventrodorsal("", "");
        this.buyPriceColor = JetSelf.ventrodorsal("", "");
        this.positionNumber = JetSelf.ventrodorsal("", "");
        this.percent = JetSelf.ventrodorsal("", "");
        this.percentColor = JetSelf.ventrodorsal("", "");
        this.hightPriceColor = JetSelf.ventrodorsal("", "");
        this.lowPriceColor = JetSelf.ventrodorsal("", "");
        this.enabled = 0;
        initPaint();
    }

    /**
     * The anti-alias flag is set here at creation, and drawSellBlock relies on it because it never
     * calls setAntiAlias itself.
     */
    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();
        // The order matters because the paint is shared: drawSellBlock never sets a style and
        // fills its block with the FILL style that drawBuyBlock leaves behind.
        drawProductName(canvas, height);
        drawBuyBlock(canvas, width, height);
        drawSellBlock(canvas, width, height);
    }

    public final void drawBuyBlock(Canvas canvas, int width, int height) {
        // The multiplication and division run in integer math before the float conversion, so the
        // left edge is truncated: width 750 gives 526, and width 100 gives 70 rather than 70.13.
        float l = width * 263 / 375;

        float right = pant.JetSelf.ventrodorsal(getContext(), 96);
        float height1 = pant.JetSelf.ventrodorsal(getContext(), 25);

        float top = pant.JetSelf.ventrodorsal(getContext(), 34);
        float bottom = top + height1;

        RectF rectF = new RectF(l, top, l + right, bottom);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // If a color string is set, enabled 0 forces color_chart_c and any other value parses the
        // string; if none is set, the block uses color_chart_b.
        if (!buyPriceColor.equals(JetSelf.ventrodorsal("", ""))) {
            if (enabled == 0) {
                paint.setColor(getContext().getResources().getColor(R.color.color_chart_c));
            } else {
                paint.setColor(Color.parseColor(buyPriceColor));
            }
        } else {
            paint.setColor(getContext().getResources().getColor(R.color.color_chart_b));
        }
        canvas.drawRoundRect(rectF, 8, 8, paint);

        // 画buyButton
        paint.setTextSize(pant.JetSelf.hula(getContext(), 16));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setFakeBoldText(true);
        String name = buyPrice;
        Rect bound = new Rect();
        paint.getTextBounds(name, 0, name.length(), bound);
        // This centers the price text horizontally: for a block 96 wide and text 40 wide, the text
        // starts 28 in from l.
        float baseX = l + (right - (bound.right - bound.left)) / 2;  //画笔刷X起点位置
        // The baseline sits half the spare height plus the text height below the top: for a block
        // 25 high and text 11 high, that is (25 - 11) / 2 + 11 = 18.
        float v = (rectF.height() - bound.height()) / 2 + bound.height();
        float baseY = top + v;  //画笔刷Y起点位置
        canvas.drawText(name, baseX, baseY, paint);


        paint.setStyle(Paint.Style.FILL);
        paint.setFakeBoldText(false);
        paint.setColor(Color.parseColor(JetSelf.ventrodorsal("", "")));
        paint.setTextSize(pant.JetSelf.hula(getContext(), 12));
        Rect bound1 = new Rect();
        paint.getTextBounds(lowPriceColor, 0, lowPriceColor.length(), bound1);
        // The label goes below the block's bottom edge, starting a little left of the price text's
        // x.
        canvas.drawText(lowPriceColor, (baseX - pant.JetSelf.hula(getContext(), 7)), bottom + pant.JetSelf.ventrodorsal(getContext(), 17), paint);

    }

    public final void drawSellBlock(Canvas canvas, int width, int height) {
        // This uses the same truncating integer math as the buy block and places this block to its
        // left: width 750 gives 290.
        float l = width * 145 / 375;
        float right = pant.JetSelf.ventrodorsal(getContext(), 96);

        float height1 = pant.JetSelf.ventrodorsal(getContext(), 25);
        float top = pant.JetSelf.ventrodorsal(getContext(), 34);
        float bottom = top + height1;

        // The color choice mirrors the buy block, except that with no color string set it falls
        // back to color_chart_a.
        if (!sellPriceColor.equals(JetSelf.ventrodorsal("", ""))) {
            if (enabled == 0) {
                paint.setColor(getContext().getResources().getColor(R.color.color_chart_c));
            } else {
                paint.setColor(Color.parseColor(sellPriceColor));
            }
        } else {
            paint.setColor(getContext().getResources().getColor(R.color.color_chart_a));
        }
        RectF rectF = new RectF(l, top, l + right, bottom);
        canvas.drawRoundRect(rectF, 8, 8, paint);
        // 画Button
        paint.setColor(Color.WHITE);
        paint.setTextSize(pant.JetSelf.hula(getContext(), 16));
        paint.setFakeBoldText(true);
        String name = sellPrice;
        Rect bound = new Rect();
        paint.getTextBounds(name, 0, name.length(), bound);
        // The price text is centered the same way as in the buy block, using this block's left
        // edge and size.
        float baseX = l + (right - (bound.right - bound.left)) / 2;  //画笔刷X起点位置
        float v = (rectF.height() - bound.height()) / 2 + bound.height();
        float baseY = top + v;  //画笔刷Y起点位置
        canvas.drawText(name, baseX, baseY, paint);

        paint.setFakeBoldText(false);
        paint.setColor(Color.parseColor(JetSelf.ventrodorsal("", "")));
        paint.setTextSize(pant.JetSelf.hula(getContext(), 12));
        Rect bound1 = new Rect();
        paint.getTextBounds(hightPriceColor, 0, hightPriceColor.length(), bound1);
        // The hightPriceColor text goes under this block, lined up with the label under the buy
        // block.
        canvas.drawText(hightPriceColor, (baseX - pant.JetSelf.hula(getContext(), 7)), bottom + pant.JetSelf.ventrodorsal(getContext(), 17), paint);

    }

    public final void drawProductName(Canvas canvas, int height) {
        float distance = pant.JetSelf.ventrodorsal(getContext(), 10);
        float x = pant.JetSelf.ventrodorsal(getContext(), 2); //画笔刷X起点位置
        float y = pant.JetSelf.ventrodorsal(getContext(), 24);  //画笔刷Y起点位置

        // The sub name is drawn first, in bold, at a fixed start point; its measured bounds in
        // bound1 later place the name, the circle and the number.
        paint.setTextSize(pant.JetSelf.hula(getContext(), 15));
        if (enabled == 0) {
            paint.setColor(Color.parseColor(JetSelf.ventrodorsal("", "")));
        } else {
            paint.setColor(Color.parseColor(JetSelf.ventrodorsal("", "")));
        }
        paint.setFakeBoldText(true);
        Rect bound1 = new Rect();
        paint.getTextBounds(productSubName, 0, productSubName.length(), bound1);
        canvas.drawText(productSubName, x, y, paint);

        paint.setFakeBoldText(false);
        paint.setColor(Color.parseColor(JetSelf.ventrodorsal("", "")));
        paint.setTextSize(pant.JetSelf.hula(getContext(), 12));
        Rect bound2 = new Rect();
        paint.getTextBounds(productName, 0, productName.length(), bound2);
        // The name starts after the sub name's width plus a small gap, on the same baseline.
        canvas.drawText(productName, (x + bound1.width() + pant.JetSelf.ventrodorsal(getContext(), 5)), y, paint);

        // The circle and the number appear only when positionNumber differs from the value
        // ventrodorsal returns for two empty arguments.
        if (!positionNumber.equals(JetSelf.ventrodorsal("", ""))) {

            y = y + pant.JetSelf.ventrodorsal(getContext(), 3);
            paint.setColor(Color.parseColor(JetSelf.ventrodorsal("", "")));
            int r = pant.JetSelf.ventrodorsal(getContext(), 9);
            // The circle's center x adds distance, both measured text widths and the radius, so
            // the circle sits past the sub name and the name.
            float baseX = distance + bound1.width() + bound2.width() + r;
            // Subtracting half the sub name's height (>> 1 halves the int) centers the circle on
            // the middle of the sub name glyphs, with y lowered slightly just above.
            canvas.drawCircle(baseX, y - (bound1.height() >> 1), r, paint);

            paint.setTextSize(pant.JetSelf.hula(getContext(), 14));
            paint.setColor(Color.parseColor(JetSelf.ventrodorsal("", "")));
            paint.setFakeBoldText(false);
            Rect bound = new Rect();
            paint.getTextBounds(positionNumber, 0, positionNumber.length(), bound);
            // The number is centered in the circle: x moves back by half its width, and the
            // baseline moves down by half its height from the circle's center.
            canvas.drawText(positionNumber, (baseX - (bound.width() >> 1)), (y - (bound1.height() >> 1) + (bound.height() >> 1)), paint);
        }

    }

    /**
     * None of the setters redraw the view, so call refresh after changing values.
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSubName(String productSubName) {
        this.productSubName = productSubName;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setSellPriceColor(String sellPriceColor) {
        this.sellPriceColor = sellPriceColor;
    }

    public void setBuyPriceColor(String buyPriceColor) {
        this.buyPriceColor = buyPriceColor;
    }

    /**
     * invalidate asks the framework to call draw again, which repaints the view with the current
     * field values.
     */
    public void refresh() {
        this.invalidate();
    }

    // 颜色以色值给出时（#RRGGBB）
    public static String colorText(int color) {
        // The mask drops the alpha byte and pads to six uppercase hex digits: 0x803366CC becomes
        // "#3366CC".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /**
     * The int overloads go through colorText, so any alpha is lost and the color parses back as
     * fully opaque.
     */
    public void setSellPriceColor(int color) {
        setSellPriceColor(colorText(color));
    }

    public void setBuyPriceColor(int color) {
        setBuyPriceColor(colorText(color));
    }

    public void setPercentColor(int color) {
        setPercentColor(colorText(color));
    }

    public void setPositionNumber(String positionNumber) {
        this.positionNumber = positionNumber;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPercentColor(String percentColor) {
        this.percentColor = percentColor;
    }

    public void setHightPriceColor(String hightPriceColor) {
        this.hightPriceColor = hightPriceColor;
    }

    public void setLowPriceColor(String lowPriceColor) {
        this.lowPriceColor = lowPriceColor;
    }

    /**
     * This value only chooses between the resource and string color branches in the drawing
     * methods.
     */
    public void setEnable(int enable) {
        this.enabled = enable;
    }
}
