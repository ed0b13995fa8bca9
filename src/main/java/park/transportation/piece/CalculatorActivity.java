/*
 * Hosts a calculator screen for one contract: the user enters an open price, a close price and a
 * lot, and ProfitCalculator's two result strings are shown with the currency unit. initData loads
 * the contract from the intent or the store's default, then binds it after a 100 ms post.
 * bindContract records the contract's id, category, prefix and name, clears the inputs, requests
 * quotes, loads properties and fixes input filters. The registerEvents subscriptions keep the
 * current contract and a reference contract fresh and rebind when a new contract arrives on the
 * keyed topic. calculate reads the shared fields category, suffix, direction and defaultContract
 * to pick the rate and the calculator method.
 */
package park.transportation.piece;

import administrator.plant.rose.TitleBar;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import data.DisplayConfig;

import equal.detect.effectively.hear.IconView;

import hyh.ph.bn.R;

import immediate.StatusBarStyle;

import java.util.HashMap;

/**
 * initData calls titleBar, directionGroup and other views, so it depends on findViews having run
 * through initViews first.
 */
public class CalculatorActivity extends sake.BaseActivity
{

    /**
     * Created only in initData; calculate dereferences it, so a calculation before initData would
     * throw inside calculate's catch.
     */
    public stake.ProfitCalculator calculator;
    /**
     * Current contract, replaced by bindContract and by onContractUpdated; updateHeader and
     * updateProfitLoss read it.
     */
    public medical.DataItem contract = null;
    public RadioGroup directionGroup;
    public EditText openPriceEdit;
    public TextView initialMarginText;
    public EditText closePriceEdit;
    public TextView winLossLabel;
    public TextView winLossValueText;
    public TextView profitLossText;
    public TextView calculateButton;
    public TextView newPriceText;
    public TextView tradeMarginText;
    public TextView tradeMarginHint;
    public EditText lotEdit;
    public RadioButton buyRadio;
    public RadioButton askRadio;
    public TextView contractUnitText;
    public TextView proLink;
    public TitleBar titleBar;
    public RelativeLayout priceLayout;
    public View divider;
    public View line2;
    public FrameLayout summitContainer;
    public Context context = this;
    public String placeholder = patient.StringDecoder.decode("","");

    /**
     * Compared with incoming contracts in the first registerEvents handler to decide which updates
     * belong to this screen.
     */
    public int contractId;
    /**
     * Holds 6 until bindContract reads the real value; only the value 2 switches on the prefix and
     * rate logic in updateProfitLoss, loadDefaultContract and calculate.
     */
    public int category = 6;
    /**
     * Contract name from getContractName; whether it starts or ends with the app_tmp_title3 string
     * decides the rate source.
     */
    public String suffix = "";
    public String prefix = "";
    /**
     * 1 when the buy radio is checked, 2 for any other checked id; passed straight to the
     * calculator.
     */
    public int direction = 1;
    /**
     * Appended to both result texts; fillProperties overwrites it when the contract has a
     * currency-unit property.
     */
    public String unit = advantage.AppResources.getString(R.string.app_tmp_title3);
    /**
     * Read when the second subscription is built in registerEvents and when the product list
     * opens, so it must hold its value before registerEvents runs.
     */
    public String contractKey = patient.StringDecoder.decode("","");
    public ProgressBar progressBar;
    public int tradeId = 0;
    /**
     * Id of the reference contract, 0 until loadDefaultContract sets it; the first event handler
     * stores any contract carrying this id as defaultContract.
     */
    public int otherId = 0;
    /**
     * Reference contract for category-2 rate lookups; it stays null until the store or an event
     * supplies it, and calculate's catch absorbs the exception raised when it is still null.
     */
    public medical.DataItem defaultContract = null;
    public IconView chartButton;


