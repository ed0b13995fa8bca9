/*
 * Displays one trading product's quote as a price bar: current price, change amount and percent, a
 * time stamp, and labelled open, close, high and low rows. It inflates a portrait or landscape
 * layout, picked by the screen_orientation attribute, and caches the child text views and trend
 * colors during init. Callers push a TickData through setTickData, or a chart-cursor candle
 * through setCursorData. Both turn a sign or comparison into -1, 0 or 1 and map it to the down,
 * flat or up color. setNightMode swaps the background and the flat color, then repaints from the
 * last stored TickData.
 */
package collective.lawn.gender.longterm;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import data.FontCache;

import hyh.ph.bn.R;

import medical.TickData;

import struggle.BtnClickListener;
import struggle.NumberFormatter;

import weekend.active.though.explode.GarageShut;

/**
 * Public fields are read and written directly. Every text view except the name views must exist in
 * both layouts, because init and the setters use them without null checks.
 */
public class ChartPriceBar extends RelativeLayout {
    public int downColor;
    /**
     * Last non-null TickData from setTickData. setPriceView reads it without a null check, and
     * setNightMode repaints from it.
     */
    public TickData mTickData;
    /**
     * 1 selects the portrait layout. Any other value selects the landscape layout, but the name
     * views are looked up only when the value is exactly 2.
     */
    public int mOrientation;
    public View mRoot;
    public int mState;
    public BtnClickListener onClickListener;
    public int upColor;
    public TextView mTvStock = null;
    public TextView mId = null;
    public TextView mTvPrice = null;
    public TextView mTvIncreNum = null;
    public TextView mTvChuKai = null;
    public TextView mTv24Height = null;
    public TextView mTv24Low = null;
    public TextView mTvClose = null;
    public TextView tvNameData = null;
    public TextView mTvSubName = null;
    /**
     * When true, setTickData updates only the name, sub name and current price, and skips the
     * change fields and the labelled price rows.
     */
    public boolean isCel = false;
    public String NULL_DATA;
    /**
     * Color for the flat case, used by colorFor. setNightMode replaces it with the night or day
     * variant.
     */
    public int quietColor;

