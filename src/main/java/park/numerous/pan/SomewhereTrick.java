/*
 * Draws a quote row for one product as a custom View: a bold short name above a full name on the
 * left, an optional round badge holding the position count, and two rounded price boxes on the
 * right with a small label under each. Callers fill the public string fields through the setters
 * and then call refresh, since the setters only store values and never invalidate. Every drawing
 * step shares one Paint and changes its color, size, bold flag and style in turn, so each step
 * sets the attributes it needs before drawing. draw runs the title first, then the right-hand box,
 * then the left-hand box.
 */
package park.numerous.pan;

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

public class SomewhereTrick extends View {

    /**
     * Created by initPaint in both constructors, so it is set before draw first runs.
     */
    public Paint paint;//画笔

    public String productName = JetSelf.ventrodorsal("", "");//产品全名
    public String productSubName = JetSelf.ventrodorsal("", "");//产品简称
    public String sellPrice = JetSelf.ventrodorsal("", "");//卖入价格
    public String buyPrice = JetSelf.ventrodorsal("", "");//平仓价格
    public String sellPriceColor = JetSelf.ventrodorsal("", "");//卖入颜色
    public String buyPriceColor = JetSelf.ventrodorsal("", "");//平仓颜色
    public String positionNumber = JetSelf.ventrodorsal("", "");//持仓合数
    public String percent = JetSelf.ventrodorsal("", "");//涨跌幅度
    public String percentColor = JetSelf.ventrodorsal("", "");//涨跌幅度颜色
    public String hightPriceColor=JetSelf.ventrodorsal("", "");
    public String lowPriceColor=JetSelf.ventrodorsal("", "");
    /**
     * Zero picks the first title color and, where a box color string is set, the chart_c resource
     * in place of that string; any other value uses the given color strings.
     */
    public int enable=0;

    public SomewhereTrick(Context context) {
        super(context);
        initPaint();
    }

    public SomewhereTrick(Context context, AttributeSet attrs) {
        super(context,attrs);
        initPaint();
    }

