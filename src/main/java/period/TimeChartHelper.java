/*
 * Builds the one-day intraday price chart. setData, setReferenceValues, setStartTime and
 * setTimeValue only store inputs, and invalidate turns them into chart data. invalidate makes 1440
 * minute labels from startTime, places each point in its minute slot, and sizes both y axes around
 * the previous close, or around the first in-range price when the close is missing. It then sets a
 * filled price line and an average line. The right axis shows each value as percent change from
 * preClose, read at draw time, and it goes blank without a usable close.
 */
package period;

import android.app.Activity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import angry.LineDataSet;
import army.start.distribute.folk.TimeChartView;
import hyh.ph.bn.R;
import weekend.active.rose.viewer.SignificantActor;

/**
 * 分时图的数据与样式：横轴为从开始时间起的一整天（每分钟一格），画出每分钟的价格线（带阴影）与均价线；
 * 纵轴以昨收为中线上下对称，盖住所画的价格与当日最高、最低，右轴标出相对昨收的涨跌幅
 */
public class TimeChartHelper {

    /**
     * The number of one-minute slots on the x axis, one whole day.
     */
    public static final int MINUTES = 24 * 60;

    public TimeChartView chart;
    public Activity activity;
    // 每分钟一个点（时间为秒）
    public List<SignificantActor> points = new ArrayList<>();
    public int startTime;
    public int codeId;
    public DecimalFormat format = new DecimalFormat("0.00");
    /**
     * NaN means "not given"; parse returns NaN for null or unparsable text.
     */
    public float preClose = Float.NaN;
    public float open = Float.NaN;
    public float high = Float.NaN;
    public float low = Float.NaN;

    public TimeChartHelper(TimeChartView chart, Activity activity) {
        this.chart = chart;
        this.activity = activity;
        chart.setDescription("");
        chart.setDrawBorders(true);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        // The lambda reads the format field on every call, so a later setTimeValue changes the
        // labels from the next draw on.
        chart.getAxisLeft().setValueFormatter((value, axis) -> format.format(value));
        chart.getAxisRight().setValueFormatter((value, axis) -> {
            float base = preClose;
            if (Float.isNaN(base) || base == 0f) {
                return "";
            }
            // Example: with preClose 10, a value of 10.5 gives (0.5 / 10) * 100 = "5.00%".
            // Locale.US keeps a dot as the decimal mark.
            return String.format(Locale.US, "%.2f%%", (value - base) / base * 100f);
        });
    }

    public void setData(List<?> points) {
        this.points = new ArrayList<>();
        for (Object p : points) {
            // Every element is cast to SignificantActor. Any other type throws ClassCastException
            // here and leaves points only partly filled.
            this.points.add((SignificantActor) p);
        }
    }

    /** 价格的格式（小数位数） */
    public void setTimeRange(struggle.NumberFormatter formatter) {
        setTimeValue(formatter.decimals);
    }

    /**
     * Builds the DecimalFormat pattern: digits 2 gives "0.00", and 0 or a negative value gives "0"
     * with no decimal point.
     */
    public void setTimeValue(int digits) {
        StringBuilder pattern = new StringBuilder("0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('0');
            }
        }
        format = new DecimalFormat(pattern.toString());
    }

    /** 昨收、今开、最高、最低（没有的为空） */
    public void setReferenceValues(String preClose, String open, String high, String low) {
        this.preClose = parse(preClose);
        this.open = parse(open);
        this.high = parse(high);
        this.low = parse(low);
    }

    static float parse(String value) {
        try {
            // Every exception is caught, so both null, which throws NullPointerException, and
            // malformed text map to NaN.
            return Float.parseFloat(value);
        } catch (Exception e) {
            return Float.NaN;
        }
    }

    /** 横轴从这一刻（秒）起 */
    public void setStartTime(int time) {
        startTime = time;
    }

    public void setCodeId(int codeId) {
        this.codeId = codeId;
    }

    /** 手指没按着图（没有高亮）时才跟着行情刷新 */
    public boolean canUpdate() {
        // Returns false while any value is highlighted, so a refresh can wait until the touch
        // ends.
        return !chart.valuesToHighlight();
    }

    public void invalidate() {
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.getDefault());
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < MINUTES; i++) {
            // Seconds times 1000 give epoch milliseconds, and 60L keeps the product in long. The
            // labels use the device's default time zone and locale.
            minutes.add(hm.format(new Date((startTime + i * 60L) * 1000L)));
        }
        List<law.JetSelf> prices = new ArrayList<>();
        List<law.JetSelf> averages = new ArrayList<>();
        // The center of the y range: preClose if it is known, otherwise the price of the first
        // in-range point, set in the loop below.
        float center = Float.isNaN(preClose) ? Float.NaN : preClose;
        float span = 0f;
        for (SignificantActor p : points) {
            // Seconds after startTime divided by 60 give the slot; for example, 150 s gives slot
            // 2. Points whose slot falls before 0 or past 1439 are dropped.
            int index = (int) ((p.mTime - startTime) / 60);
            if (index < 0 || index >= MINUTES) {
                continue;
            }
            if (Float.isNaN(center)) {
                center = p.mPrice;
            }
            prices.add(new law.JetSelf(p.mPrice, index));
            // span tracks the largest distance from the center, so the range is symmetric about
            // it.
            span = Math.max(span, Math.abs(p.mPrice - center));
            // An average price of zero or less counts as absent: it adds no point and does not
            // widen the span.
            if (p.mAvgPrice > 0) {
                averages.add(new law.JetSelf(p.mAvgPrice, index));
                span = Math.max(span, Math.abs(p.mAvgPrice - center));
            }
        }
        // If the center is still NaN (no preClose and no in-range points), the axes keep their
        // earlier limits.
        if (!Float.isNaN(center)) {
            for (float v : new float[]{high, low}) {
                if (!Float.isNaN(v)) {
                    span = Math.max(span, Math.abs(v - center));
                }
            }
            if (span == 0f) {
                // On a flat day the span falls back to 1% of the center. For example, center 20
                // gives a range from 19.8 to 20.2.
                span = Math.abs(center) * 0.01f;
            }
            // Both axes get the same limits, so the percent labels on the right line up with the
            // prices on the left.
            for (legacy.YAxis axis : new legacy.YAxis[]{chart.getAxisLeft(), chart.getAxisRight()}) {
                axis.setAxisMinValue(center - span);
                axis.setAxisMaxValue(center + span);
            }
        }

        List<appreciate.EntryDataSet> sets = new ArrayList<>();
        LineDataSet priceSet = new LineDataSet(prices, "price");
        priceSet.setColors(activity.getResources().getColor(R.color.color_time_line));
        priceSet.setColor(activity.getResources().getColor(R.color.color_time_shadow));
        // The price line is drawn with a filled area, with no circles and no value text.
        priceSet.setDrawFilled(true);
        priceSet.setDrawCircles(false);
        priceSet.setDrawValues(false);
        priceSet.setLineWidth(1f);
        sets.add(priceSet);
        LineDataSet averageSet = new LineDataSet(averages, "average");
        averageSet.setColors(activity.getResources().getColor(R.color.color_avg_line));
        averageSet.setDrawCircles(false);
        averageSet.setDrawValues(false);
        // Highlighting is turned off for the average line, so highlights land on the price set.
        averageSet.setHighlightEnabled(false);
        averageSet.setLineWidth(1f);
        sets.add(averageSet);
        // The price set is at index 0 and the average set at index 1 of the data.
        chart.setData(new be.EntryList(minutes, sets));
        chart.invalidate();
    }
}
