/*
 * A layout for setting a price alert. After inflation it binds a bid/ask direction pair, an
 * up/down price-mode pair, a numeric point input and push/message notice toggles. Radio clicks
 * swap drawables, update direction or priceMode, and notify the ChangeListener; every text change
 * in the point input also notifies it. The notice toggles keep their choice in each view's
 * selected state, which getNoticType reads back as 1, 2 or 3. showWarning shows a tip dialog once
 * and records that in PreferenceStore.
 */
package block.pair.differ.dirty;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import advantage.ResUtils;

import campus.ClickUtils;

import character.TipDialog;

import data.PreferenceStore;

import hyh.ph.bn.R;

import prime.communication.anniversary.prosecutor.TogetherLayer;

import patient.StringDecoder;

public class PriceWarningLayout extends LinearLayout implements View.OnClickListener {

    public Context context;

    public TextView bidTitle;
    public TextView askTitle;

    public TextView priceUp;
    public TextView priceDown;

    public TogetherLayer pointInput;

    public TextView priceWarnHint;

    public String pointText = StringDecoder.decode("", "");
    /**
     * Starts as a decoded value. setBuy and setSell replace it, and setNorValue compares against
     * it.
     */
    public String direction = StringDecoder.decode("", "");
    public int priceMode = 1;//1,上限，2下限
    public String formText = StringDecoder.decode("", "");


    public TextView pushType;
    public TextView messageType;


    /**
     * Optional. While it is null, changes are not reported.
     */
    public ChangeListener listener = null;
    /**
     * Built lazily by showWarning on the first call that finds a current activity, then reused.
     */
    public TipDialog dialog;

    public PriceWarningLayout(Context context) {
        super(context);
        this.context = context;
    }

    public PriceWarningLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PriceWarningLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void setAfterTextChangedListener(ChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinishInflate() {
        // The lookups below assume the layout contains every id. The view fields stay null until
        // this runs, so setDecimalDigits and setMinSteps, which skip the null check, must be
        // called after inflation.
        super.onFinishInflate();


        bidTitle = (TextView) findViewById(R.id.current_bid_price_title);
        askTitle = (TextView) findViewById(R.id.current_ask_price_title);
        bidTitle.setOnClickListener(this);
        askTitle.setOnClickListener(this);

        priceUp = (TextView) findViewById(R.id.current_price_up);
        priceDown = (TextView) findViewById(R.id.current_price_down);
        priceUp.setOnClickListener(this);
        priceDown.setOnClickListener(this);


        pointInput = (TogetherLayer) findViewById(R.id.morder_input_point);

        priceWarnHint = (TextView) findViewById(R.id.tv_price_warn_hint);

        pointInput.getNumericInput().setHasSelectBold(false);

        pushType = (TextView) findViewById(R.id.warn_type_push);
        messageType = (TextView) findViewById(R.id.warn_type_message);

        pushType.setOnClickListener(this);
        messageType.setOnClickListener(this);

        // The drawables show bid and price-up as chosen without calling setSell or setPriceUp. No
        // listener fires here, and direction keeps its initial value.
        bidTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
        askTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);

        priceUp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
        priceDown.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);