    public final void initPaint(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    /**
     * Drawing happens here rather than in onDraw, after the base View content, and reads the
     * current width and height on each pass.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int width = getWidth();
        int height = getHeight();

        drawTitle(canvas, height);
        drawBuy(canvas, width, height);
        drawSell(canvas, width, height);
        drawExtra(canvas);
    }

    public final void drawExtra(Canvas canvas){

    }

    public final void drawTitle(Canvas canvas, int height){

        float radiusPadding = pant.JetSelf.ventrodorsal(getContext(), 10);
        float leftPadding = pant.JetSelf.ventrodorsal(getContext(), 2);
        paint.setTextSize(pant.JetSelf.hula(getContext(), 17));
        // Color.parseColor throws IllegalArgumentException if the string is not a valid color.
        if(enable==0){
            paint.setColor(Color.parseColor(JetSelf.ventrodorsal("","")));
        }else{
            paint.setColor(Color.parseColor(JetSelf.ventrodorsal("","")));
        }
        paint.setFakeBoldText(true);
        //简写
        Rect bounds = new Rect();
        paint.getTextBounds(productSubName, 0, productSubName.length(), bounds);
        int sWidth =bounds.width();
        // Centers two lines of the short-name text height in the view and takes the baseline of
        // the first; for height 100 and text height 20, (100-40)>>1 is 30, so y is 50.
        float y = ((height-bounds.height()*2)>>1)+bounds.height();

        // The short name is lifted a little above y, while the full name below goes at y plus its
        // own text height plus radiusPadding.
        canvas.drawText(productSubName, leftPadding, y-pant.JetSelf.ventrodorsal(getContext(), 5), paint);

        paint.setFakeBoldText(false);
        paint.setColor(Color.parseColor(JetSelf.ventrodorsal("","")));
        paint.setTextSize(pant.JetSelf.hula(getContext(), 13));
        //全称
        Rect nameBounds = new Rect();
        paint.getTextBounds(productName, 0, productName.length(), nameBounds);
        float pWidth = nameBounds.height();
        canvas.drawText(productName, leftPadding, y+ pWidth +radiusPadding, paint);
        // The badge is drawn only when positionNumber differs from the value every field starts
        // with; a null positionNumber throws here.
        if(!positionNumber.equals(JetSelf.ventrodorsal("",""))) {
            float radius = pant.JetSelf.ventrodorsal(getContext(), 9);
            float marginLeft = leftPadding;
            float marginTop = pant.JetSelf.ventrodorsal(getContext(), 3);
            // The circle sits just right of the short name: leftPadding, the text width, another
            // leftPadding, then the radius; with padding 4, width 50 and radius 18 the center x is
            // 76.
            float centerX = marginLeft + sWidth+leftPadding + radius;
            float centerY = y-marginTop - (bounds.height()>>1);
            paint.setColor(Color.parseColor(JetSelf.ventrodorsal("","")));
            canvas.drawCircle(centerX, centerY, radius, paint);
            //写持仓合数
            paint.setTextSize(pant.JetSelf.hula(getContext(), 14));
            paint.setColor(Color.parseColor(JetSelf.ventrodorsal("","")));
            paint.setFakeBoldText(false);
            Rect holdBound = new Rect();
            paint.getTextBounds(positionNumber, 0, positionNumber.length(), holdBound);
            // x is centerX minus half the count's width and y is centerY plus half its height, so
            // the count lands roughly centered in the circle.
            canvas.drawText(positionNumber, sWidth +leftPadding+ radius+leftPadding - (holdBound.width()>>1), y -marginTop -(bounds.height()>>1) + (holdBound.height()>>1), paint);
        }
    }

    public final void drawBuy(Canvas canvas, int width, int height){
        // Integer division runs before the multiply by 1.0, so the fraction is dropped: width 1000
        // gives 269000/375 = 717, not 717.33.
        float left = (float) (width * 269 / 375 * 1.0);
        float top = pant.JetSelf.ventrodorsal(getContext(), 12);
        float textSpace = pant.JetSelf.ventrodorsal(getContext(), 19);
        float buyW = pant.JetSelf.ventrodorsal(getContext(), 90);
        float buyH = pant.JetSelf.ventrodorsal(getContext(), 30);
        RectF rectBuy = new RectF(left, top, left + buyW, top + buyH);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // A color string other than the starting value is used only when enable is non-zero; with
        // enable 0 the box takes chart_c instead, and with no color set it takes chart_b.
        if(!buyPriceColor.equals(JetSelf.ventrodorsal("",""))) {
            if(enable==0){
                paint.setColor(getContext().getResources().getColor(R.color.color_chart_c));
            }else {
                // buyPriceColor must be parseable by Color.parseColor, or drawing throws.
                paint.setColor(Color.parseColor(buyPriceColor));
            }
        }else{
            paint.setColor(getContext().getResources().getColor(R.color.color_chart_b));
        }
        // The corner radii are raw pixels and are not passed through the JetSelf sizing helpers
        // like the other sizes.
        canvas.drawRoundRect(rectBuy,8,8,paint);

        //绘制平仓文字
        paint.setTextSize(pant.JetSelf.hula(getContext(), 19));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setFakeBoldText(false);
        String str = buyPrice;
        Rect bounds = new Rect();
        paint.getTextBounds(str, 0, str.length(), bounds);
        // Centers the price in the box; with box width 180 and text width 100 the text starts 40
        // past left, and the baseline sits half the spare height below top plus the text height.
        float textX = left + (buyW - (bounds.right - bounds.left)) / 2;
        float textY = top + (rectBuy.height() - bounds.height()) / 2 + bounds.height();
        canvas.drawText(str, textX, textY, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setFakeBoldText(false);
        paint.setColor(Color.parseColor(JetSelf.ventrodorsal("","")));
        paint.setTextSize(pant.JetSelf.hula(getContext(), 13));
        bounds = new Rect();
        // The label text is the lowPriceColor string, drawn in size-13 text slightly left of the
        // price and textSpace below the box bottom.
        paint.getTextBounds(lowPriceColor, 0, lowPriceColor.length(), bounds);
        canvas.drawText(lowPriceColor, textX-pant.JetSelf.hula(getContext(), 7), top + buyH + textSpace, paint);
    }

    public final void drawSell(Canvas canvas, int width, int height){
        // Uses the same truncating integer math as drawBuy, at 163/375 of the width, so this box
        // sits left of the buy box.
        float left = (float) (width * 163 / 375 * 1.0);
        float buyW = pant.JetSelf.ventrodorsal(getContext(), 90);
        // The values are swapped relative to drawBuy: here textSpace gives the box height and buyH
        // the label gap, so both boxes and both labels end up at the same heights.
        float buyH =pant.JetSelf.ventrodorsal(getContext(), 19);
        float top = pant.JetSelf.ventrodorsal(getContext(), 12);
        float textSpace = pant.JetSelf.ventrodorsal(getContext(), 30);

        // No setStyle call here, so the box keeps the FILL style left by drawBuy; the color choice
        // follows the same enable rules as the buy box, with chart_a as the fallback.
        if(!sellPriceColor.equals(JetSelf.ventrodorsal("",""))) {
            if(enable==0){
                paint.setColor(getContext().getResources().getColor(R.color.color_chart_c));
            }else {
                paint.setColor(Color.parseColor(sellPriceColor));
            }
        }else{
            paint.setColor(getContext().getResources().getColor(R.color.color_chart_a));
        }
        RectF rectSell = new RectF(left, top, left + buyW, top + textSpace);
        canvas.drawRoundRect(rectSell, 8, 8,paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(pant.JetSelf.hula(getContext(), 19));
        paint.setFakeBoldText(false);
        String str = sellPrice;
        Rect bounds = new Rect();
        paint.getTextBounds(str, 0, str.length(), bounds);
        float textX = left + (buyW - (bounds.right - bounds.left)) / 2;
        float textY = top + (rectSell.height() - bounds.height()) / 2 + bounds.height();
        canvas.drawText(str, textX, textY, paint);

        paint.setFakeBoldText(false);
        paint.setColor(Color.parseColor(JetSelf.ventrodorsal("","")));
        paint.setTextSize(pant.JetSelf.hula(getContext(), 13));
        bounds = new Rect();
        // The label under this box is the hightPriceColor string.
        paint.getTextBounds(hightPriceColor, 0, hightPriceColor.length(), bounds);
        canvas.drawText(hightPriceColor, textX-pant.JetSelf.hula(getContext(), 7), top + textSpace + buyH, paint);

    }

    /**
     * Like every setter here, this only stores the value; call refresh to redraw.
     */
    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setBuyPriceColor(String buyPriceColor) {
        this.buyPriceColor = buyPriceColor;
    }


    public void setEnable(int enable){
        this.enable=enable;
    }

    public void setHightPriceColor(String hightPriceColor) {
        this.hightPriceColor = hightPriceColor;
    }

    public void setLowPriceColor(String lowPriceColor) {
        this.lowPriceColor = lowPriceColor;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPercentColor(String percentColor) {
        this.percentColor = percentColor;
    }

    /**
     * Setting this back to the starting value hides the badge on the next draw.
     */
    public void setPositionNumber(String positionNumber) {
        this.positionNumber = positionNumber;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSubName(String productSubName) {
        this.productSubName = productSubName;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setSellPriceColor(String sellPriceColor) {
        this.sellPriceColor = sellPriceColor;
    }

    /**
     * Invalidates the view so draw runs again with the current field values.
     */
    public void refresh(){
        invalidate();
    }
}
