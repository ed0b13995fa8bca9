/*
 * Builds the rows of one item's information panel from repository data. The constructor looks up
 * the item's summary and calls loadData, which parses the item's detail JSON into primary,
 * entries, unit and records, or sets noData. Each fill method clears the LinearLayout it is given
 * and adds key/value rows through addRow or addThreeColumnRow, reading summary, primary or detail.
 * fillDetail calls loadSeries, which condenses the series JSON into detail. fillRatios only reads
 * detail, so it shows values only after loadSeries has run. The enabled flag picks series-based or
 * primary-based rows, and mode 6 leaves out the third row of fillDetail, the second of fillRatios
 * and the last of fillMisc.
 */
package quickly;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import data.AppState;

import hyh.ph.bn.R;

import org.json.JSONArray;
import org.json.JSONObject;

import stroke.ScreenHelper;

/**
 * Holds one item's parsed data as public fields shared by the fill methods. Every fill method
 * rebuilds its layout from scratch, so calling one again replaces its rows instead of adding to
 * them.
 */
public class ProductInfoPanel extends dead.BasePanel {

    /**
     * Identifier passed to the repository and data source in the constructor, loadData and
     * loadSeries.
     */
    public int itemId;

    public Context context;
    /**
     * Compared with 3 in loadData, where it forces noData, and with 6 in several fill methods,
     * where it leaves out rows.
     */
    public int mode;
    /**
     * Read only when a row is inflated, so a change through setDarkMode affects rows added after
     * the call, not rows already in a layout.
     */
    public boolean darkMode;

    public String placeholder = patient.StringDecoder.decode("","");

    /**
     * Set once in the constructor from the product repository; when it is null, loadData sets
     * noData and every fill method returns without touching its layout.
     */
    public medical.DataRecord summary;
    /**
     * Created empty in the constructor and refilled by loadData, which clears it before each parse
     * so keys from an earlier load do not survive.
     */
    public medical.DataRecord primary;
    /**
     * Parsed list from loadSeries; it is cleared only just before a successful parse, so earlier
     * contents stay when noData is set or the JSON is invalid.
     */
    public comprehensive.DataRecordList series;
    /**
     * Rebuilt as a new record on every loadSeries call; it stays null until loadSeries first runs,
     * which fillRatios checks for.
     */
    public medical.DataRecord detail; // 处理后数据
    /**
     * True when loadData skipped loading; loadSeries then neither fetches the series nor adds
     * placeholder values.
     */
    public boolean noData = false;
    /**
     * Array read from the detail JSON; loadData sets it to an empty array when noData is set, and
     * fillSchedule joins it into one text block.
     */
    public JSONArray entries; //交易日
    /**
     * Array read from the detail JSON for fillMisc; loadData does not reset it when noData is set,
     * and formatRecords treats null as empty.
     */
    public JSONArray records;

    /**
     * Copied from the product repository in the constructor; it picks whether fillDetail and
     * fillRatios use series data in detail or fields of primary.
     */
    public boolean enabled = false;

    /**
     * Set by loadSeries to true when the series has more than one element; fillDetail then shows
     * three-column rows holding the multi-line text loadSeries built.
     */
    public boolean multiple = false; // 多个lot

    /**
     * Passed to scale for every series value copied into detail.
     */
    public boolean scaled = false; //缩放
    /**
     * Read from primary in loadData; when it is non-empty the formatting methods append it and use
     * the city format strings, otherwise the over-city ones.
     */
    public String unit = "";

