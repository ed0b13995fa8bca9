/*
 * Shows one live quote row: a percentage value and a seek bar for each of three spans, each bar
 * placing the current bid inside a stored price range. setProduct loads a product's quote from
 * ProductStore, blanks every text and thumb, shows the quote through setData and asks KLineService
 * for bar data. parseData then builds the minute and hour bars, which updateMinuteView and
 * updateHourView move forward on each later quote from setData or updateRecord. The fields data,
 * minuteData, hourData and precision carry the shared state, so the minute and hour views draw
 * nothing until parseData runs after the last getKLineData.
 */
package park.association.distinction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import hyh.ph.bn.R;

import medical.QuoteData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能： 实时数据一个条目
 */
public class RiseChartView extends RelativeLayout {

    /**
     * Latest quote for the shown product; setProduct and setData replace it, and both bar updates
     * read the bid and the time from it.
     */
    public QuoteData data;
    /**
     * Rolling bars: getKLineData sets them to null, parseData rebuilds them, and the two update
     * methods change them in place on every quote.
     */
    public QuoteData minuteData;
    public QuoteData hourData;
    public int productId;//产品id
    public int typeId;//产品类型
    /**
     * Digit count used both as the comparison tolerance in NumberUtil calls and for formatting in
     * parseData; it stays 5 until setProduct reads it from the product's quote.
     */
    public int precision = 5;//精确度

    public TextView titleView1;//标题
    public TextView titleView2;//标题
    public TextView titleView3;//标题

    public TextView priceLowView;//最低价
    public TextView priceHighView;//最高价

    public TextView titleMin5View;//标题
    public TextView titleHourView;//标题
    public TextView titleDayView;//标题

    public TextView valueMin5View;//数值
    public TextView valueHourView;//数值
    public TextView valueDayView;//数值

    public TextView seek1LowView;
    public TextView seek1TitleView;
    public TextView seek1HighView;

    public TextView seek2LowView;
    public TextView seek2TitleView;
    public TextView seek2HighView;

    public TextView seek3LowView;
    public TextView seek3TitleView;
    public TextView seek3HighView;

    public SeekBar seekBar1;
    public SeekBar seekBar2;
    public SeekBar seekBar3;

    //内容布局
    public View contentLayout;

    //获取k线图数据标记
    public boolean isLoaded = false;

    /**
     * Every constructor ends in initView, so the child views and the theme are ready before any
     * setter runs.
     */
    public RiseChartView(Context context) {
        super(context);
        initView(context, null);
    }

    public RiseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RiseChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 获取 K线图数据
     */
    public void getKLineData(){
        // Setting both to null makes the two update methods return early, so no bar is drawn until
        // parseData has handled the new reply.
        minuteData = null;
        hourData = null;
        enjoy.KLineService.getInstance().requestKLine(productId, typeId, 1, 4);
    }

    /**
     * 设置ask bid 数据
     * @param value
     */
    public synchronized void setData(QuoteData value){
        // A null quote is ignored and the earlier quote and views stay as they were.
        if(value!=null) {
            data = value;
            titleView3.setText(advantage.ResUtil.getString(R.string.chart_data_price_new, value.getString(patient.StringCodec.decode("", ""))));
            seek3LowView.setText(data.getString(patient.StringCodec.decode("", "")));
            seek3HighView.setText(data.getString(patient.StringCodec.decode("", "")));

            int flag = 0;
            if(data.getString(patient.StringCodec.decode("", "")).startsWith(patient.StringCodec.decode("", ""))) {
                flag = -1;
            }else if(!data.getString(patient.StringCodec.decode("", "")).startsWith(patient.StringCodec.decode("", ""))){
                flag = 0;
            }else {
                flag = 1;
            }
            valueDayView.setText(data.getString(patient.StringCodec.decode("", "")) + patient.StringCodec.decode("", ""));
            shoulder.ThemeColors.getInstance().setTextColor(valueDayView, flag);
            // The third bar takes all three values from the same quote, so it needs no bar data
            // and moves even before parseData runs.
            updateSeekBar(roll.NumberUtil.parseFloat(value.getString(patient.StringCodec.decode("", ""))),
                    roll.NumberUtil.parseFloat(value.getString(patient.StringCodec.decode("", ""))),
                    roll.NumberUtil.parseFloat(value.getString(patient.StringCodec.decode("", ""))), seekBar3);
            // Both run on the quote stored just above and return at once while their bar is still
            // null.
            updateMinuteView();
            updateHourView();
        }
    }