    /**
     * Both subscriptions pass through ThreadScheduler.transformer and are handed to
     * addSubscription. The first receives contract updates on a fixed topic, and the second
     * receives items on a topic ending in contractKey.
     */
    @Override
    public void registerEvents()
    {
        super.registerEvents();
        addSubscription(gradually.EventStream.getInstance().observe(patient.StringDecoder.decode("","") ,medical.DataItem.class).transform(previous.ThreadScheduler.transformer()).listen((new atmosphere.EventHandler<medical.DataItem>()
        {
            @Override
            public void handle(medical.DataItem contract)
                    throws Exception
            {
                // The current-contract test runs first, so an item is taken as the reference
                // contract only when its id does not match contractId.
                int contractId = contract.getInt(patient.StringDecoder.decode("","") );
                if(contractId == CalculatorActivity.this.contractId)
                    onContractUpdated(contract);
                else if(contract.getInt(patient.StringDecoder.decode("","") ) == otherId)
                    defaultContract = contract;
            }
        })));
        addSubscription(gradually.EventStream.getInstance().observe(patient.StringDecoder.decode("","")  + contractKey, medical.DataItem.class).transform(previous.ThreadScheduler.transformer()).listen((new atmosphere.EventHandler<medical.DataItem>()
        {
            @Override
            public void handle(medical.DataItem contract)
                    throws Exception
            {
                if(contract != null)
                {
                    // tradeId is stored before rebinding; subscribeQuotes comes after
                    // applyContract because it reads the category that bindContract has just
                    // updated.
                    tradeId = contract.getInt(patient.StringDecoder.decode("","") );
                    applyContract(CalculatorActivity.this, contract);
                    subscribeQuotes();
                }
            }
        })));
    }

    /**
     * Reads the reference id from the current contract, takes whatever the store already holds,
     * and sends a quote request so the first registerEvents handler can replace defaultContract
     * when fresher data arrives. It needs category and suffix already set by bindContract.
     */
    public final void loadDefaultContract()
    {
        // Category 2 contracts whose name neither ends nor starts with the default unit need a reference contract
        if(category == 2)
            if(suffix.endsWith(advantage.AppResources.getString(R.string.app_tmp_title3))
                    || suffix.startsWith(advantage.AppResources.getString(R.string.app_tmp_title3)))
                ;
            else
            {
                otherId = contract.getInt(patient.StringDecoder.decode("","") );
                defaultContract = spread.ContractStore.getInstance().findById(otherId);
                recover.QuoteClient.getInstance().send(spread.ContractStore.getInstance().buildRequest(otherId));
            }
    }

    /**
     * A null contract is ignored and the previous binding stays. The fields are assigned first
     * because loadDefaultContract, updateHeader, fillProperties and updateProfitLoss all read
     * them.
     */
    public final void bindContract(medical.DataItem contract)
    {
        if(contract == null)
            return;
        this.contract = contract;
        contractId = this.contract.getInt(patient.StringDecoder.decode("","") );
        category = this.contract.getInt(patient.StringDecoder.decode("","") );

        // Requests quotes for the new contractId so that later updates for it reach the first
        // subscription.
        recover.QuoteClient.getInstance().send(spread.ContractStore.getInstance().buildRequest(contractId));
        prefix = getContractPrefix(this.contract);
        suffix = getContractName(this.contract);
        // Inputs are cleared because prices typed for the previous contract would not apply to
        // this one.
        openPriceEdit.setText("");
        closePriceEdit.setText("");
        lotEdit.setText("");

        loadDefaultContract();
        updateHeader();
        // fillProperties must run before updateResult, since it may replace unit, which
        // updateResult appends.
        fillProperties();
        updateProfitLoss();
        updateResult(patient.StringDecoder.decode("","") , patient.StringDecoder.decode("","") );

        // Each price filter takes its first argument from a contract field, while the lot filter
        // uses the fixed 2; all three share the bounds 0.0 and 1.0E8.
        openPriceEdit.setFilters((new android.text.InputFilter[] {
                new neither.DecimalInputFilter(this.contract.getInt(patient.StringDecoder.decode("","") ), 0.0D, 1.0E+008D)
        }));
        closePriceEdit.setFilters((new android.text.InputFilter[] {
                new neither.DecimalInputFilter(this.contract.getInt(patient.StringDecoder.decode("","") ), 0.0D, 1.0E+008D)
        }));
        lotEdit.setFilters((new android.text.InputFilter[] {
                new neither.DecimalInputFilter(2, 0.0D, 1.0E+008D)
        }));
    }

    /**
     * Thin delegate to ContractStore, used for the current contract, the reference contract and
     * the contract looked up in updateProfitLoss.
     */
    public final String getContractName(medical.DataItem contract)
    {
        return spread.ContractStore.getInstance().getName(contract);
    }

    public final String getContractPrefix(medical.DataItem contract)
    {
        return spread.ContractStore.getInstance().getPrefix(contract);
    }



