/*
 * Shows a two-pane editor for chart indicator parameters. On the left is a RecyclerView of
 * indicator names; on the right, each parameter gets a row with a name, a StepEditText value, a
 * SeekBar and min/max labels. initView binds the views. initData then reads the chosen indicator
 * name from the launching Intent, builds indexNames from two string arrays, loads that indicator's
 * IndicatorParamGroup into chartIndex through recover.JetSelf.reluctate().nous, and calls
 * refreshParams to build the rows. Typed values and SeekBar drags end up in param.mDefaultVal of
 * the shared chartIndex, which the save and reset buttons write back or reload through the same
 * accessor before calling loadAd.
 */
package park.transportation.four;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import advantage.ResUtils;

import approximately.AdManager;

import campus.ClickUtils;

import data.RequestCallback;
import data.UserSession;

import equal.vote.parking.StepEditText;

import few.professional.quote.IndicatorParam;

import fundamental.opposition.japanese.workshop.IndicatorParamGroup;

import hyh.ph.bn.R;

import java.util.ArrayList;

import loose.DisplayConfig;

import on.port.before.TintTextView;

import package_.JetSelf;

import patient.StringDecoder;

import production.LogUtils;

import quietly.ChartSettings;


import roll.NumberUtils;

import sake.BaseActivity;

/**
 * initData reads listView, paramsListView, emptyView and the title views, so initView must have
 * run before it.
 */
public class ChartSetActivity extends BaseActivity {

    public static String className = ChartSetActivity.class.getSimpleName();
    /**
     * Prefix for debug log lines, made of the class's simple name between two decoded strings;
     * ParamTextWatcher and refreshParams both use it.
     */
    public static String logPrefix = StringDecoder.decode("", "") + className + StringDecoder.decode("", "");

    // title
    public TextView titleView;
    /**
     * All five views are looked up in initView; updateTitles writes text into titleView,
     * titleContent2 and titleContent3.
     */
    public TextView titleView2;
    public TextView titleView3;
    public TextView titleContent2;
    public TextView titleContent3;
    // Left list of indicators
    public RecyclerView listView;
    // Parameter list on right
    public LinearLayout paramsListView;
    // Placeholder prompt
    public TextView emptyView;
    // Save Parameters
    public LinearLayout saveParametersView;

    // Names in the list of all indexes
    public ArrayList<String> indexNames;

    // Current Selected Index
    public String currentIndex = StringDecoder.decode("", "");

    // Current position of all indicators
    public int selectedPosition = 0;

    // Current chart index
    public IndicatorParamGroup chartIndex;

    // Parameter Input Field View
    public static class ParamViews {
        /**
         * One instance is filled per parameter row in refreshParams and stored as that row's
         * SeekBar tag, so the SeekBar listener can reach the row's edit field and min label.
         */
        public TextView nameView;
        public StepEditText valueEdit;
        public SeekBar seekBar;
        public TextView minView;
        public TextView maxView;
    }

    public ChartSettings settings;

    /**
     * Created in initData; loadAd uses it to request an ad into adContainer.
     */
    public AdManager adManager;

