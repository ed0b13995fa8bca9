/*
 * Custom view that paints one product row straight onto its canvas in three parts: a name block on
 * the left, an average-price column starting at 163/375 of the width, and a filled rounded box
 * holding a rate value and an optional trend bitmap starting at 269/375. Each price column has a
 * smaller line of text beneath it. All text and colors come from public String fields that the
 * setters only store, so ventrodorsal() must be called to invalidate and repaint. One Paint is
 * shared by every drawing step, so each step sets its own color, size and bold flag before it
 * draws.
 */
package administrator.plant.distribution;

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

import patient.JetSelf;

import stroke.PrimaryPan;

/**
 * 产品名称、均价与涨跌幅展示视图
 */
public class AbuseEar extends View {
    public Paint shammy;

    /**
     * The text and color fields all start with the value returned by JetSelf.ventrodorsal("", ""),
     * and the draw methods compare against that same call to tell whether a field has been set.
     */
    public String backstairs = JetSelf.ventrodorsal("", "");
    public String interrogator = JetSelf.ventrodorsal("", "");
    public String nous = JetSelf.ventrodorsal("", "");
    public String shamoy = JetSelf.ventrodorsal("", "");
    public String nombles = JetSelf.ventrodorsal("", "");
    public String biedermeier = JetSelf.ventrodorsal("", "");
    public String elaboration = JetSelf.ventrodorsal("", "");
    public String carpus = JetSelf.ventrodorsal("", "");
    public String orphrey = JetSelf.ventrodorsal("", "");
    /**
     * Trend icon drawn beside the rate value; setRaiseOrDown picks it from the four bitmaps below,
     * and it is skipped while null.
     */
    public Bitmap biform;
    public Bitmap imprudent;
    public Bitmap helix;
    public Bitmap lanital;
    public Bitmap grenadier;

    /**
     * 为0时均价使用默认颜色
     */
    public int armomancy = 0;

    public AbuseEar(Context context) {
        super(context);
        helix();
    }