    /**
     * Swaps in the fresh contract but leaves contractId, category, prefix and suffix unchanged, so
     * only the header reflects the update.
     */
    public void onContractUpdated(medical.DataItem contract)
    {
        if(contract == null)
            return;

        this.contract = contract;
        updateHeader();
    }
    /**
     * Shows prefix and suffix separated by one space; for example, prefix "A" and suffix "B" give
     * "A B". The second text view gets a field read from the current contract.
     */
    public final void updateHeader()
    {
        proLink.setText(prefix + " " + suffix);
        newPriceText.setText(contract.getString(patient.StringDecoder.decode("","") ));
    }

    /**
     * Display mode 0 hides the label. Otherwise the buy or ask text follows direction, and for
     * category 2 a prefix and the price string are appended when the name does not end with the
     * unit string.
     */
    public final void updateProfitLoss()
    {

        if(DisplayConfig.getInstance().getDisplayMode() != 0){
            if(category == 2){
                if(suffix.endsWith(advantage.AppResources.getString(R.string.app_tmp_title3)))
                {
                    if(direction == 1)
                        profitLossText.setText(advantage.AppResources.getString(R.string.profit_and_loss_value_buy));
                    else
                        profitLossText.setText(advantage.AppResources.getString(R.string.profit_and_loss_value_ask));
                }
                else if(suffix.startsWith(advantage.AppResources.getString(R.string.app_tmp_title3)))
                {
                    if(direction == 1)
                        profitLossText.setText((new StringBuilder(String.valueOf(advantage.AppResources.getString(R.string.profit_and_loss_value_buy)))).append(patient.StringDecoder.decode("","")).append(prefix).append(advantage.AppResources.getString(R.string.price)).toString());
                    else
                        profitLossText.setText((new StringBuilder(String.valueOf(advantage.AppResources.getString(R.string.profit_and_loss_value_ask)))).append(patient.StringDecoder.decode("","")).append(prefix).append(advantage.AppResources.getString(R.string.price)).toString());
                }
                else
                {
                    // Looks up another contract by an id read from the current contract, and its
                    // prefix is appended to the label.
                    int tid = contract.getInt(patient.StringDecoder.decode("","") );
                    medical.DataItem defaultTrade = spread.ContractStore.getInstance().findById(tid);
                    String[] tcurrent = (new String[] {
                            getContractPrefix(defaultTrade)
                    });
                    if(getContractName(defaultTrade).endsWith(advantage.AppResources.getString(R.string.app_tmp_title3)))
                    {
                        if(direction == 1)
                            profitLossText.setText((new StringBuilder(String.valueOf(advantage.AppResources.getString(R.string.profit_and_loss_value_buy)))).append(patient.StringDecoder.decode("","")).append(tcurrent[0]).append(advantage.AppResources.getString(R.string.price)).toString());
                        else
                            profitLossText.setText((new StringBuilder(String.valueOf(advantage.AppResources.getString(R.string.profit_and_loss_value_ask)))).append(patient.StringDecoder.decode("","")).append(tcurrent[0]).append(advantage.AppResources.getString(R.string.price)).toString());
                    }
                    else
                    if(direction == 1)
                        profitLossText.setText((new StringBuilder(String.valueOf(advantage.AppResources.getString(R.string.profit_and_loss_value_buy)))).append(patient.StringDecoder.decode("","")).append(tcurrent[0]).append(advantage.AppResources.getString(R.string.price)).toString());
                    else
                        profitLossText.setText((new StringBuilder(String.valueOf(advantage.AppResources.getString(R.string.profit_and_loss_value_ask)))).append(patient.StringDecoder.decode("","")).append(tcurrent[0]).append(advantage.AppResources.getString(R.string.price)).toString());
                }
            }
            else
            if(direction == 1)
                profitLossText.setText(advantage.AppResources.getString(R.string.profit_and_loss_value_buy));
            else
                profitLossText.setText(advantage.AppResources.getString(R.string.profit_and_loss_value_ask));
        }
        else
        {
            // 8 is View.GONE, and this method does not make the label visible again.
            profitLossText.setVisibility(8);
        }

    }