    /**
     * The order matters: primary and series must exist before loadData runs, because loadData
     * clears and fills primary, and summary must be fetched first because loadData tests it for
     * null.
     */
    public ProductInfoPanel(Context context, int itemId, int mode) {
        this.itemId = itemId;
        this.context = context;
        this.mode = mode;
        enabled = spread.ProductRepository.getInstance().isEnabled();
        primary = new medical.DataRecord();
        series = new comprehensive.DataRecordList();
        summary = spread.ProductRepository.getInstance().getProduct(this.itemId);
        loadData();
    }
    /**
     * Sets noData and an empty entries array and returns when the app status is 0, summary is
     * null, mode is 3 or a summary number equals 3. Otherwise it fetches the detail JSON and fills
     * primary, entries, unit and records from it.
     */
    public final void loadData() {
        if(AppState.getInstance().getStatus()==0 || summary==null || mode ==  3 || summary.getNumber(patient.StringDecoder.decode("","")) == 3){
            noData = true;
            entries = new JSONArray();
            return;
        }
        // Cleared here so a panel that earlier had no data loads normally on a later call.
        noData = false;
        String json = recover.ProductDataSource.getInstance().getDetail(this.itemId);
        try {
            // An invalid string leaves primary, entries, unit and records as they were before the
            // call.
            if(result.JsonHelper.isValid(json)){
                JSONObject jsonRoot = new JSONObject(json);
                // Any exception from the parse or from a missing array is swallowed below, so
                // values already assigned by this point stay. For example, if the entries array is
                // missing, primary is filled but unit and records keep their earlier values.
                primary.clear();
                result.JsonHelper.fillRecord(primary,jsonRoot);
                entries = jsonRoot.getJSONArray(patient.StringDecoder.decode("",""));
                unit = primary.getString(patient.StringDecoder.decode("",""));
                records = jsonRoot.getJSONArray(patient.StringDecoder.decode("",""));
            }
        }catch (Exception e){

        }
    }