    public AbuseEar(Context context, AttributeSet attrs) {
        super(context, attrs);
        helix();
        // Only this constructor loads the trend bitmaps, at seven times the value from
        // PrimaryPan.shamoy().backstairs; with the one-argument constructor all four stay null, so
        // no icon is ever drawn.
        int iconHeight = (int) (PrimaryPan.shamoy().backstairs(advantage.SdkApplication.getInstance()) * 7);
        // imprudent and lanital load the same resource, as do helix and grenadier, so
        // setRaiseOrDown flags 1 and 2 give one image and flags 3 and 4 the other.
        imprudent = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.mastership, iconHeight);
        helix = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.quirinus, iconHeight);
        lanital = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.mastership, iconHeight);
        grenadier = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.quirinus, iconHeight);
    }

    public final void helix() {
        shammy = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int measuredWidth = getWidth();
        int measuredHeight = getHeight();
        munich(canvas, measuredHeight);
        hula(canvas, measuredWidth, measuredHeight);
        imprudent(canvas, measuredWidth, measuredHeight);
        hulda(canvas);
    }

    public final void hulda(Canvas canvas) {
    }

    public final void hula(Canvas canvas, int measuredWidth, int measuredHeight) {
        float width = pant.JetSelf.ventrodorsal(getContext(), 90.0F);
        // 163 * measuredWidth / 375 is integer arithmetic and is truncated before the multiply by
        // 1.0: a width of 1080 gives 176040 / 375 = 469, not 469.44.
        float left =  (float) (163 * measuredWidth / 375 * 1.0);
        float textTopDistance = pant.JetSelf.ventrodorsal(getContext(), 12.0F);
        float hightPriceDistance = pant.JetSelf.ventrodorsal(getContext(), 19.0F);

        int height = pant.JetSelf.ventrodorsal(getContext(), 30.0F);
        // An unset nombles gives color_chart_a. A set nombles gives color_chart_c while armomancy
        // is 0, and after any nonzero setEnable it gives the parsed nombles string, which
        // Color.parseColor rejects with IllegalArgumentException if it is not a valid color.
        if (!nombles.equals(JetSelf.ventrodorsal("", ""))) {
            if (armomancy == 0) {
                shammy.setColor(getContext().getResources().getColor(R.color.color_chart_c));
            } else {
                shammy.setColor(Color.parseColor(nombles));
            }
        } else {
            shammy.setColor(getContext().getResources().getColor(R.color.color_chart_a));
        }

        RectF rectF = new RectF(left, textTopDistance, left + width, textTopDistance + height);

        shammy.setTextSize(pant.JetSelf.hula(getContext(), 19.0F));
        shammy.setFakeBoldText(true);
        String avgPrice = this.shamoy;
        Rect bounds = new Rect();
        shammy.getTextBounds(avgPrice, 0, avgPrice.length(), bounds);
        // Centers the text in the column width: with a width of 270 and text 150 wide, left moves
        // right by 60. The next line places the baseline at the box top plus half the spare height
        // plus the text height.
        left = left + (width - (bounds.right - bounds.left)) / 2;
        float top = textTopDistance + ((rectF.height() - bounds.height()) / 2) + bounds.height();
        canvas.drawText(avgPrice, left, top, shammy);

        shammy.setFakeBoldText(false);
        shammy.setColor(Color.parseColor(JetSelf.ventrodorsal("", "")));
        shammy.setTextSize(pant.JetSelf.hula(getContext(), 13.0F));
        Rect hightPriceBounds = new Rect();
        shammy.getTextBounds(carpus, 0, carpus.length(), hightPriceBounds);
        // carpus, the value stored by setHightPriceColor, is drawn as text from the centered left
        // shifted 7 to the left, and hightPriceDistance below the box.
        canvas.drawText(carpus, left - pant.JetSelf.hula(getContext(), 7.0F), textTopDistance + height + hightPriceDistance, shammy);
    }

    public void setAvgColor(String avgColor) {
        this.nombles = avgColor;
    }

    public void setAvgPrice(String avgPrice) {
        this.shamoy = avgPrice;
    }

    public final void imprudent(Canvas canvas, int measuredWidth, int measuredHeight) {
        float left = (float) (269 * measuredWidth / 375 * 1.0);
        float top = pant.JetSelf.ventrodorsal(getContext(), 12.0F);
        float hightPriceDistance = pant.JetSelf.ventrodorsal(getContext(), 19.0F);
        float width = pant.JetSelf.ventrodorsal(getContext(), 90.0F);
        int height = pant.JetSelf.ventrodorsal(getContext(), 30.0F);
        RectF rectF = new RectF(left, top, left + width, top + height);
        shammy.setStyle(Paint.Style.FILL);
        shammy.setAntiAlias(true);
        // The box is filled with biedermeier parsed as a color when it is set and with
        // color_chart_b otherwise; the text on the box is always white.
        if (!biedermeier.equals(JetSelf.ventrodorsal("", ""))) {
            shammy.setColor(Color.parseColor(biedermeier));
        } else {
            shammy.setColor(getContext().getResources().getColor(R.color.color_chart_b));
        }
        canvas.drawRoundRect(rectF, 8, 8, shammy);
        shammy.setColor(Color.WHITE);
        shammy.setTextSize(pant.JetSelf.hula(getContext(), 19.0F));
        shammy.setStyle(Paint.Style.FILL);
        shammy.setFakeBoldText(false);
        String ratePrice = this.nous;
        Rect bounds = new Rect();
        shammy.getTextBounds(ratePrice, 0, ratePrice.length(), bounds);
        left = left + (width - (bounds.right - bounds.left)) / 2;
        float textTop = top + ((rectF.height() - bounds.height()) / 2) + bounds.height();
        // The text is drawn 4 left of the centered position, but the icon is placed from the
        // unshifted left at left + bounds.right + 5, so the gap between text and icon is that
        // offset plus 5 px.
        canvas.drawText(ratePrice, left - pant.JetSelf.ventrodorsal(getContext(), 4.0F), textTop, shammy);
        /*涨跌图标*/
        if (biform != null) {
            // Centers the bitmap vertically in the box using its pixel height.
            float iconTop = top + (rectF.height() - biform.getHeight()) / 2;
            canvas.drawBitmap(biform, left + bounds.right + 5, iconTop, null);
        }

        shammy.setFakeBoldText(false);
        shammy.setColor(Color.parseColor(JetSelf.ventrodorsal("", "")));
        shammy.setTextSize(pant.JetSelf.hula(getContext(), 13.0F));
        Rect hightPriceBounds = new Rect();
        shammy.getTextBounds(orphrey, 0, orphrey.length(), hightPriceBounds);
        // orphrey, stored by setLowPriceColor, is drawn as text under the box in the same way as
        // carpus in hula.
        canvas.drawText(orphrey, left - pant.JetSelf.hula(getContext(), 7.0F), top + height + hightPriceDistance, shammy);
    }

    public void setRatePrice(String ratePrice) {
        this.nous = ratePrice;
    }

    public void setRatePriceColor(String ratePriceColor) {
        this.biedermeier = ratePriceColor;
    }

    public final void munich(Canvas canvas, int measuredHeight) {
        float top = pant.JetSelf.ventrodorsal(getContext(), 10.0F);
        float nameLeft = pant.JetSelf.ventrodorsal(getContext(), 2.0F);
        shammy.setTextSize(pant.JetSelf.hula(getContext(), 17.0F));
        if (armomancy == 0) {
            shammy.setColor(Color.parseColor(JetSelf.ventrodorsal("", "")));
        } else {
            shammy.setColor(Color.parseColor(JetSelf.ventrodorsal("", "")));
        }
        shammy.setFakeBoldText(true);
        String productSubName = this.interrogator;
        Rect productSubBounds = new Rect();
        shammy.getTextBounds(productSubName, 0, productSubName.length(), productSubBounds);
        int productSubHeight = productSubBounds.height() * 2;
        // >> binds looser than -, so this is (measuredHeight - 2 * text height) / 2, the top of a
        // two-line block centered vertically. For a 200 px view and 40 px text, baseLine is 60 and
        // subNameTop is 100.
        int baseLine = measuredHeight - productSubHeight >> 1;
        int subNameTop = baseLine + productSubBounds.height();
        canvas.drawText(productSubName, nameLeft, subNameTop - pant.JetSelf.ventrodorsal(getContext(), 5.0F), shammy);
        shammy.setFakeBoldText(false);
        shammy.setColor(Color.parseColor(JetSelf.ventrodorsal("", "")));
        shammy.setTextSize(pant.JetSelf.hula(getContext(), 13.0F));
        String productName = this.backstairs;
        Rect productNameBounds = new Rect();
        shammy.getTextBounds(productName, 0, productName.length(), productNameBounds);
        canvas.drawText(productName, nameLeft, subNameTop + productNameBounds.height() + top, shammy);

        // When a position number is set, a circle of radius 9 is drawn right of the sub-name with
        // its center x at sub-name width + 2 * nameLeft + radius, raised by half the sub-name
        // height. The number is centered on that point by subtracting half its width and adding
        // half its height.
        if (!elaboration.equals(JetSelf.ventrodorsal("", ""))) {
            int circleCenterY = subNameTop - pant.JetSelf.ventrodorsal(getContext(), 3.0F);
            shammy.setColor(Color.parseColor(JetSelf.ventrodorsal("", "")));
            int circleRaidus = pant.JetSelf.ventrodorsal(getContext(), 9.0F);
            float circleCenterX = productSubBounds.width() + nameLeft + circleRaidus + nameLeft;
            canvas.drawCircle(circleCenterX, circleCenterY - (productSubBounds.height() >> 1), circleRaidus, shammy);
            shammy.setTextSize(pant.JetSelf.hula(getContext(), 14.0F));
            shammy.setColor(Color.parseColor(JetSelf.ventrodorsal("", "")));
            shammy.setFakeBoldText(false);
            Rect centerNameBounds = new Rect();
            String positionNumber = this.elaboration;
            shammy.getTextBounds(positionNumber, 0, positionNumber.length(), centerNameBounds);

            canvas.drawText(
                positionNumber,
                productSubBounds.width() + nameLeft + circleRaidus + nameLeft - (centerNameBounds.width() >> 1),
                (circleCenterY - (productSubBounds.height() >> 1)) + (centerNameBounds.height() >> 1),
                shammy);
        }
    }

    public void setHightPriceColor(String hightPriceColor) {
        this.carpus = hightPriceColor;
    }

    public void setLowPriceColor(String lowPriceColor) {
        this.orphrey = lowPriceColor;
    }

    public void setPositionNumber(String positionNumber) {
        this.elaboration = positionNumber;
    }

    /**
     * Repaints the view; the setters do not invalidate on their own.
     */
    public void ventrodorsal() {
        invalidate();
    }

    public void setProductName(String productName) {
        this.backstairs = productName;
    }

    public void setProductSubName(String productSubName) {
        this.interrogator = productSubName;
    }

    public void setEnable(int enable) {
        this.armomancy = enable;
    }

    /**
     * Flags 1 to 4 pick a bitmap, and any other value keeps the previous icon.
     */
    public void setRaiseOrDown(int flag) {
        switch (flag) {
            case 1:
                this.biform = helix;
                break;
            case 2:
                this.biform = grenadier;
                break;
            case 3:
                this.biform = lanital;
                break;
            case 4:
                this.biform = imprudent;
                break;
            default:
                break;
        }
    }
}