    /**
     * Caches every view this activity uses and routes the chart, product and calculate clicks to
     * onClick.
     */
    public final void findViews()
    {
        buyRadio = (RadioButton)findViewById(R.id.rl_type_driection_buy);
        askRadio = (RadioButton)findViewById(R.id.rl_type_driection_ask);
        directionGroup = (RadioGroup)findViewById(R.id.morder_title_driction);
        tradeMarginHint = (TextView)findViewById(R.id.tv_trade_margin_hint);
        profitLossText = (TextView)findViewById(R.id.tv_win_loss_hint);
        calculateButton = (TextView)findViewById(R.id.sign_in_button);
        summitContainer = (FrameLayout)findViewById(R.id.fl_summit);
        titleBar = (TitleBar)findViewById(R.id.common_title_bar);
        proLink = (TextView)findViewById(R.id.tv_calculator_pro);
        divider = findViewById(R.id.line);
        newPriceText = (TextView)findViewById(R.id.tv_new_price_value);
        contractUnitText = (TextView)findViewById(R.id.tv_contract_unit_value);
        initialMarginText = (TextView)findViewById(R.id.tv_initial_margin_value);
        openPriceEdit = (EditText)findViewById(R.id.et_open_price_value);
        closePriceEdit = (EditText)findViewById(R.id.et_close_price_value);
        line2 = findViewById(R.id.line_2);
        lotEdit = (EditText)findViewById(R.id.et_lot_value);
        priceLayout = (RelativeLayout)findViewById(R.id.rl_calculator_price);
        tradeMarginText = (TextView)findViewById(R.id.et_trade_margin_value);
        winLossLabel = (TextView)findViewById(R.id.tv_win_loss);
        winLossValueText = (TextView)findViewById(R.id.et_win_loss_value);
        progressBar = (ProgressBar)findViewById(R.id.sign_in_progress);
        chartButton = (IconView)findViewById(R.id.tv_calculator_chart);
        chartButton.setOnClickListener(this);
        proLink.setOnClickListener(this);
        calculateButton.setOnClickListener(this);
        // The chart icon is resolved from the current theme's attribute instead of a fixed
        // drawable.
        chartButton.setImageResource(file.ThemeResolver.resolve(this, anything.ThemeAttrs.chartIcon));
    }