    /**
     * 更新分时显示
     */
    public void updateMinuteView(){
        if(data == null || minuteData == null){
            return;
        }
        String bid = data.getString(patient.StringCodec.decode("", ""));
        float b = roll.NumberUtil.parseFloat(bid);
        // t1 is the quote's time and t2 is where the current bar ends; both are ints read from the
        // same key.
        int t1 = data.getInt(patient.StringCodec.decode("", ""));
        int t2 = minuteData.getInt(patient.StringCodec.decode("", ""));
        // Once the quote reaches the bar's end a new bar starts: all four prices become the bid,
        // and the end moves 5*60 = 300 from t2 rather than from t1, so when t1 is several bars
        // ahead each following quote starts another bar until the end passes t1.
        if(t1>=t2){
            minuteData.putString(patient.StringCodec.decode("", ""),bid);
            minuteData.putString(patient.StringCodec.decode("", ""),bid);
            minuteData.putString(patient.StringCodec.decode("", ""),bid);
            minuteData.putString(patient.StringCodec.decode("", ""),bid);
            minuteData.putInt(patient.StringCodec.decode("", ""),t2+5*60);
        }else{
            // Within the bar, the bid always becomes the latest price, and each extreme is
            // replaced only when NumberUtil finds the bid beyond it at the current precision.
            float p1 = roll.NumberUtil.parseFloat(minuteData.getString(patient.StringCodec.decode("", "")));//最低价
            float p2 = roll.NumberUtil.parseFloat(minuteData.getString(patient.StringCodec.decode("", "")));//最高价
            minuteData.putString(patient.StringCodec.decode("", ""),bid);//更新每分钟收盘价格
            if(roll.NumberUtil.isLess(b,p1,precision)){
                minuteData.putString(patient.StringCodec.decode("", ""),bid);//更新每分钟最低价格
            }
            if(roll.NumberUtil.isGreater(b,p2,precision)){
                minuteData.putString(patient.StringCodec.decode("", ""),bid);//更新每分钟最高价格
            }
        }

        seek1LowView.setText(minuteData.getString(patient.StringCodec.decode("", "")));
        seek1HighView.setText(minuteData.getString(patient.StringCodec.decode("", "")));
        float p1 = roll.NumberUtil.parseFloat(minuteData.getString(patient.StringCodec.decode("", "")));
        float p2 = roll.NumberUtil.parseFloat(minuteData.getString(patient.StringCodec.decode("", "")));
        float p3 = roll.NumberUtil.parseFloat(minuteData.getString(patient.StringCodec.decode("", "")));
        // Change from the bar's first stored price in percent, rounded to 2 places; for example b
        // = 1.2100 and p1 = 1.2000 give 0.01*100/1.2 = 0.833, shown as 0.83 with flag 1.
        float s =roll.NumberUtil.round(2,(b-p1)*100/p1);
        int flag = 0;
        if(s<0) {
            flag = -1;
        }else if(s > 0){
            flag = 1;
        }else {
            flag = 0;
        }
        // flag is taken before this step, so a value that rounds to zero is shown as 0 while still
        // keeping its earlier sign choice.
        s =roll.NumberUtil.isEqual(s, 0.0, 2) ? 0 : s;
        valueMin5View.setText(s + patient.StringCodec.decode("", ""));
        shoulder.ThemeColors.getInstance().setTextColor(valueMin5View, flag);
        // The bid is placed between p2 and p3, which must be in updateSeekBar's order of range
        // start then range end.
        updateSeekBar(b, p2, p3, seekBar1);
    }