    // 广告位
    public ViewGroup adContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chart_set;
    }

    /**
     * Get all current indicator names
     */
    public final void initIndexNames(){
        // A fresh list is built on each call, so repeated calls do not duplicate names.
        indexNames = new ArrayList<>();
        // Get the type of the primary index and add
        String[] mainK = ResUtils.getStringArray(R.array.chart_main_k_names2);
        // Main-array names come first and secondary-array names follow, so with 3 main and 4
        // secondary names, position 3 is the first secondary name.
        for (int i = 0; i < mainK.length; i++) {
            indexNames.add(mainK[i]);
        }
        // Get the category of the secondary index, add
        String[] secondK = ResUtils.getStringArray(R.array.chart_second_k_names2);
        for (int i = 0; i < secondK.length; i++) {
            indexNames.add(secondK[i]);
        }

        // Scans for currentIndex and stops at the first match, recording its position for the
        // adapter highlight and loading its group. If nothing matches, selectedPosition keeps its
        // value (0 at start) and chartIndex is not created, which refreshParams shows as the empty
        // prompt.
        int indexesLen = indexNames.size();
        for (int i = 0; i < indexesLen; i++) {
            if (currentIndex.equals(indexNames.get(i))){
                selectedPosition = i;
                // Initialize chart current index
                chartIndex = new IndicatorParamGroup();
                // Fills the new group for currentIndex with 0 as the last argument; the list click
                // handler makes the same call with the same argument.
                recover.JetSelf.reluctate().nous(currentIndex, chartIndex, 0);
                chartIndex.dump();
                return;
            }
        }
    }

    /**
     * Save parameters
     */
    public void saveParameters() {
        // A tap that ClickUtils.isFastClick flags as too quick does nothing.
        if (ClickUtils.isFastClick())
            return;

        // Each parameter's edited value, held in mDefaultVal, is compared with its bounds at two
        // decimal places. The first one out of range shows a toast with the allowed range, and
        // nothing is saved.
        if(chartIndex!=null && chartIndex.mParamList!=null && chartIndex.mParamList.size()>0){
            for (IndicatorParam param : chartIndex.mParamList) {
                if(NumberUtils.lessThanAtScale(param.mDefaultVal,param.mMin,2)|| NumberUtils.greaterThanAtScale(param.mDefaultVal,param.mMax,2) ){
                    // For one decoded indicator/parameter pair, the minimum is shown with one
                    // decimal place, in line with the special minimum that refreshParams gives
                    // that pair; other ranges show both bounds with no decimals.
                    if(StringDecoder.decode("","").equals(chartIndex.mName) && StringDecoder.decode("","").equals(param.mName)){
                        showToast(ResUtils.formatString(R.string.chart_save_parameters_error_msg, NumberUtils.format(param.mMin,1),NumberUtils.format(param.mMax,0)));
                    }else {
                        showToast(ResUtils.formatString(R.string.chart_save_parameters_error_msg, NumberUtils.format(param.mMin,0),NumberUtils.format(param.mMax,0)));
                    }
                    return;
                }
            }
        }
        // Saves with the same trailing 0 used when loading; the toast and ad request follow only
        // after the save call returns.
        recover.JetSelf.reluctate().saveIndex(chartIndex, 0);
        chartIndex.dump();

        // Prompt Save successful
        showToast(ResUtils.getString(R.string.chart_save_parameters_success));

        loadAd();
    }

    @Override
    public void initData() {
        // The indicator to open is taken from an Intent extra stored under a decoded key.
        if(getIntent()!=null){
            currentIndex = getIntent().getStringExtra(StringDecoder.decode("",""));
        }

        // Must exist before any save or reset, since both end by calling loadAd.
        adManager = new AdManager();

        // Initialize the Settings
        settings = ChartSettings.getInstance();

        // Must run before the adapter is built, because it fills indexNames and selectedPosition,
        // both of which the adapter reads.
        initIndexNames();

        // Bind Adapter
        IndexAdapter adapter = new IndexAdapter(selectedPosition,this);
        listView.setAdapter(adapter);

        // Builds the right-hand rows for chartIndex, or shows the empty prompt when no group was
        // loaded.
        refreshParams();
    }

    @Override
    public void initView() {
        listView = (RecyclerView) findViewById(R.id.list_view);
        paramsListView = (LinearLayout) findViewById(R.id.parmas_right_list_view);
        emptyView =  (TextView) findViewById(R.id.parmas_empty);
        saveParametersView = (LinearLayout) findViewById(R.id.save_parameters_view);
        adContainer = (ViewGroup) findViewById(R.id.ad_container);
        // Both buttons route to this activity's onClick, which picks the action by view id.
        findViewById(R.id.btn_save_parameters).setOnClickListener(this);
        findViewById(R.id.btn_reset_default).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_view);
        titleView2 = (TextView)findViewById(R.id.title_view2);
        titleView3 = (TextView)findViewById(R.id.title_view3);
        titleContent2 = (TextView)findViewById(R.id.title_content2);
        titleContent3 = (TextView)findViewById(R.id.title_content3);
        titleBar.setAppTitle(ResUtils.getString(R.string.chart_set_up_charts_index));
        titleBar.setLeftResource(ResUtils.getString(R.string.chart_switch_indicator_title));
        titleBar.setLeftButtonVisible(true);

        listView.setLayoutManager(new LinearLayoutManager(this));
        // Decorates list items with a JetSelf instance created for vertical orientation.
        listView.addItemDecoration(new JetSelf(this,
                RecyclerView.VERTICAL));
    }

    /**
     * No orientation is requested on API level 26. On every other level, DisplayConfig's
     * orientation value 1 gives portrait and any other value gives landscape.
     */
    @Override
    public void onSetup() {
        // Setting screen orientation
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
        }else{
            if(DisplayConfig.getInstance().orientation == 1){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }else{
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }


    /**
     * Shows indexNames and keeps its own selectedPosition for the highlighted row, separate from
     * the activity field of the same name; a row click updates both.
     */
    public class IndexAdapter extends RecyclerView.Adapter {
        public int selectedPosition = 0;
        public LayoutInflater inflater;

        public IndexAdapter(int selectedPosition,Activity activity) {
            inflater = LayoutInflater.from(activity);
            this.selectedPosition = selectedPosition;
        }

        /**
         * notifyDataSetChanged rebinds every row, so the previous row loses its selected state and
         * the new one gains it.
         */
        public void setSelectedPosition(int position){
            this.selectedPosition = position;
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Reads the enclosing activity's list directly, so the item count follows any change
            // to indexNames.
            return indexNames != null ? indexNames.size() : 0;
        }

        /**
         * Returns null rather than throwing for a position outside the list.
         */
        public String getItemText(int position) {
            if(position >= 0 && position < indexNames.size()){
                return indexNames.get(position);
            }else{
                return null;
            }
        }

        public class IndexHolder extends RecyclerView.ViewHolder
        {
            public TintTextView titleText;

            /**
             * The click listener sits on item_layout, but the row position is read from
             * titleText's tag, which onBindViewHolder sets.
             */
            public IndexHolder(View itemView) {
                super(itemView);
                titleText = (TintTextView) itemView.findViewById(R.id.item_title);
                itemView.findViewById(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClick(view);
                    }
                });
            }

            public void onItemClick(View view) {
                if (ClickUtils.isFastClick())
                    return;

                // The Integer tag is the position from this row's latest binding.
                owner().selectedPosition = ((Integer) titleText.getTag());
                setSelectedPosition(owner().selectedPosition);

                // Old rows must be removed here, because refreshParams only adds rows to
                // paramsListView and never clears it.
                paramsListView.removeAllViews();
                currentIndex = getItemText(owner().selectedPosition);
                chartIndex = new IndicatorParamGroup();
                // Loads the clicked indicator into a new group exactly as initIndexNames does.
                recover.JetSelf.reluctate().nous(currentIndex, chartIndex, 0);
                chartIndex.dump();
                // refreshFromOutside just calls refreshParams on this activity.
                refreshFromOutside(ChartSetActivity.this);
            }
        }

        /**
         * Lets the holder write owner().selectedPosition and reach the activity field instead of
         * the adapter field of the same name.
         */
        final ChartSetActivity owner() {
            return ChartSetActivity.this;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.list_item_chart_index,parent, false);
            return new IndexHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IndexHolder viewHolder = (IndexHolder) holder;
            if(viewHolder.titleText != null){
                viewHolder.titleText.setText(getItemText(position));
                // The position stored here is what onItemClick reads back.
                viewHolder.titleText.setTag(position);

                // Only the row whose position equals the adapter's selectedPosition is marked
                // selected.
                if(selectedPosition == position){
                    viewHolder.titleText.setSelected(true);
                }else{
                    viewHolder.titleText.setSelected(false);
                }
            }
        }



        @Override
        public long getItemId(int position) {
            // Item ids are simply the positions.
            return position;
        }

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_save_parameters){
            saveParameters();
        }else if(view.getId() == R.id.btn_reset_default){
            resetDefault();
        }
    }

    /**
     * Rebuilds the group from its defaults for chartIndex.mName, whereas loading uses
     * currentIndex.
     */
    public void resetDefault() {
        if (ClickUtils.isFastClick())
            return;

        // The list is emptied before resetIndex refills it; the old rows are then removed and
        // rebuilt from the refilled list.
        chartIndex.mParamList.clear();
        // Setting default parameters
        recover.JetSelf.reluctate().resetIndex(chartIndex.mName, chartIndex, 0);
        chartIndex.dump();
        paramsListView.removeAllViews();
        refreshParams();

        // Reload to advertise
        loadAd();
    }
    /**
     * Picks three title strings by testing currentIndex against a chain of decoded names, where
     * the first match wins. If none match, all three views are set to the empty string.
     */
    public final void updateTitles(){
        String itemTitle = "";
        String itemTitle1 = "";
        String itemTitle2 = "";

        if (currentIndex.equals(StringDecoder.decode("",""))) {
            itemTitle = ResUtils.getString(R.string.chart_inc_bbi);
            itemTitle1 = ResUtils.getString(R.string.chart_inc_bbi_title);
            itemTitle2 = ResUtils.getString(R.string.chart_inc_bbi_value);
        }else if (currentIndex.equals(StringDecoder.decode("",""))) {
            itemTitle = ResUtils.getString(R.string.chart_inc_bool);
            itemTitle1 = ResUtils.getString(R.string.chart_inc_bool_title);
            itemTitle2 = ResUtils.getString(R.string.chart_inc_bool_value);

        } else if (currentIndex.equals(StringDecoder.decode("",""))) {
            itemTitle = ResUtils.getString(R.string.chart_inc_ma);
            itemTitle1 = ResUtils.getString(R.string.chart_inc_ma_title);
            itemTitle2 = ResUtils.getString(R.string.chart_inc_ma_value);

        } else if (currentIndex.equals(StringDecoder.decode("",""))) {
            itemTitle = ResUtils.getString(R.string.chart_inc_mike);
            itemTitle1 = ResUtils.getString(R.string.chart_inc_mike_title);
            itemTitle2 = ResUtils.getString(R.string.chart_inc_mike_value);
        } else if (currentIndex.equals(StringDecoder.decode("",""))) {
            itemTitle = ResUtils.getString(R.string.chart_inc_arbr);
            itemTitle1 = ResUtils.getString(R.string.chart_inc_arbr_title);
            itemTitle2 = ResUtils.getString(R.string.chart_inc_arbr_value);
        } else if (currentIndex.equals(StringDecoder.decode("",""))) {
            itemTitle = ResUtils.getString(R.string.chart_inc_atr);
            itemTitle1 = ResUtils.getString(R.string.chart_inc_atr_title);
            itemTitle2 = ResUtils.getString(R.string.chart_inc_atr_value);
        } else if (currentIndex.equals(StringDecoder.decode("",""))) {
            itemTitle = ResUtils.getString(R.string.chart_inc_bias);
            itemTitle1 = ResUtils.getString(R.string.chart_inc_bias_title);
            itemTitle2 = ResUtils.getString(R.string.chart_inc_bias_value);
        } else if (currentIndex.equals(StringDecoder.decode("",""))) {
            itemTitle = ResUtils.getString(R.string.chart_inc_cci);
            itemTitle1 = ResUtils.getString(R.string.chart_inc_cci_title);
            itemTitle2 = ResUtils.getString(R.string.chart_inc_cci_value);
        } else if (currentIndex.equals(StringDecoder.decode("",""))) {
            itemTitle = ResUtils.getString(R.string.chart_inc_kd);
            itemTitle1 = ResUtils.getString(R.string.chart_inc_kd_title);
            itemTitle2 = ResUtils.getString(R.string.chart_inc_kd_value);
        } else if (currentIndex.equals(StringDecoder.decode("",""))) {
            itemTitle = ResUtils.getString(R.string.chart_inc_kdj);
            itemTitle1 = ResUtils.getString(R.string.chart_inc_kdj_title);
            itemTitle2 = ResUtils.getString(R.string.chart_inc_kdj_value);
        } else if (currentIndex.equals(StringDecoder.decode("",""))) {
            itemTitle = ResUtils.getString(R.string.chart_inc_lwr);
            itemTitle1 = ResUtils.getString(R.string.chart_inc_lwr_title);
            itemTitle2 = ResUtils.getString(R.string.chart_inc_lwr_value);
        } else if (currentIndex.equals(StringDecoder.decode("",""))) {
            itemTitle =ResUtils.getString(R.string.chart_inc_macd);
            itemTitle1 = ResUtils.getString(R.string.chart_inc_macd_title);
            itemTitle2 = ResUtils.getString(R.string.chart_inc_macd_value);
        } else if (currentIndex.equals(StringDecoder.decode("",""))) {
            itemTitle = ResUtils.getString(R.string.chart_inc_rsi);
            itemTitle1 = ResUtils.getString(R.string.chart_inc_rsi_title);
            itemTitle2 = ResUtils.getString(R.string.chart_inc_rsi_value);
        } else if (currentIndex.equals(StringDecoder.decode("",""))) {
            itemTitle =ResUtils.getString(R.string.chart_inc_wr);
            itemTitle1 = ResUtils.getString(R.string.chart_inc_wr_title);
            itemTitle2 = ResUtils.getString(R.string.chart_inc_wr_value);
        }
        titleView.setText(itemTitle);
        titleContent2.setText(itemTitle1);
        titleContent3.setText(itemTitle2);
    }
    /**
     * Parameter Value Changed Listening
     */
    public class ParamTextWatcher implements TextWatcher {
        public int index;
        public IndicatorParam param;
        public SeekBar seekBar;

        /**
         * index is the row's position; a change is applied only while it lies within 0 to
         * chartIndex.mParamNum minus 1.
         */
        public ParamTextWatcher(int index, IndicatorParam param, SeekBar seekBar) {
            this.index = index;
            this.seekBar = seekBar;
            this.param = param;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Logs the calling method's name, taken from stack frame 2, together with the change
            // offsets.
            LogUtils.debug(StringDecoder.decode("",""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName() + StringDecoder.decode("","") + start + StringDecoder.decode("","") + before + StringDecoder.decode("","") + count);
            if(index >= 0 && index < chartIndex.mParamNum){
                String val = s.toString();
                // Empty text is replaced with a decoded default before parsing.
                if("".equals(val)){
                    val = StringDecoder.decode("","");
                }
                // The typed value becomes mDefaultVal, which saveParameters later range-checks and
                // saves.
                param.mDefaultVal = NumberUtils.parseDouble(val);
                int progressVal = 0;
                // To get SeekBar progress, text containing a decoded marker is parsed as a double
                // and rounded up with Math.ceil (a parsed 2.3 gives 3); any other text is parsed
                // as an int.
                if ( val.length() > 0) {
                    if(val.contains(StringDecoder.decode("",""))){
                        double doubleVal = Double.valueOf(val);
                        progressVal = (int) Math.ceil(doubleVal);
                    }else{
                        progressVal = Integer.valueOf(val);
                    }
                }

                // If mMin's string form equals a decoded value, progress is the parsed value, or 0
                // when the text equals another decoded value.
                if (String.valueOf(param.mMin).equals(StringDecoder.decode("",""))) {
                    if (s.toString().equals(StringDecoder.decode("",""))) {
                        seekBar.setProgress(0);
                    } else {
                        seekBar.setProgress(progressVal);
                    }
                } else{
                    // mMin is truncated to an int. A value above it is used directly as progress
                    // (min 5, value 12 gives 12); a value at or below it gives the value minus min
                    // (value 5 gives 0).
                    int min = (int)param.mMin;
                    LogUtils.print(StringDecoder.decode("","")+progressVal);
                    if(progressVal > min){
                        seekBar.setProgress(progressVal);
                    }else{
                        seekBar.setProgress(progressVal - min);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    /**
     * Returns without a request when the UserSession level is 0. Otherwise it asks adManager to
     * fill adContainer; both callbacks are empty, so nothing is done with the result.
     */
    public final void loadAd(){
        if(UserSession.getInstance().getLevel() == 0){
            return;
        }
        adManager.requestAd(adContainer, new RequestCallback() {
            @Override
            public void onRequest(Object reqParams) {

            }
            @Override
            public void onResult(final String uuid, final String json) {

            }
        });
    }

    /**
     * Populating and Updating Parameters List
     */
    public final void refreshParams(){
        LogUtils.debug(StringDecoder.decode("",""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName());

        updateTitles();

        // No group was loaded, so only the prompt is shown and the save bar is hidden.
        if(chartIndex == null){
            emptyView.setVisibility(View.VISIBLE);
            saveParametersView.setVisibility(View.GONE);
            return;
        }

        ArrayList<IndicatorParam> params = chartIndex.mParamList;

        // The loop runs mParamNum times and reads params by index, so mParamNum must not exceed
        // the list size; reset() is called on the group before any row is built.
        if (params.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            saveParametersView.setVisibility(View.GONE);
        } else {
            chartIndex.reset();
            for (int i = 0; i < chartIndex.mParamNum; i++) {
                final IndicatorParam param = params.get(i);
                // Each row is inflated with no parent and then appended to paramsListView.
                LinearLayout item = (LinearLayout) LayoutInflater.from(ChartSetActivity.this).inflate(R.layout.list_item_chart_index_params, null);
                ParamViews paramViews = new ParamViews();
                paramViews.nameView = (TextView) item.findViewById(R.id.index_param_name);
                paramViews.valueEdit = (StepEditText) item.findViewById(R.id.index_param_number);
                paramViews.valueEdit.setDigits(7, 4, 2);
                paramViews.seekBar = (SeekBar) item.findViewById(R.id.seek_bar);
                paramViews.minView = (TextView)item.findViewById(R.id.index_param_numbe_mins);
                paramViews.maxView = (TextView)item.findViewById(R.id.index_param_numbe_max);

                // The tag lets the listener below find this row's views from the SeekBar alone.
                paramViews.seekBar.setTag(paramViews);
                // Value Change Listening Events
                paramViews.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    // Progress is copied into the text field only between start and stop of a
                    // touch drag, so progress set by ParamTextWatcher is not written back into the
                    // field.
                    public boolean isProgressBarDragging = false;

                    /**
                     * we only update seekbar progress value to param when you finger is dragging scrollbar slider
                     */
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int analyParam, boolean b) {

                        if (isProgressBarDragging){
                            ParamViews tag = (ParamViews) seekBar.getTag();

                            // Mirrors the watcher's mapping. With the decoded min label, progress
                            // 0 writes a decoded string and any other progress writes its own
                            // number.
                            if(tag.minView.getText().toString().equals(StringDecoder.decode("",""))) {
                                if (analyParam == 0){
                                    tag.valueEdit.setText(StringDecoder.decode("",""));
                                }else{
                                    tag.valueEdit.setText(""+analyParam);
                                }
                            }else{
                                // Otherwise min is parsed from the label, and progress below min
                                // has min added: min 5 and progress 2 gives 7, while progress 8
                                // stays 8.
                                int min = Integer.valueOf(tag.minView.getText().toString());
                                LogUtils.print(StringDecoder.decode("","")+analyParam);
                                if(analyParam<min){
                                    tag.valueEdit.setText(""+(analyParam+min));
                                }else {
                                    tag.valueEdit.setText(""+analyParam);
                                }
                            }
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        //able to handle events when drag the seekbar
                        isProgressBarDragging = true;
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        isProgressBarDragging = false;
                    }
                });
                //Bindings View and Parameters
                paramViews.nameView.setText(param.mName);
                // Initial text is mDefaultVal in plain notation, and initial progress is that
                // value rounded up.
                paramViews.valueEdit.setText(NumberUtils.toPlainString(param.mDefaultVal));
                paramViews.seekBar.setMax((int)param.mMax);
                paramViews.seekBar.setProgress((int) Math.ceil(param.mDefaultVal));
                // One decoded indicator/parameter pair takes its min label and mMin from a decoded
                // string and has a field minimum of 0.1. For other parameters, the label shows
                // mMin truncated before mMin is rounded to a whole number (2.6 shows 2 and becomes
                // 3.0).
                if(StringDecoder.decode("","").equals(currentIndex) && StringDecoder.decode("","").equals(param.mName)){
                    paramViews.minView.setText(""+(StringDecoder.decode("","")));
                    param.mMin = NumberUtils.parseDouble(StringDecoder.decode("",""));
                    paramViews.valueEdit.setMin(0.1f);
                }else{
                    paramViews.minView.setText(""+(int)param.mMin);
                    param.mMin = NumberUtils.parseDouble(String.valueOf(Math.round(param.mMin)));
                    paramViews.valueEdit.setMin((float)param.mMin);
                }
                // One decoded indicator takes its max label and mMax from a decoded string and has
                // a fixed SeekBar range of 300. For others, mMax is rounded to a whole number and
                // becomes the SeekBar max; saveParameters checks against these rewritten bounds.
                if(StringDecoder.decode("","").equals(currentIndex)){
                    paramViews.maxView.setText(""+(StringDecoder.decode("","")));
                    param.mMax = NumberUtils.parseDouble(StringDecoder.decode("",""));
                    paramViews.seekBar.setMax(300);
                }else{
                    paramViews.maxView.setText(""+(int)param.mMax);
                    param.mMax = NumberUtils.parseDouble(String.valueOf(Math.round(param.mMax)));
                    paramViews.seekBar.setMax((int)param.mMax);
                }
                // The watcher is added after the initial setText, so filling the field above does
                // not trigger it.
                paramViews.valueEdit.addTextChangedListener(new ParamTextWatcher(i, param,paramViews.seekBar));
                paramsListView.addView(item);

                // These are set inside the loop, so the prompt and save bar switch only when at
                // least one row is added.
                emptyView.setVisibility(View.GONE);
                saveParametersView.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Refresh outside
     */
    public static void refreshFromOutside(ChartSetActivity chartSet) {
        // Lets code that holds only an activity reference, such as the list's click handler,
        // rebuild the parameter rows.
        chartSet.refreshParams();
    }

}