    @Override
    public void subscribeQuotes() {
        // Sends the category as a string, so category 2 is requested as "2".
        recover.QuoteClient.getInstance().send(spread.ContractStore.getInstance().buildCategoryRequest(category + ""));
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_calculator_chart)
        {
            // Opens the chart for the bound contract and category, with a fixed 4 and a null last
            // argument.
            data.Navigator.openChart(this, contractId, category, 4, null);
        } else if(v.getId() == R.id.tv_calculator_pro)
        {
            data.Navigator.openProductList(this, contractKey, contractId, tradeId);
        }
        else if(v.getId() == R.id.sign_in_button)
            calculate();
    }

    /**
     * Nothing runs when ClickGuard reports a block. With no network only a message appears.
     * Everything is wrapped in a catch that discards any exception, so a parse error or missing
     * rate leaves the previous result on screen with no message.
     */
    public void calculate() {
        try {
            if(!campus.ClickGuard.isBlocked()) {
                String winLossAmount;
                String winLossValue;
                if(!(terrorist.NetworkUtil.isConnected()))
                {
                    showMessage(advantage.AppResources.getString(R.string.no_network_error2));
                }
                else{
                    double d_openPrice = calculator.parseInput(openPriceEdit);
                    double d_closePrice = calculator.parseInput(closePriceEdit);
                    double lot = calculator.parseInput(lotEdit);
                    // Margin and contract unit come from the text views that fillProperties
                    // filled, not from the contract directly.
                    double d_initialMargin = calculator.parseText(initialMarginText);
                    double d_contractUnit = calculator.parseText(contractUnitText);
                    // Each of the three inputs must be strictly positive; the first that fails
                    // shows its own message and stops the calculation.
                    if(d_openPrice<=0) {
                        showMessage(patient.StringDecoder.decode("",""));
                        return;
                    }
                    if(d_closePrice<=0) {
                        showMessage(patient.StringDecoder.decode("",""));
                        return;
                    }
                    if(lot<=0) {
                        showMessage(patient.StringDecoder.decode("",""));
                        return;
                    }
                    // Categories other than 2, and category-2 names ending with the unit string,
                    // use rate 1.0. A name starting with it uses the current contract's rate. Any
                    // other name uses the reference contract's rate.
                    if(category == 2){
                        if(suffix.endsWith(advantage.AppResources.getString(R.string.app_tmp_title3)))
                        {
                            HashMap<String, String> map = calculator.calculate(d_openPrice, d_closePrice, lot, direction, d_initialMargin, d_contractUnit, 1.0D);
                            winLossAmount = map.get(patient.StringDecoder.decode("","")) ;
                            winLossValue = map.get(patient.StringDecoder.decode("",""));
                        }
                        else if(suffix.startsWith(advantage.AppResources.getString(R.string.app_tmp_title3)))
                        {
                            String tRate = contract.getString(patient.StringDecoder.decode("",""));
                            // Parsed as float and then widened, so "0.1" becomes
                            // 0.10000000149011612 before it reaches the calculator.
                            double rate = Float.parseFloat(tRate);
                            HashMap<String, String> map = calculator.calculate(d_openPrice, d_closePrice, lot, direction, d_initialMargin, d_contractUnit, rate);
                            winLossAmount = map.get(patient.StringDecoder.decode("",""));
                            winLossValue = map.get(patient.StringDecoder.decode("",""));
                        }
                        else
                        {
                            // Rate comes from the reference contract
                            String tcurrent = getContractName(defaultContract);
                            String tRate = defaultContract.getString(patient.StringDecoder.decode("",""));
                            double rate = Double.parseDouble(tRate);
                            // When the reference contract's name ends with the unit string,
                            // calculateReverse is used instead of calculate with the same
                            // arguments.
                            if(tcurrent.endsWith(advantage.AppResources.getString(R.string.app_tmp_title3))){
                                HashMap<String, String> map = calculator.calculateReverse(d_openPrice, d_closePrice, lot, direction, d_initialMargin, d_contractUnit, rate);
                                winLossAmount = map.get(patient.StringDecoder.decode("",""));
                                winLossValue = map.get(patient.StringDecoder.decode("",""));
                            }
                            else{
                                HashMap<String, String> map = calculator.calculate(d_openPrice, d_closePrice, lot, direction, d_initialMargin, d_contractUnit, rate);
                                winLossAmount = map.get(patient.StringDecoder.decode("",""));
                                winLossValue = map.get(patient.StringDecoder.decode("",""));
                            }
                        }
                    }
                    else
                    {
                        HashMap<String, String> map = calculator.calculate(d_openPrice, d_closePrice, lot, direction, d_initialMargin, d_contractUnit, 1.0D);
                        winLossAmount = map.get(patient.StringDecoder.decode("",""));
                        winLossValue = map.get(patient.StringDecoder.decode("",""));
                    }
                    updateResult(winLossAmount, winLossValue);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Trims before testing, so a lot of "  " counts as empty and disables the button with the grey
     * background. All three fields must be non-blank to enable it.
     */
    public final void updateButtonState()
    {
        if(TextUtils.isEmpty(openPriceEdit.getText().toString().trim()) || TextUtils.isEmpty(closePriceEdit.getText().toString().trim()) || TextUtils.isEmpty(lotEdit.getText().toString().trim()))
        {
            calculateButton.setClickable(false);
            calculateButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
            return;
        } else
        {
            calculateButton.setClickable(true);
            calculateButton.setBackgroundResource(R.drawable.common_big_btn_bg);
            return;
        }
    }

    /**
     * Both results are suffixed with unit. When the second value equals one decoded string, a
     * different decoded string is shown instead.
     */
    public final void updateResult(String winLossAmount, String winLossValue)
    {
        tradeMarginText.setText((new StringBuilder(String.valueOf(winLossAmount))).append(unit).toString());
        if(winLossValue.equals(patient.StringDecoder.decode("","") ))
            winLossValueText.setText((new StringBuilder(String.valueOf(patient.StringDecoder.decode("","") ))).append(unit).toString());
        else
            winLossValueText.setText((new StringBuilder(String.valueOf(winLossValue))).append(unit).toString());
    }

    /**
     * Finishes the activity when neither the intent nor the store supplies a contract. Otherwise
     * binding is posted 100 ms later, so the calculator and listeners set below exist before
     * bindContract runs.
     */
    @Override
    public void initData()
    {
        contract = (medical.DataItem)getIntent().getParcelableExtra(patient.StringDecoder.decode("","") );
        if(contract == null)
            contract = spread.ContractStore.getInstance().getDefault();

        if(contract == null)
        {
            finish();
            return;
        }
        // tradeId comes from the initial contract so the product list can be opened before any
        // keyed event arrives.
        tradeId = contract.getInt(patient.StringDecoder.decode("","") );


        titleBar.postDelayed(new Runnable() {
            public void run() {
                applyContract(CalculatorActivity.this, contract);
            }
        }, 100L);
        calculator = new stake.ProfitCalculator();
        listenForChanges();
        updateButtonState();
        StatusBarStyle.with(this).statusBarColor(R.color.color_fff8f9fb).fitsSystemWindows(true).darkFont(true).apply();
        directionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any change of side also relabels the profit line and resets both results through
                // showResult.
                if (checkedId == R.id.rl_type_driection_buy) {
                    direction = 1;
                    refreshProfitLoss(CalculatorActivity.this);
                } else {
                    direction = 2;
                    refreshProfitLoss(CalculatorActivity.this);
                }
                showResult(CalculatorActivity.this, patient.StringDecoder.decode("",""), patient.StringDecoder.decode("",""));
            }
        });
        // 32 is WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN, so the window pans rather than
        // resizes when the keyboard opens.
        getWindow().setSoftInputMode(32);
    }

    /**
     * The button state is re-evaluated only when the keyboard hides; no listener in this class
     * reacts to each keystroke.
     */
    public final void listenForChanges() {
        likely.KeyboardWatcher.watch(this, new likely.KeyboardWatcher.Callback() {
            @Override
            public void onHidden(int height) {
                refreshButton(CalculatorActivity.this);
            }
            @Override
            public void onShown(int heightDiff) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calculator;
    }

    /**
     * findViews must come first, since the typeface loop dereferences the views it assigns; the
     * loop is skipped when DisplayConfig has no typeface.
     */
    @Override
    public void initViews()
    {
        findViews();
        titleBar.setAppTitle(R.string.calculator);
        DisplayConfig calculatorSetup = DisplayConfig.getInstance();
        if(calculatorSetup.typeface != null)
        {
            newPriceText.setTypeface(calculatorSetup.typeface);
            contractUnitText.setTypeface(calculatorSetup.typeface);
            initialMarginText.setTypeface(calculatorSetup.typeface);
            openPriceEdit.setTypeface(calculatorSetup.typeface);
            closePriceEdit.setTypeface(calculatorSetup.typeface);
            lotEdit.setTypeface(calculatorSetup.typeface);
            tradeMarginText.setTypeface(calculatorSetup.typeface);
            winLossValueText.setTypeface(calculatorSetup.typeface);
        }
    }

    /**
     * Loads the property list for the current contractId and category, so it must follow their
     * assignment in bindContract.
     */
    public final void fillProperties()
    {
        comprehensive.DataList commodityContractQuoteFields = new idea.PropertyQuery(contractId, category).load();
        // Walks from the last entry to the first, so with duplicates the earliest entry wins;
        // names at indices 3 and 0 leave index 0's value in place.
        for(int index = commodityContractQuoteFields.size() - 1; index >= 0; index--)
        {
            medical.DataItem field = commodityContractQuoteFields.get(index);
            String fieldName = field.getString(patient.StringDecoder.decode("","") );
            String fieldValue = field.getString(patient.StringDecoder.decode("","") );
            if(fieldName.equals(advantage.AppResources.getString(R.string.property_margin_over_city))){
                // Shows the margin with spaces and one decoded substring removed, while the tag
                // keeps the raw value.
                initialMarginText.setText(fieldValue.replace(" ", "").replace(patient.StringDecoder.decode("","") , ""));
                initialMarginText.setTag(fieldValue);
            }
            if(fieldName.equals(advantage.AppResources.getString(R.string.property_contract_unit))){
                contractUnitText.setText(fieldValue);
                contractUnitText.setTag(fieldValue);
            }
            if(fieldName.equals(advantage.AppResources.getString(R.string.property_currency_unit)))
                unit = fieldValue;
        }

    }

    /**
     * These static forwarders let the anonymous listeners and runnables call the instance methods
     * through an explicit activity reference.
     */
    public static void refreshProfitLoss(CalculatorActivity app){
        app.updateProfitLoss();
    }

    public static void refreshButton(CalculatorActivity app){
        app.updateButtonState();
    }

    public static void showResult(CalculatorActivity app, String winLossAmount, String winLossValue){
        app.updateResult(winLossAmount, winLossValue);
    }

    /**
     * Used by the delayed runnable in initData and by the keyed event handler, both of which pass
     * this activity.
     */
    public static void applyContract(CalculatorActivity app, medical.DataItem trade){
        app.bindContract(trade);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