    /**
     * 更新时K线图显示
     */
    public void updateHourView(){
        if(data == null || hourData == null){
            return;
        }
        String bid = data.getString(patient.StringCodec.decode("", ""));
        float b = roll.NumberUtil.parseFloat(bid);
        // Same steps as the minute bar, with a bar length of 60*60 = 3600.
        int t1 = data.getInt(patient.StringCodec.decode("", ""));
        int t2 = hourData.getInt(patient.StringCodec.decode("", ""));
        if(t1>=t2){
            hourData.putString(patient.StringCodec.decode("", ""), bid);
            hourData.putString(patient.StringCodec.decode("", ""), bid);
            hourData.putString(patient.StringCodec.decode("", ""), bid);
            hourData.putString(patient.StringCodec.decode("", ""), bid);
            // The hour end also moves from t2, so a long gap is caught up one hour per quote.
            hourData.putInt(patient.StringCodec.decode("", ""), t2+60*60);
        }else{
            float p1 = roll.NumberUtil.parseFloat(hourData.getString(patient.StringCodec.decode("", "")));//最低价
            float p2 = roll.NumberUtil.parseFloat(hourData.getString(patient.StringCodec.decode("", "")));//最高价
            hourData.putString(patient.StringCodec.decode("", ""), bid);//更新每小时收盘价格
            if(roll.NumberUtil.isLess(b,p1,precision)){
                hourData.putString(patient.StringCodec.decode("", ""),bid);//更新每小时最低价格
            }
            if(roll.NumberUtil.isGreater(b,p2,precision)){
                hourData.putString(patient.StringCodec.decode("", ""),bid);//更新每小时最高价格
            }
        }

        seek2LowView.setText(hourData.getString(patient.StringCodec.decode("", "")));
        seek2HighView.setText(hourData.getString(patient.StringCodec.decode("", "")));
        float p1 = roll.NumberUtil.parseFloat(hourData.getString(patient.StringCodec.decode("", "")));
        float p2 = roll.NumberUtil.parseFloat(hourData.getString(patient.StringCodec.decode("", "")));
        float p3 = roll.NumberUtil.parseFloat(hourData.getString(patient.StringCodec.decode("", "")));
        // Same percentage as the minute view, for example b = 0.99 and p1 = 1.00 give -1.0 and
        // flag -1.
        float s =roll.NumberUtil.round(2,(b-p1)*100/p1);
        int flag = 0;
        if(s<0) {
            flag = -1;
        }else if(s > 0){
            flag = 1;
        }else {
            flag = 0;
        }
        s =roll.NumberUtil.isEqual(s, 0.0, 2) ? 0 : s;
        valueHourView.setText(s + patient.StringCodec.decode("", ""));
        shoulder.ThemeColors.getInstance().setTextColor(valueHourView, flag);
        // Places the bid in this hour bar's range on the second bar.
        updateSeekBar(b, p2, p3, seekBar2);
    }

    /**
     * 设置计算的最大，最小值
     * @param b 实时数值
     * @param p2 最小值
     * @param p3 最大值
     */
    public final void updateSeekBar(float b, float p2, float p3, SeekBar seekBar) {
        // The thumb is set again on each call, since setProduct and the negative branch below
        // remove it.
        seekBar.setThumb(getResources().getDrawable(R.drawable.a_icon_chart_thum));
        // The extra factors of 100 cancel, so this is (b-p2)*100/(p3-p2); for b = 1.25, p2 = 1.20
        // and p3 = 1.30 it gives 0.05*10000/(0.10*100) = 50. If p3 equals p2 and b equals p2, 0/0
        // is NaN and Math.round gives 0.
        int percent = Math.round( (b-p2)*100*100/((p3-p2)*100) );
        // A bid below the range start hides the thumb, zero is shown as progress 1, and any other
        // value, including ones above 100, is passed on as is.
        if(percent<0){
            seekBar.setThumb(null);
        }else if(percent == 0){
            seekBar.setProgress(1);
        }else if(percent == 100){
            seekBar.setProgress(100);
        }else {
            seekBar.setProgress(percent);
        }
    }