    public ChartPriceBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Portrait is the default, so init only changes it when the attribute is present. It must
        // be set before init because init picks the layout from it.
        this.mOrientation = 1;
        this.mState = 0;
        this.NULL_DATA = patient.StringDecoder.decode("", "");
        init(context, attrs);
    }

    public ChartPriceBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mOrientation = 1;
        this.mState = 0;
        this.NULL_DATA = patient.StringDecoder.decode("", "");
        init(context, attrs);
    }

    public ChartPriceBar(Context context) {
        super(context);
        this.mOrientation = 1;
        this.mState = 0;
        this.NULL_DATA = patient.StringDecoder.decode("", "");
        init(context, null);
    }

    /**
     * Runs once from each constructor. attrs is null only for the code-only constructor, which
     * always gets the portrait layout.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ChartPriceBar2);
            int orientationIndex = R.styleable.ChartPriceBar2_screen_orientation;
            if (ta.hasValue(orientationIndex)) {
                this.mOrientation = ta.getInt(orientationIndex, 1);
            }
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout becomes this view's children and rootView is this
        // view itself. Later findViewById calls search the inflated children.
        View rootView = inflater.inflate(this.mOrientation == 1 ? R.layout.chart_price_bar_port : R.layout.chart_price_bar_land, this, true);
        this.mRoot = rootView.findViewById(R.id.chart_price_bar_root);
        this.mTvStock = (TextView) rootView.findViewById(R.id.price_new);
        this.mId = (TextView) rootView.findViewById(R.id.price_time);
        this.mTvPrice = (TextView) rootView.findViewById(R.id.price_range);
        this.mTvIncreNum = (TextView) rootView.findViewById(R.id.price_precent);
        this.mTvChuKai = (TextView) rootView.findViewById(R.id.price_open);
        this.mTv24Height = (TextView) rootView.findViewById(R.id.price_high);
        this.mTvClose = (TextView) rootView.findViewById(R.id.price_close);
        this.mTv24Low = (TextView) rootView.findViewById(R.id.price_low);
        if (this.mOrientation == 2) {
            this.tvNameData = (TextView) rootView.findViewById(R.id.product_name);
            this.mTvSubName = (TextView) rootView.findViewById(R.id.product_sub_name);
        }
        // The shared typeface is applied only when one has been loaded. Otherwise the views keep
        // the layout's font.
        if (FontCache.getInstance().typeface != null) {
            this.mTvStock.setTypeface(FontCache.getInstance().typeface);
            this.mTvPrice.setTypeface(FontCache.getInstance().typeface);
            this.mTvIncreNum.setTypeface(FontCache.getInstance().typeface);
            this.mTvChuKai.setTypeface(FontCache.getInstance().typeface);
            this.mTv24Height.setTypeface(FontCache.getInstance().typeface);
            this.mTv24Low.setTypeface(FontCache.getInstance().typeface);
            this.mTvClose.setTypeface(FontCache.getInstance().typeface);
        }
        // The up and down colors are captured once here, so colorFor keeps using them even if the
        // shared values change later. The flat color is refreshed by setNightMode.
        this.upColor = shoulder.TrendColors.getInstance().upColor;
        this.downColor = shoulder.TrendColors.getInstance().downColor;
        this.quietColor = shoulder.TrendColors.getInstance().flatColor;
        // The name view exists only in the landscape layout. The click handler reads
        // onClickListener at click time, so setBtnClickListener can be called after init.
        TextView textView = this.tvNameData;
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BtnClickListener listener = ChartPriceBar.this.onClickListener;
                    if (listener != null) {
                        listener.onBtnClick(R.id.product_name);
                    }
                }
            });
        }
    }

    /**
     * mRoot must be non-null, so call this only after construction. The icon next to the name is
     * swapped along with its text color.
     */
    public void setNightMode(boolean nightMode) {
        if (nightMode) {
            this.mRoot.setBackgroundColor(getResources().getColor(R.color.color_night_bg));
            TextView textView = this.tvNameData;
            if (textView != null) {
                textView.setTextColor(getResources().getColor(R.color.color_f));
                this.tvNameData.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.open_menu_chart_b, 0, 0, 0);
            }
            this.mId.setTextColor(getResources().getColor(R.color.color_c));
            this.quietColor = shoulder.TrendColors.getInstance().flatColorNight;
        } else {
            this.mRoot.setBackgroundColor(getResources().getColor(R.color.color_light_bg));
            TextView textView2 = this.tvNameData;
            if (textView2 != null) {
                textView2.setTextColor(getResources().getColor(R.color.color_b));
                this.tvNameData.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.a_icon_pro_more, 0, 0, 0);
            }
            this.mId.setTextColor(getResources().getColor(R.color.color_c));
            this.quietColor = shoulder.TrendColors.getInstance().flatColor;
        }
        // Repaints with the new quietColor. Nothing is redrawn if no TickData has been set yet,
        // because setTickData ignores null.
        setTickData(this.mTickData);
    }

    /**
     * Shows the candle under the chart cursor. preDayClosePrice is the reference for coloring the
     * four price rows, and decimal formats every price.
     */
    public void setCursorData(double preDayClosePrice, GarageShut data, NumberFormatter decimal) {
        // A null candle blanks the seven quote views and returns. The product name and current
        // price views are left as they are.
        if (data == null) {
            this.mId.setText(patient.StringDecoder.decode("", ""));
            this.mTvChuKai.setText(patient.StringDecoder.decode("", ""));
            this.mTvClose.setText(patient.StringDecoder.decode("", ""));
            this.mTv24Height.setText(patient.StringDecoder.decode("", ""));
            this.mTv24Low.setText(patient.StringDecoder.decode("", ""));
            this.mTvIncreNum.setText(patient.StringDecoder.decode("", ""));
            this.mTvPrice.setText(patient.StringDecoder.decode("", ""));
            return;
        }
        // The period comes from the shared chart settings, not from the candle.
        chase.ChartPeriod roundType = loose.ChartSettings.getInstance().getPeriod();
        // Period types 5, 6 and 7 show no time
        if (roundType.getType() == 5 || roundType.getType() == 6 || roundType.getType() == 7) {
            this.mId.setText("");
        } else {
            this.mId.setText(blow.TimeFormatter.getInstance().format(data.priceTime));
        }
        String priceStr = decimal.format(data.changePrice);
        // Only a strictly positive change gets the extra prefix. Zero and negative values are
        // shown as formatted.
        if (data.changePrice > 0.0d) {
            priceStr = patient.StringDecoder.decode("", "") + priceStr;
        }
        this.mTvPrice.setText(priceStr);
        setTextColor(data.changePrice, this.mTvPrice);
        String rangeStr = roll.NumberUtil.format(data.range);
        // The formatted range is matched against two special strings first. Any other result goes
        // through Double.parseDouble, which would throw if the formatter produced non-numeric
        // text.
        if (rangeStr.equals(patient.StringDecoder.decode("", "")) || rangeStr.equals(patient.StringDecoder.decode("", ""))) {
            this.mTvIncreNum.setText(patient.StringDecoder.decode("", "") + patient.StringDecoder.decode("", ""));
        } else if (Double.parseDouble(rangeStr) > 0.0d) {
            this.mTvIncreNum.setText(patient.StringDecoder.decode("", "") + rangeStr + patient.StringDecoder.decode("", ""));
        } else {
            this.mTvIncreNum.setText(rangeStr + patient.StringDecoder.decode("", ""));
        }
        // Colors by the raw range value, not the formatted text, so a tiny value that formats to
        // zero still gets the up or down color.
        setTextColor(data.range, this.mTvIncreNum);
        // Each row is colored against the previous close. With a previous close of 10, an open of
        // 10.5 gets the up color and 9.8 the down color. A previous close of 0 or less makes every
        // row flat.
        setTextColor(preDayClosePrice, data.openPrice, advantage.ResUtils.getString(R.string.chart_price_open), this.mTvChuKai, decimal);
        setTextColor(preDayClosePrice, data.lastPrice, advantage.ResUtils.getString(R.string.chart_price_close), this.mTvClose, decimal);
        setTextColor(preDayClosePrice, data.highPrice, advantage.ResUtils.getString(R.string.chart_price_high), this.mTv24Height, decimal);
        setTextColor(preDayClosePrice, data.lowPrice, advantage.ResUtils.getString(R.string.chart_price_low), this.mTv24Low, decimal);
    }

    /**
     * Fills the four labelled rows from mTickData. It is called at the end of setTickData, so
     * mTickData is never null there.
     */
    public void setPriceView() {
        this.mId.setText(blow.TimeFormatter.getInstance().format(this.mTickData.getInt(patient.StringDecoder.decode("", ""))));
        String open = advantage.ResUtils.getString(R.string.chart_price_open);
        String openStr = open + this.mTickData.getString(patient.StringDecoder.decode("", ""));
        SpannableString sp = new SpannableString(openStr);
        // Each row is one SpannableString: the label part gets a fixed parsed color, the value
        // part gets a trend color and bold (StyleSpan 1). Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor(patient.StringDecoder.decode("", ""))), 0, open.length(), 33);
        sp.setSpan(new ForegroundColorSpan(colorFor(this.mTickData.getInt(patient.StringDecoder.decode("", "")))), open.length(), openStr.length(), 33);
        sp.setSpan(new StyleSpan(1), open.length(), openStr.length(), 33);
        this.mTvChuKai.setText(sp);
        String close = advantage.ResUtils.getString(R.string.chart_price_close);
        String closeStr = close + this.mTickData.getString(patient.StringDecoder.decode("", ""));
        SpannableString sp2 = new SpannableString(closeStr);
        float val = roll.NumberUtils.toFloat(this.mTickData.getString(patient.StringDecoder.decode("", "")));
        float last = roll.NumberUtils.toFloat(this.mTickData.getString(patient.StringDecoder.decode("", "")));
        // The close value is compared with another value from the tick data. If that reference is
        // 0 or less, the row is flat. For example, 12.5 against 12.0 gives 1 (up), and 11.0
        // against 12.0 gives -1 (down).
        int type = last > 0.0f ? val > last ? 1 : val < last ? -1 : 0 : 0;
        sp2.setSpan(new ForegroundColorSpan(Color.parseColor(patient.StringDecoder.decode("", ""))), 0, close.length(), 33);
        sp2.setSpan(new ForegroundColorSpan(colorFor(type)), close.length(), closeStr.length(), 33);
        sp2.setSpan(new StyleSpan(1), close.length(), closeStr.length(), 33);
        this.mTvClose.setText(sp2);
        String high = advantage.ResUtils.getString(R.string.chart_price_high);
        String highStr = high + this.mTickData.getString(patient.StringDecoder.decode("", ""));
        SpannableString sp3 = new SpannableString(highStr);
        sp3.setSpan(new ForegroundColorSpan(Color.parseColor(patient.StringDecoder.decode("", ""))), 0, high.length(), 33);
        sp3.setSpan(new ForegroundColorSpan(colorFor(this.mTickData.getInt(patient.StringDecoder.decode("", "")))), high.length(), highStr.length(), 33);
        sp3.setSpan(new StyleSpan(1), high.length(), highStr.length(), 33);
        this.mTv24Height.setText(sp3);
        String low = advantage.ResUtils.getString(R.string.chart_price_low);
        String lowStr = low + this.mTickData.getString(patient.StringDecoder.decode("", ""));
        SpannableString sp4 = new SpannableString(lowStr);
        sp4.setSpan(new ForegroundColorSpan(Color.parseColor(patient.StringDecoder.decode("", ""))), 0, low.length(), 33);
        sp4.setSpan(new ForegroundColorSpan(colorFor(this.mTickData.getInt(patient.StringDecoder.decode("", "")))), low.length(), lowStr.length(), 33);
        sp4.setSpan(new StyleSpan(1), low.length(), lowStr.length(), 33);
        this.mTv24Low.setText(sp4);
    }

    // -1 is down, 1 is up, anything else is flat
    public int colorFor(int type) {
        // Values other than -1, 0 and 1 fall to the default and get the flat color, the same as 0.
        int color = this.quietColor;
        switch (type) {
            case -1:
                return this.downColor;
            case 0:
                return this.quietColor;
            case 1:
                return this.upColor;
            default:
                return color;
        }
    }

    /**
     * Resets to the default color first, so a reused view does not keep its previous up or down
     * color. An exact zero stays default. The colors come straight from the shared TrendColors,
     * not from the fields cached in init.
     */
    public void setTextColor(double value, TextView view) {
        view.setTextColor(shoulder.TrendColors.getInstance().defaultColor);
        if (value > 0.0d) {
            view.setTextColor(shoulder.TrendColors.getInstance().upColor);
        } else if (value < 0.0d) {
            view.setTextColor(shoulder.TrendColors.getInstance().downColor);
        }
    }

    /**
     * Builds "prefix + formatted price". The prefix uses the label color, and the number is bold
     * in the trend color from colorFor. type stays 0 (flat) when the previous close is 0 or less,
     * or when the price equals it.
     */
    public void setTextColor(double preDayClosePrice, double priceValue, String prefix, TextView view, NumberFormatter decimal) {
        int type = 0;
        if (preDayClosePrice > 0.0d) {
            if (priceValue > preDayClosePrice) {
                type = 1;
            } else if (priceValue < preDayClosePrice) {
                type = -1;
            }
        }
        String str = prefix + decimal.format(priceValue);
        SpannableString sp = new SpannableString(str);
        sp.setSpan(new ForegroundColorSpan(shoulder.TrendColors.getInstance().labelColor), 0, prefix.length(), 33);
        sp.setSpan(new ForegroundColorSpan(colorFor(type)), prefix.length(), str.length(), 33);
        sp.setSpan(new StyleSpan(1), prefix.length(), str.length(), 33);
        view.setText(sp);
    }

    /**
     * A null argument is ignored, so the last shown quote and mTickData stay in place.
     */
    public void setTickData(TickData data) {
        if (data == null) {
            return;
        }
        this.mTickData = data;
        TextView textView = this.tvNameData;
        if (textView != null) {
            textView.setText(spread.ProductHelper.getInstance().getDisplayName(this.mTickData));
        }
        TextView textView2 = this.mTvSubName;
        if (textView2 != null) {
            textView2.setText(this.mTickData.getString(patient.StringDecoder.decode("", "")));
        }
        this.mTvStock.setText(data.getString(patient.StringDecoder.decode("", "")));
        // Same mapping as colorFor, done inline. Codes other than -1 and 1 give the flat color.
        int l = this.quietColor;
        switch (data.getInt(patient.StringDecoder.decode("", ""))) {
            case -1:
                l = this.downColor;
                break;
            case 0:
                l = this.quietColor;
                break;
            case 1:
                l = this.upColor;
                break;
            default:
                l = this.quietColor;
                break;
        }
        this.mTvStock.setTextColor(l);
        if (this.isCel) {
            return;
        }
        int o = 0;
        // The change direction comes from the leading characters of the text value, not from a
        // numeric comparison. The first check decides -1, the second 1, and anything else stays 0.
        if (this.mTickData.getString(patient.StringDecoder.decode("", "")).startsWith(patient.StringDecoder.decode("", ""))) {
            o = -1;
        } else if (this.mTickData.getString(patient.StringDecoder.decode("", "")).startsWith(patient.StringDecoder.decode("", ""))) {
            o = 1;
        }
        this.mTvPrice.setText(this.mTickData.getString(patient.StringDecoder.decode("", "")));
        // Coloring is done by the shared TrendColors helper, which takes the -1, 0 or 1 direction.
        shoulder.TrendColors.getInstance().applyColor(this.mTvPrice, o);
        int p = 0;
        if (this.mTickData.getString(patient.StringDecoder.decode("", "")).startsWith(patient.StringDecoder.decode("", ""))) {
            p = -1;
        } else if (this.mTickData.getString(patient.StringDecoder.decode("", "")).startsWith(patient.StringDecoder.decode("", ""))) {
            p = 1;
        }
        // The change text gets a fixed suffix appended and is colored the same way, by its own
        // leading characters.
        this.mTvIncreNum.setText(this.mTickData.getString(patient.StringDecoder.decode("", "")) + patient.StringDecoder.decode("", ""));
        shoulder.TrendColors.getInstance().applyColor(this.mTvIncreNum, p);
        // Runs last, after mTickData has been stored, because setPriceView reads the field
        // directly.
        setPriceView();
    }

    /**
     * The listener receives R.id.product_name when the landscape name view is tapped. Passing null
     * stops the callback.
     */
    public void setBtnClickListener(BtnClickListener listener) {
        this.onClickListener = listener;
    }
}