        pointInput.getNumericInput().setEncodeHint(R.string.input);
        pointInput.setIsWarnEdittext(true);
        // The listener is notified from onTextChanged, so it fires on every edit of the point
        // input.
        pointInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int st, int b, int c) {
                if (listener != null) {
                    listener.onChange();
                }
            }
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Both notice types start selected (type 3).
        setSelectNotic(3);
    }

    /**
     * Before inflation, pointInput is null and the call is ignored. The same holds for
     * setNormalPoint.
     */
    public void setPoint(String point) {
        if (pointInput != null) {
            pointInput.setText(point);
        }
    }

    public void setNormalPoint(String point) {
        if (pointInput != null) {
            pointInput.setDefalutValue(point);
        }
    }

    public void setDecimalDigits(int digits) {
        pointInput.setDecimalDigits(digits);
    }

    public void setMinSteps(double stepSize) {
        pointInput.setMinSteps(stepSize);
    }

    public String getPoint() {
        // Before inflation this returns a decoded fallback string instead of the input value.
        return pointInput != null ? pointInput.getEditValue() : StringDecoder.decode("", "");
    }

    @Override
    public void onClick(View v) {
        // Repeat clicks that ClickUtils.isFastClick flags are dropped before any view is handled.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.current_bid_price_title) {
            //卖
            setSell();
        } else if (viewId == R.id.current_ask_price_title) {
            setBuy();
        } else if (viewId == R.id.current_price_up) {
            setPriceUp();
        } else if (viewId == R.id.current_price_down) {
            setPriceDown();
        } else if (viewId == R.id.warn_type_push) {
            //推送
            if (!pushType.isSelected()) {
                //未选中
                setCheck(pushType, true);
            } else {
                // A selected push option is cleared only when message is also selected. These
                // clicks therefore never leave both notice types off.
                if (messageType.isSelected()) {
                    setCheck(pushType, false);
                }
            }
        } else if (viewId == R.id.warn_type_message) {
            //短信
            if (!messageType.isSelected()) {
                //未选中
                setCheck(messageType, true);
            } else {
                // Same rule as push: message can be turned off only while push stays selected.
                if (pushType.isSelected()) {
                    setCheck(messageType, false);
                }
            }
        }
    }


    /**
     * Selection state and drawable change together. getNoticType reads isSelected, so the drawable
     * alone does not decide the result.
     */
    public final void setCheck(TextView textView, boolean check) {
        if (check) {
            textView.setSelected(true);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_check, 0, 0, 0);
        } else {
            textView.setSelected(false);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_uncheck, 0, 0, 0);
        }
    }

    /**
     * Any type other than 1, 2 or 3 leaves both toggles as they are.
     */
    public void setSelectNotic(int type) {
        if (type == 1) {
            setCheck(pushType, true);
            setCheck(messageType, false);
        } else if (type == 2) {
            setCheck(messageType, true);
            setCheck(pushType, false);
        } else if (type == 3) {
            setCheck(messageType, true);
            setCheck(pushType, true);
        }
    }

    public int getNoticType() {
        // Both selected gives 3, push alone gives 1, and message alone gives 2. If neither is
        // selected, the result falls back to 1.
        if (pushType.isSelected() && messageType.isSelected()) {
            return 3;//APP和短信
        } else if (pushType.isSelected()) {
            return 1;//APP
        } else if (messageType.isSelected()) {
            return 2;//短信
        }
        return 1;
    }


    public void showWarning() {
        // Once the stored flag is true, the tip is never shown again by this method.
        if (PreferenceStore.getInstance().getBoolean(StringDecoder.decode("", ""), false)) {
            return;
        }
        if (dialog == null) {
            String msg = ResUtils.getString(R.string.warning_list_type2_tips);

            TipDialog.Builder builder = new TipDialog.Builder();
            builder.setTitle(ResUtils.getString(R.string.warning_list_type2_title));//设置标题
            builder.setMessage(msg);
            builder.setButtonText(ResUtils.getString(R.string.btn_know));

            // The dialog is built on the activity at the top of ActivityStack. If there is none,
            // dialog stays null, nothing shows and the flag is not stored, so a later call tries
            // again.
            sake.BaseActivity ctx = (sake.BaseActivity) struggle.ActivityStack.getInstance().currentActivity();
            if (null != ctx)
                dialog = builder.create(ctx);

        }

        if (dialog != null) {
            dialog.show();
            // The flag is written only after show is called, so the tip counts as seen once it has
            // actually been displayed.
            PreferenceStore.getInstance().putBoolean(StringDecoder.decode("", ""), true);
        }
    }


    public void setBuy() {
        // Marks the ask side as chosen, stores the buy value in direction, then notifies the
        // listener. setSell mirrors this for the bid side.
        bidTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);
        askTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
        direction = StringDecoder.decode("", "");
        if (listener != null) {
            listener.onChange();
        }
    }

    public void setSell() {
        bidTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
        askTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);
        direction = StringDecoder.decode("", "");
        if (listener != null) {
            listener.onChange();
        }
    }


    public void setPriceUp() {
        priceDown.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);
        priceUp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
        // priceMode 1 pairs with the price-up drawable and 2 with price-down. The listener is
        // notified after the field changes, so it reads the new mode.
        priceMode = 1;
        if (listener != null) {
            listener.onChange();
        }
    }

    public void setPriceDown() {
        priceDown.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
        priceUp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);
        priceMode = 2;
        if (listener != null) {
            listener.onChange();
        }
    }


    public String getDirection() {
        return direction;
    }


    /**
     * 根据设置的交易类型设置对应的默认值
     */
    public void setNorValue(String buyValue, String sellValue) {
        // Chooses the sell or buy default by comparing direction with a decoded value, then passes
        // the choice to setNormalPoint. Before inflation it does nothing.
        String targetValue = direction.equals(StringDecoder.decode("", "")) ? sellValue : buyValue;
        setNormalPoint(targetValue);
    }

    /**
     * A callback with no arguments. Receivers read the new state back through getPoint,
     * getDirection, getNoticType or the public priceMode field.
     */
    public interface ChangeListener {
        void onChange();
    }

}