    /**
     * 设置k线图实时数据
     */
    public void setProduct(int product, int type){
        productId = product;
        typeId = type;

        // The store must hold this product, since its quote is read at once for the precision;
        // precision is set before setData so that the first comparisons use the right digit count.
        data = spread.ProductStore.getInstance().getProduct(productId);
        //精确度
        precision = data.getInt(patient.StringCodec.decode("", ""));
        // All texts are blanked so values from the previous product don't show while the new data
        // loads.
        valueMin5View.setText(patient.StringCodec.decode("", ""));
        valueHourView.setText(patient.StringCodec.decode("", ""));
        valueDayView.setText(patient.StringCodec.decode("", ""));
        titleView3.setText(advantage.ResUtil.getString(R.string.chart_data_price_new, patient.StringCodec.decode("", "")) );
        seek1LowView.setText(patient.StringCodec.decode("", ""));
        seek1HighView.setText(patient.StringCodec.decode("", ""));
        seek2LowView.setText(patient.StringCodec.decode("", ""));
        seek2HighView.setText(patient.StringCodec.decode("", ""));
        seek3LowView.setText(patient.StringCodec.decode("", ""));
        seek3HighView.setText(patient.StringCodec.decode("", ""));

        // Thumbs stay hidden until updateSeekBar puts the drawable back for a bar.
        seekBar1.setThumb(null);
        seekBar2.setThumb(null);
        seekBar3.setThumb(null);
        // setData shows the day values from the stored quote; getKLineData then clears the bars
        // and sends the request whose reply goes to parseData.
        setData(data);
        getKLineData();
    }


    public final void initView(Context context, AttributeSet attrs) {

        //实例化布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.chart_view_rise, this, true);
        contentLayout = view.findViewById(R.id.content_layout);
        titleView1 = (TextView) view.findViewById(R.id.title_view1);
        titleView2 = (TextView) view.findViewById(R.id.title_view2);
        titleView3 = (TextView) view.findViewById(R.id.title_view3);
        priceLowView = (TextView) view.findViewById(R.id.price_low);
        priceHighView = (TextView) view.findViewById(R.id.price_high);
        titleMin5View = (TextView) view.findViewById(R.id.title_min5);
        titleHourView = (TextView) view.findViewById(R.id.title_hour);
        titleDayView = (TextView) view.findViewById(R.id.title_day);
        valueMin5View = (TextView) view.findViewById(R.id.value_min5);
        valueHourView = (TextView) view.findViewById(R.id.value_hour);
        valueDayView = (TextView) view.findViewById(R.id.value_day);

        seek1LowView = (TextView) view.findViewById(R.id.seek1_title_low);
        seek1TitleView= (TextView) view.findViewById(R.id.seek1_title);
        seek1HighView= (TextView) view.findViewById(R.id.seek1_title_high);
        seek2LowView = (TextView) view.findViewById(R.id.seek2_title_low);
        seek2TitleView= (TextView) view.findViewById(R.id.seek2_title);
        seek2HighView= (TextView) view.findViewById(R.id.seek2_title_high);
        seek3LowView = (TextView) view.findViewById(R.id.seek3_title_low);
        seek3TitleView= (TextView) view.findViewById(R.id.seek3_title);
        seek3HighView= (TextView) view.findViewById(R.id.seek3_title_high);

        seekBar1 = (SeekBar) view.findViewById(R.id.seek_bar1);
        seekBar2 = (SeekBar) view.findViewById(R.id.seek_bar2);
        seekBar3 = (SeekBar) view.findViewById(R.id.seek_bar3);

        // The theme is applied last because it touches every view found above.
        applyTheme(quietly.JetSelf.shammy);
    }