    /**
     * Clears the layout and adds up to three rows. With enabled set, it reloads the series through
     * loadSeries and reads detail; otherwise it reads primary directly. It returns without
     * changing the layout when summary or primary is null.
     */
    public void fillDetail(LinearLayout layout) {
        if(summary==null || primary==null){
            return;
        }
        layout.removeAllViews();
        if (enabled) {
            // Run on every call so detail and multiple reflect the current series before the rows
            // below read them; loadSeries always assigns a new detail, so detail is non-null
            // below.
            loadSeries();

            if (multiple) {
                addThreeColumnRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title3_sub1), detail.getString(patient.StringDecoder.decode("","")), detail.getString(patient.StringDecoder.decode("","")));
            } else {
                // The unit choice only changes the format resource. In this branch the value is
                // always followed by two spaces and the unit, so the argument is never empty and
                // formatValue always applies the format, even when the field is missing.
                String total = !TextUtils.isEmpty(unit) ?
                        formatValue(detail.getString(patient.StringDecoder.decode("","")) + "  " + unit, R.string.property_margin_city_value) :
                        formatValue(detail.getString(patient.StringDecoder.decode("","")) + "  " + unit, R.string.property_margin_over_city_value);
                addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title3_sub1), total);
            }
            // When this field is non-empty, its value is stored under a decoded key in detail
            // before the next row reads detail.
            if(detail.getString(patient.StringDecoder.decode("","")) != null && detail.getString(patient.StringDecoder.decode("","")).length() > 0){
                detail.put(patient.StringDecoder.decode("",""), detail.getString(patient.StringDecoder.decode("","")));
            }
            // The decoded suffix is appended after formatting, so it appears even when formatValue
            // returns an empty string.
            String psample = formatValue(detail.getString(patient.StringDecoder.decode("","")), R.string.property_hedged_margin_value) + patient.StringDecoder.decode("","");
            addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title3_sub2), psample);
            if (mode != 6) {
                if (multiple) {
                    addThreeColumnRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title3_sub3), detail.getString(patient.StringDecoder.decode("","")), detail.getString(patient.StringDecoder.decode("","")));
                } else {
                    String plow = !TextUtils.isEmpty(unit) ?
                            formatValue(detail.getString(patient.StringDecoder.decode("","")) + "  " + unit, R.string.property_margin_city_value) :
                            formatValue(detail.getString(patient.StringDecoder.decode("","")) + "  " + unit, R.string.property_margin_over_city_value);
                    addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title3_sub3), plow);
                }
            }
        } else {
            // Unlike the enabled branch, this one appends the unit only when it is non-empty. With
            // an empty unit the bare field goes to formatValue, which returns an empty string for
            // a missing value.
            String psettle = !TextUtils.isEmpty(unit) ?
                    formatValue(primary.getString(patient.StringDecoder.decode("","")) + "  " + unit, R.string.property_margin_city_value) :
                    formatValue(primary.getString(patient.StringDecoder.decode("","")), R.string.property_margin_over_city_value);
            addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title3_sub1), psettle);
            if(primary.getString(patient.StringDecoder.decode("","")) != null && primary.getString(patient.StringDecoder.decode("","")).length() > 0){
                primary.put(patient.StringDecoder.decode("",""), primary.getString(patient.StringDecoder.decode("","")));
            }
            String pmaxday = formatValue(primary.getString(patient.StringDecoder.decode("","")), R.string.property_hedged_margin_value) + patient.StringDecoder.decode("","");
            addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title3_sub2), pmaxday);
            if (mode != 6) {
                String pminday = !TextUtils.isEmpty(unit) ?
                        formatValue(primary.getString(patient.StringDecoder.decode("","")) + "  " + unit, R.string.property_margin_city_value) :
                        formatValue(primary.getString(patient.StringDecoder.decode("","")), R.string.property_margin_over_city_value);
                addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title3_sub3), pminday);
            }
        }
    }
    /**
     * Returns an empty string for null or empty input instead of the formatted text, so the
     * format's surrounding words also disappear; any other value goes through
     * ResourceHelper.format with the given format resource.
     */
    public final String formatValue(String value,int fmt) {
        if (value == null || value.length()<1) {
            return "";
        }
        return advantage.ResourceHelper.format(fmt, value);
    }

    /**
     * Inflates a two-column row without attaching it, so the parent's layout parameters apply,
     * then adds it to the end of the layout. A non-zero yo is applied as the background colour
     * together with horizontal padding; 0 means no background and no padding.
     */
    public final void addTwoColumnRow(LinearLayout layout,int yo,String key, String value) {
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        View view = inflater.inflate(R.layout.chart_product_info_item1, layout, false);

        TextView v1 = (TextView)view.findViewById(R.id.product_item_view1);
        TextView v2 = (TextView)view.findViewById(R.id.product_item_view2);
        if (yo != 0) {
            view.setBackgroundColor(yo);
            // Horizontal padding of 16 times the screen density, truncated to whole pixels; for
            // example, a density of 2.0 gives 32 pixels on each side.
            int wt = (int)(ScreenHelper.getInstance().getDensity(baseContext) * 16);
            view.setPadding(wt,0,wt,0);
        }
        // Colours are fixed at inflation, so a later setDarkMode call does not recolour this row.
        if(darkMode){
            v1.setTextColor(context.getResources().getColor(R.color.color_night_657186));
            v2.setTextColor(context.getResources().getColor(R.color.color_night_CCD4E1));
        }else{
            v1.setTextColor(context.getResources().getColor(R.color.color_9198A9));
            v2.setTextColor(context.getResources().getColor(R.color.color_b));
        }
        v1.setText(key);
        v2.setText(value);

        layout.addView(view);
    }
    /**
     * Same as addTwoColumnRow but with a second value column and no background option; it returns
     * the first value view so a caller can update that cell later.
     */
    public final TextView addThreeColumnRow(LinearLayout layout,String key, String value, String value2) {
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        View view = inflater.inflate(R.layout.chart_product_info_item4, layout, false);

        TextView v1 = (TextView)view.findViewById(R.id.product_item_view1);
        TextView v2 = (TextView)view.findViewById(R.id.product_item_view2);
        TextView v3 = (TextView)view.findViewById(R.id.product_item_view3);
        if(darkMode){
            v1.setTextColor(context.getResources().getColor(R.color.color_night_657186));
            v2.setTextColor(context.getResources().getColor(R.color.color_night_CCD4E1));
            v3.setTextColor(context.getResources().getColor(R.color.color_night_CCD4E1));
        }else{
            v1.setTextColor(context.getResources().getColor(R.color.color_9198A9));
            v2.setTextColor(context.getResources().getColor(R.color.color_b));
            v3.setTextColor(context.getResources().getColor(R.color.color_b));
        }
        v1.setText(key);
        v2.setText(value);
        v3.setText(value2);

        layout.addView(view);
        return v2;
    }
    /**
     * Adds three rows: a name formatted from two summary fields, then two primary fields. The last
     * field is passed on without nonEmpty.
     */
    public void fillProduct(LinearLayout layout) {
        if(summary==null || primary==null){
            return;
        }
        layout.removeAllViews();
        String pname = advantage.ResourceHelper.format(R.string.property_proname_title, summary.getString(patient.StringDecoder.decode("","")), summary.getString(patient.StringDecoder.decode("","")));
        addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title1_sub1), pname);
        String ptrading = nonEmpty(primary.getString(patient.StringDecoder.decode("","")));
        addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title1_sub2), ptrading);
        String psettlement = primary.getString(patient.StringDecoder.decode("",""));
        addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title1_sub3), psettlement);
    }
    /**
     * With enabled set and detail present, it shows two numbers, each a field divided by the last
     * value, times 100 and cut to an integer. For example, last "200" and max "250" give 250 * 100
     * / 200 = 125. Without enabled, each row shows the fixed empty-value string.
     */
    public void fillRatios(LinearLayout layout) {
        if(summary==null || primary==null){
            return;
        }
        layout.removeAllViews();
        if (enabled) {
            // detail is only set by loadSeries, which only fillDetail calls, so this method adds
            // no rows while enabled is true and fillDetail has not run yet.
            if (detail != null) {
                String last = detail.getString(patient.StringDecoder.decode("",""));
                String max =  detail.getString(patient.StringDecoder.decode("",""));
                String min =  detail.getString(patient.StringDecoder.decode("",""));
                float flast = 0.0f;float fmax = 0.0f;
                float fmin = 0.0f;

                flast = roll.NumberUtil.parseFloat(last);
                fmax = roll.NumberUtil.parseFloat(max);
                fmin = roll.NumberUtil.parseFloat(min);

                // The cast cuts the fraction toward zero; for example, 1000 * 100 / 300 = 333.33
                // becomes 333.
                int lmax = (int)(fmax * 100.0f / flast);
                String line = lmax +patient.StringDecoder.decode("","");
                addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title6_sub1), line);
                if (mode != 6) {
                    int lmin = (int)(fmin * 100.0f / flast);
                    String line2 = lmin +patient.StringDecoder.decode("","");
                    addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title6_sub2), line2);
                }
            }
        }else{
            // The same resource string serves as the empty value in fillMisc, fillSchedule and
            // formatRecords.
            String empty = advantage.ResourceHelper.getString(R.string.chart_info_title7_sub5);
            addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title6_sub1), empty);
            if (mode != 6) {
                addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title6_sub2), empty);
            }
        }
    }
    /**
     * Treats the input as a count of minutes and splits it into hours and minutes for the
     * chart_info_title5_sub6 format. Null, empty or non-numeric input returns a decoded string
     * instead.
     */
    public final String formatDuration(String time){
        if (time == null ||time.length()<1 ||  !result.JsonHelper.isNumeric(time)) {
            return patient.StringDecoder.decode("","");
        }
        int start = Integer.parseInt(time);
        int hour = 0;
        int minute = 0;
        // Whole hours take this path. For example, "480" gives 8 hours, and since 8 is under 10 it
        // gets the decoded prefix.
        if(start % 60 == 0){
            hour = start / 60;
            if(hour < 10){
                return advantage.ResourceHelper.format(R.string.chart_info_title5_sub6, patient.StringDecoder.decode("","")+hour, patient.StringDecoder.decode("",""));
            }else{
                return advantage.ResourceHelper.format(R.string.chart_info_title5_sub6, hour + "", patient.StringDecoder.decode("",""));
            }
        }
        // For example, "570" gives hour 9 and minute 30, which goes to the branch that prefixes
        // only the hour. "605" gives hour 10 and minute 5, which skips both checks below and falls
        // to the last return, so the minute keeps no prefix.
        hour = start / 60;
        minute = start % 60;
        // The prefix is added to both parts only when both are under 10. A minute under 10 with an
        // hour of 10 or more is never prefixed.
        if(hour<10 &&  minute<10){
            return advantage.ResourceHelper.format(R.string.chart_info_title5_sub6, patient.StringDecoder.decode("","")+hour, patient.StringDecoder.decode("","")+minute);
        }
        if(hour<10){
            // The minute is passed here as an int, while the other branches pass strings.
            return advantage.ResourceHelper.format(R.string.chart_info_title5_sub6, patient.StringDecoder.decode("","")+hour, minute);
        }
        return advantage.ResourceHelper.format(R.string.chart_info_title5_sub6, hour + "", minute + "");
    }

    /**
     *缩放
     */
    public String scale(boolean wet, String origin) {
        // Both branches parse origin and format it to two decimal places. The true branch
        // multiplies by 1.0 first.
        if (!wet) {
            return roll.NumberUtil.format(roll.NumberUtil.parseValue(origin), 2);
        }
        return roll.NumberUtil.format(roll.NumberUtil.parseValue(origin) * (1.0 * 1), 2);
    }
    /**
     * Turns each array element into a line with describeEntry and joins the lines with newlines. A
     * null or empty array gives an empty string.
     */
    public final String joinEntries(JSONArray entries) {
        if (entries == null || entries.length()<1) {
            return "";
        }
        String result = "";
        for (int index=0; index < entries.length(); ++index) {
            JSONObject k = entries.optJSONObject(index);
            String joinEntr = describeEntry(k);
            // Only non-empty descriptions are added, and only index 0 starts the result without a
            // newline. If the first description is empty, later lines still get a leading newline.
            if (joinEntr.length() > 0) {
                if (index == 0) {
                    result = joinEntr;
                } else {
                    result = result + "\n" + joinEntr;
                }
            }
        }
        return result;
    }
    /**
     * Builds one line per record and joins them with newlines. A null or empty array returns the
     * fixed empty-value string instead of an empty one.
     */
    public final String formatRecords(JSONArray records) {
        if (records == null || records.length()<1) {
            return advantage.ResourceHelper.getString(R.string.chart_info_title7_sub5);
        }
        String result = "";
        for (int index=0; index < records.length(); ++index) {
            JSONObject item = records.optJSONObject(index);
            // Here the unit is appended directly with no spaces, unlike in fillDetail.
            String pdate = !TextUtils.isEmpty(unit) ?
                    formatValue(item.optString(patient.StringDecoder.decode("","")) + unit, R.string.property_margin_city_value) :
                    formatValue(item.optString(patient.StringDecoder.decode("","")), R.string.property_margin_over_city_value);
            String today = nonEmpty(item.optString(patient.StringDecoder.decode("","")));
            // The three-space separator makes the line non-empty in every case, so the length
            // check below always passes and every record gets a line.
            String places = pdate + "   " + today + patient.StringDecoder.decode("","") + formatValue(item.optString(patient.StringDecoder.decode("","")), R.string.property_lot);
            if (places.length() > 0) {
                if (index == 0) {
                    result = places;
                } else {
                    result = result + "\n" + places;
                }
            }
        }
        return result;
    }
    /**
     * Turns null into an empty string so it can be concatenated or formatted without the literal
     * "null".
     */
    public final String nonEmpty(String value) {
        if (value == null || value.length()<1) {
            return "";
        }
        return value;
    }

    /**
     * Checks the decoded tokens in a fixed order and replaces only the first one found with the
     * matching weekday resource; later tokens in the string are left as they are. s must be
     * non-null because contains is called on it directly.
     */
    public final String replaceWeekdays(String s) {
        if (s.contains(patient.StringDecoder.decode("",""))) {
            return s.replace(patient.StringDecoder.decode("",""), advantage.ResourceHelper.getString(R.string.property_monday));
        } else if(s.contains(patient.StringDecoder.decode("",""))) {
            return s.replace(patient.StringDecoder.decode("",""), advantage.ResourceHelper.getString(R.string.property_tue));
        }else if(s.contains(patient.StringDecoder.decode("",""))) {
            return s.replace(patient.StringDecoder.decode("",""), advantage.ResourceHelper.getString(R.string.property_wed));
        }else if(s.contains(patient.StringDecoder.decode("",""))) {
            return s.replace(patient.StringDecoder.decode("",""), advantage.ResourceHelper.getString(R.string.property_thursday));
        }else if(s.contains(patient.StringDecoder.decode("",""))) {
            return s.replace(patient.StringDecoder.decode("",""), advantage.ResourceHelper.getString(R.string.property_friday));
        }else if(s.contains(patient.StringDecoder.decode("",""))) {
            return s.replace(patient.StringDecoder.decode("",""), advantage.ResourceHelper.getString(R.string.property_saturdays));
        }else if(s.contains(patient.StringDecoder.decode("",""))) {
            return s.replace(patient.StringDecoder.decode("",""), advantage.ResourceHelper.getString(R.string.property_sunday));
        }
        // Reached when no token matched; replace still runs with the last decoded token and the
        // Sunday resource, and returns s unchanged if that token is absent.
        return  s.replace(patient.StringDecoder.decode("",""), advantage.ResourceHelper.getString(R.string.property_sunday));
    }
    /**
     * Same chain as replaceWeekdays; fillMisc uses this copy and fillDuration uses the other.
     */
    public final String replaceWeekdaysAlt(String wdays) {
        if (wdays.contains(patient.StringDecoder.decode("",""))) {
            return wdays.replace(patient.StringDecoder.decode("",""), advantage.ResourceHelper.getString(R.string.property_monday));
        } else if(wdays.contains(patient.StringDecoder.decode("",""))) {
            return wdays.replace(patient.StringDecoder.decode("",""), advantage.ResourceHelper.getString(R.string.property_tue));
        }else if(wdays.contains(patient.StringDecoder.decode("",""))) {
            return wdays.replace(patient.StringDecoder.decode("",""), advantage.ResourceHelper.getString(R.string.property_wed));
        }else if(wdays.contains(patient.StringDecoder.decode("",""))) {
            return wdays.replace(patient.StringDecoder.decode("",""), advantage.ResourceHelper.getString(R.string.property_thursday));
        }else if(wdays.contains(patient.StringDecoder.decode("",""))) {
            return wdays.replace(patient.StringDecoder.decode("",""), advantage.ResourceHelper.getString(R.string.property_friday));
        }else if(wdays.contains(patient.StringDecoder.decode("",""))) {
            return wdays.replace(patient.StringDecoder.decode("",""), advantage.ResourceHelper.getString(R.string.property_saturdays));
        }else if(wdays.contains(patient.StringDecoder.decode("",""))) {
            return wdays.replace(patient.StringDecoder.decode("",""), advantage.ResourceHelper.getString(R.string.property_sunday));
        }
        return  wdays.replace(patient.StringDecoder.decode("",""), advantage.ResourceHelper.getString(R.string.property_sunday));
    }
    /**
     * Adds three rows, each wrapping a primary field in the chart_info_lot format; nonEmpty stops
     * a missing field from being formatted as "null".
     */
    public void fillStats(LinearLayout layout) {
        if(summary==null || primary==null){
            return;
        }
        layout.removeAllViews();
        String lastdata = advantage.ResourceHelper.format(R.string.chart_info_lot, nonEmpty(primary.getString(patient.StringDecoder.decode("",""))));
        addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title2_sub1), lastdata);
        String premaxday = advantage.ResourceHelper.format(R.string.chart_info_lot, nonEmpty(primary.getString(patient.StringDecoder.decode("",""))));
        addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title2_sub2), premaxday);
        String preminday = advantage.ResourceHelper.format(R.string.chart_info_lot, nonEmpty(primary.getString(patient.StringDecoder.decode("",""))));
        addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title2_sub3), preminday);
    }
    /**
     * Adds a fixed first row, two primary fields each followed by a decoded suffix, the records
     * block from formatRecords and, unless mode is 6, the weekday row.
     */
    public void fillMisc(LinearLayout layout) {
        if(summary==null || primary==null){
            return;
        }
        layout.removeAllViews();
        String pbuying = advantage.ResourceHelper.getString(R.string.property_spreads_rebate_value);
        addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title4_sub1), pbuying);
        String psampleday = nonEmpty(primary.getString(patient.StringDecoder.decode("","")))+ patient.StringDecoder.decode("",
                "");
        addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title4_sub2), psampleday);
        String pcreateday = nonEmpty(primary.getString(patient.StringDecoder.decode("","")))+patient.StringDecoder.decode(""
                ,"");
        addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title4_sub3), pcreateday);

        // records is still null if no detail JSON has loaded, and formatRecords turns that into
        // the empty-value string.
        String precords = formatRecords(records);
        addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title4_sub4), precords);

        if (mode != 6) {
            // The decoded field must be non-null for the length call; an empty value shows the
            // fixed empty-value string instead of going through replaceWeekdaysAlt.
            String duedays = primary.getString(patient.StringDecoder.decode("","")).length()>0? replaceWeekdaysAlt(primary.getString(patient.StringDecoder.decode("",""))) : advantage.ResourceHelper.getString(R.string.chart_info_title7_sub5);
            addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title4_sub5), duedays);
        }
    }
    /**
     * Fetches and parses the series unless noData is set, then rebuilds detail from it. The first
     * element supplies four scaled values. Every element's value under one decoded key is stored
     * in turn, so the last one wins. With several elements, multi-line text is also built and
     * stored.
     */
    public final void loadSeries(){
        // Invalid JSON or a parse exception leaves series as it was, so detail is then built from
        // earlier contents.
        if (!noData) {
            String json = recover.ProductDataSource.getInstance().getSeries(this.itemId);
            try {
                if(result.JsonHelper.isValid(json)){
                    JSONArray jsonRoot = new JSONArray(json);
                    series.clear();
                    result.JsonHelper.fillList(series,jsonRoot);
                }
            }catch (Exception e){

            }
        }
        // A new record is assigned on every call, so values from an earlier call never carry over.
        detail = new medical.DataRecord();
        if (series.size() > 0) {
            // multiple is only assigned when the series has elements, so with an empty series it
            // keeps its earlier value.
            multiple = series.size() > 1;
            String lots = advantage.ResourceHelper.getString(R.string.property_lots_range);
            String dates = advantage.ResourceHelper.getString(R.string.property_margin_range);
            String times = advantage.ResourceHelper.getString(R.string.property_margin_range);
            for (int i = 0; i < series.size(); i++) {
                medical.DataRecord info = series.get(i);
                // Only the first element fills these four fields, so with several elements they
                // show the first element's scaled values.
                if (i == 0) {
                    detail.put(patient.StringDecoder.decode("",""),scale(scaled,info.getString(patient.StringDecoder.decode("",""))));
                    detail.put(patient.StringDecoder.decode("",""),scale(scaled,info.getString(patient.StringDecoder.decode("",""))));
                    detail.put(patient.StringDecoder.decode("",""),scale(scaled,info.getString(patient.StringDecoder.decode("",""))));
                    detail.put(patient.StringDecoder.decode("",""),scale(scaled,info.getString(patient.StringDecoder.decode("",""))));
                }
                if (multiple) {
                    // The last element is written in a different layout from the others: the lots
                    // label and one field, instead of two fields around the label.
                    if (i == (series.size() - 1)) {
                        lots = lots + "\n" + advantage.ResourceHelper.getString(R.string.property_lots)+patient.StringDecoder.decode("",
                                "")+info.getString(patient.StringDecoder.decode("",""));
                    } else {
                        lots = lots + "\n" +info.getString(patient.StringDecoder.decode("",""))+patient.StringDecoder.decode("",
                                "")+advantage.ResourceHelper.getString(R.string.property_lots)+patient.StringDecoder.decode("",
                                "")+info.getString(patient.StringDecoder.decode("",""));
                    }
                    // dates and times both start from the same property_margin_range header, and
                    // each element adds one scaled line to each.
                    dates = dates + "\n" + scale(scaled,info.getString(patient.StringDecoder.decode("","")));
                    times = times + "\n" + scale(scaled,info.getString(patient.StringDecoder.decode(""
                            ,"")));
                }
                detail.put(patient.StringDecoder.decode("",""),info.getString(patient.StringDecoder.decode("","")));
            }
            // These multi-line strings are what fillDetail shows in its three-column rows when
            // multiple is true.
            if (multiple) {
                detail.put(patient.StringDecoder.decode("",""),lots);
                detail.put(patient.StringDecoder.decode("",""),dates);
                detail.put(patient.StringDecoder.decode("",""),times);
            }
        } else if (!noData) {
            detail.put(patient.StringDecoder.decode("",""),patient.StringDecoder.decode("",""));
            detail.put(patient.StringDecoder.decode("",""),patient.StringDecoder.decode("",""));
            detail.put(patient.StringDecoder.decode("",""),patient.StringDecoder.decode("",""));
        }
    }

    /**
     * Searches the element's whole JSON text, not a single field, for each decoded token in turn.
     * The first match picks the weekday resource, followed by a decoded separator and one field of
     * the element. No match gives the Sunday resource. item must be non-null, since joinEntries
     * passes optJSONObject results straight through.
     */
    public final String describeEntry(JSONObject item) {
        if (item.toString().contains(patient.StringDecoder.decode("",""))) {
            return advantage.ResourceHelper.getString(R.string.property_monday)+patient.StringDecoder.decode("",
                    "") + item.optString(patient.StringDecoder.decode("",""));
        } else if(item.toString().contains(patient.StringDecoder.decode("",""))) {
            return advantage.ResourceHelper.getString(R.string.property_tue)+patient.StringDecoder.decode("",
                    "") + item.optString(patient.StringDecoder.decode("",""));
        }else if(item.toString().contains(patient.StringDecoder.decode("",""))) {
            return advantage.ResourceHelper.getString(R.string.property_wed)+patient.StringDecoder.decode("",
                    "") + item.optString(patient.StringDecoder.decode("",""));
        }else if(item.toString().contains(patient.StringDecoder.decode("",""))) {
            return advantage.ResourceHelper.getString(R.string.property_thursday)+patient.StringDecoder.decode("",
                    "") + item.optString(patient.StringDecoder.decode("",""));
        }else if(item.toString().contains(patient.StringDecoder.decode("",""))) {
            return advantage.ResourceHelper.getString(R.string.property_friday)+patient.StringDecoder.decode("",
                    "") + item.optString(patient.StringDecoder.decode("",""));
        }else if(item.toString().contains(patient.StringDecoder.decode("",""))) {
            return advantage.ResourceHelper.getString(R.string.property_saturdays)+patient.StringDecoder.decode("",
                    "") + item.optString(patient.StringDecoder.decode("",""));
        }else if(item.toString().contains(patient.StringDecoder.decode("",""))) {
            return advantage.ResourceHelper.getString(R.string.property_sunday)+patient.StringDecoder.decode("",
                    "") + item.optString(patient.StringDecoder.decode("",""));
        }
        return  advantage.ResourceHelper.getString(R.string.property_sunday)+patient.StringDecoder.decode("",
                "") + item.optString(patient.StringDecoder.decode("",""));
    }
    /**
     * Adds the joined entries as a three-column row with an empty third column, a formatted
     * primary field, and a date row built from a seconds timestamp.
     */
    public void fillSchedule(LinearLayout layout) {
        if(summary==null || primary==null){
            return;
        }
        layout.removeAllViews();
        String pdays = joinEntries(entries);
        addThreeColumnRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title7_sub2), pdays, "");
        String ntrade = formatValue(primary.getString(patient.StringDecoder.decode("","")), R.string.property_settlement_time_value);
        addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title7_sub3), ntrade);
        String finally_line = primary.getString(patient.StringDecoder.decode("",""));
        if (TextUtils.isEmpty(finally_line)) {
            finally_line = advantage.ResourceHelper.getString(R.string.chart_info_title7_sub5);
        } else {
            // The non-empty field must be a decimal integer for parseLong. It is compared against
            // the current time in seconds.
            long last = Long.parseLong(finally_line);
            long now = System.currentTimeMillis() / 1000;
            // 两年以上视为无有效日期
            if (last <= 0 || (last - now >= 63072000)) {
                finally_line = advantage.ResourceHelper.getString(R.string.chart_info_title7_sub5);
            } else {
                // The date is formatted from a number read with getNumber under a decoded key, not
                // from the string parsed above.
                finally_line = nonEmpty(blow.DateHelper.getInstance().formatDate(primary.getNumber(patient.StringDecoder.decode("",""))));
            }
        }
        addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title7_sub4), finally_line);
    }

    /**
     * Adds three rows: a primary field, a time range built from two formatted durations, and two
     * weekday-plus-duration strings combined into one line.
     */
    public void fillDuration(LinearLayout layout) {
        if(summary==null || primary==null){
            return;
        }
        layout.removeAllViews();
        String ptrading = nonEmpty(primary.getString(patient.StringDecoder.decode("","")));
        addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title5_sub1), ptrading);
        // Each primary field goes through formatDuration, so a non-numeric value becomes the
        // decoded fallback string instead of breaking the format.
        String timedata = formatDuration(primary.getString(patient.StringDecoder.decode("","")));
        String endtime = formatDuration(primary.getString(patient.StringDecoder.decode("","")));
        String ntimedata = advantage.ResourceHelper.format(R.string.chart_info_title5_sub4, timedata, endtime);
        addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title5_sub2), ntimedata);

        // replaceWeekdays is called on the raw field, so that field must be non-null.
        String dayformart_1 = replaceWeekdays(primary.getString(patient.StringDecoder.decode("","")))+formatDuration(primary.getString(patient.StringDecoder.decode(""
                ,"")));
        String dayformart_2 = replaceWeekdays(primary.getString(patient.StringDecoder.decode("","")))+formatDuration(primary.getString(patient.StringDecoder.decode("",
                "")));
        String dayformart = advantage.ResourceHelper.format(R.string.chart_info_title5_sub5, dayformart_1, dayformart_2);
        addRow(layout, advantage.ResourceHelper.getString(R.string.chart_info_title5_sub3), dayformart);
    }

    /**
     * Adds a plain two-column row; passing 0 means no background colour and no extra padding.
     */
    public final void addRow(LinearLayout layout,String key,String value) {
        addTwoColumnRow(layout, 0, key, value);
    }

    /**
     * Only sets the flag; rows already added keep their colours until the matching fill method is
     * called again.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }
}