    /**
     * 设置颜色值
     * === 白天 夜晚 配色 ===
     */
    public void applyTheme(boolean nightMode){
        // Both modes give the two price labels the same color; in night mode the second and third
        // titles get a color different from the other labels.
        if(nightMode){
            titleView1.setTextColor(getResources().getColor(R.color.color_e));
            titleView2.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));
            titleView3.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));
            priceLowView.setTextColor(getResources().getColor(R.color.color_c));
            priceHighView.setTextColor(getResources().getColor(R.color.color_c));
            titleMin5View.setTextColor(getResources().getColor(R.color.color_e));
            titleHourView.setTextColor(getResources().getColor(R.color.color_e));
            titleDayView.setTextColor(getResources().getColor(R.color.color_e));
            seek1LowView.setTextColor(getResources().getColor(R.color.color_e));
            seek1TitleView.setTextColor(getResources().getColor(R.color.color_e));
            seek1HighView.setTextColor(getResources().getColor(R.color.color_e));
            seek2LowView.setTextColor(getResources().getColor(R.color.color_e));
            seek2TitleView.setTextColor(getResources().getColor(R.color.color_e));
            seek2HighView.setTextColor(getResources().getColor(R.color.color_e));
            seek3LowView.setTextColor(getResources().getColor(R.color.color_e));
            seek3TitleView.setTextColor(getResources().getColor(R.color.color_e));
            seek3HighView.setTextColor(getResources().getColor(R.color.color_e));
        }else{
            titleView1.setTextColor(getResources().getColor(R.color.color_b));
            titleView2.setTextColor(getResources().getColor(R.color.color_b));
            titleView3.setTextColor(getResources().getColor(R.color.color_b));
            priceLowView.setTextColor(getResources().getColor(R.color.color_c));
            priceHighView.setTextColor(getResources().getColor(R.color.color_c));
            titleMin5View.setTextColor(getResources().getColor(R.color.color_b));
            titleHourView.setTextColor(getResources().getColor(R.color.color_b));
            titleDayView.setTextColor(getResources().getColor(R.color.color_b));
            seek1LowView.setTextColor(getResources().getColor(R.color.color_b));
            seek1TitleView.setTextColor(getResources().getColor(R.color.color_b));
            seek1HighView.setTextColor(getResources().getColor(R.color.color_b));
            seek2LowView.setTextColor(getResources().getColor(R.color.color_b));
            seek2TitleView.setTextColor(getResources().getColor(R.color.color_b));
            seek2HighView.setTextColor(getResources().getColor(R.color.color_b));
            seek3LowView.setTextColor(getResources().getColor(R.color.color_b));
            seek3TitleView.setTextColor(getResources().getColor(R.color.color_b));
            seek3HighView.setTextColor(getResources().getColor(R.color.color_b));
        }
    }

    public void parseData(String data){
        // Null or empty input is skipped; a JSONException is caught and dropped, which leaves the
        // previous bars in place because they are replaced only after the text parses.
        if(util.CommonUtils.isNotEmpty(data)){
            try {
                JSONObject obj = new JSONObject(data);
                // New objects are made instead of editing the old ones, so each reply starts the
                // bars fresh.
                minuteData = new QuoteData();
                hourData = new QuoteData();

                // optDouble gives NaN and optInt gives 0 for missing keys, and prices are
                // formatted with the current precision, so setProduct should run before the reply
                // comes in.
                minuteData.putString(patient.StringCodec.decode("", ""),roll.NumberUtil.format(obj.optDouble(patient.StringCodec.decode("", "")),precision));
                minuteData.putString(patient.StringCodec.decode("", ""),roll.NumberUtil.format(obj.optDouble(patient.StringCodec.decode("", "")),precision));
                minuteData.putString(patient.StringCodec.decode("", ""),roll.NumberUtil.format(obj.optDouble(patient.StringCodec.decode("", "")),precision));
                minuteData.putString(patient.StringCodec.decode("", ""),roll.NumberUtil.format(obj.optDouble(patient.StringCodec.decode("", "")),precision));
                minuteData.putInt(patient.StringCodec.decode("", ""),obj.optInt(patient.StringCodec.decode("", "")));

                hourData.putString(patient.StringCodec.decode("", ""),roll.NumberUtil.format(obj.optDouble(patient.StringCodec.decode("", "")),precision));
                hourData.putString(patient.StringCodec.decode("", ""),roll.NumberUtil.format(obj.optDouble(patient.StringCodec.decode("", "")),precision));
                hourData.putString(patient.StringCodec.decode("", ""),roll.NumberUtil.format(obj.optDouble(patient.StringCodec.decode("", "")),precision));
                hourData.putString(patient.StringCodec.decode("", ""),roll.NumberUtil.format(obj.optDouble(patient.StringCodec.decode("", "")),precision));
                hourData.putInt(patient.StringCodec.decode("", ""),obj.optInt(patient.StringCodec.decode("", "")));
                // setData runs both updates again on the stored quote, and the two calls after it
                // repeat them; if data is still null all three do nothing.
                setData(this.data);
                updateMinuteView();
                updateHourView();
            }catch (JSONException e){
            }
        }
    }

    /** 推来的行情记录，按同样的键显示 */
    public void updateRecord(medical.Record record) {
        // The record's values are placed in a new QuoteData so the record goes through the same
        // setData path as a normal quote; a null record is ignored.
        if (record != null) {
            QuoteData value = new QuoteData();
            value.values = record.values;
            setData(value);
        }
    }
}
