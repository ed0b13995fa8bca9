/*
 * Static helpers for an order screen: an access gate, filling price bands into a TradeParams,
 * checking input against ranges and steps, and converting between an entered amount and a profit
 * figure. The fillRates methods write mode, price, base and the four bands into params. The profit
 * and amount methods then read params.mode, scale, offset, rate and unitRate. Error messages are
 * not built here but looked up in AppConfig's config by key. An empty string means the value is
 * acceptable.
 */
package balance;

import android.app.Activity;
import android.text.TextUtils;

import data.AppConfig;

import hat.TradeParams;

import java.math.BigDecimal;

import medical.Quote;

import patient.Cipher;

import prime.communication.anniversary.prosecutor.TogetherLayer;

import struggle.ActivityStack;

import terrorist.Session;

import upper.VipManager;

public class MoneyCalc {

    /**
     * Same as checkAccess with forced set, so login and VIP state are checked before the order
     * type is.
     */
    public static boolean checkAccessForced(Activity activity, int action, int orderType, boolean vipLimited) {
        return checkAccess(activity, action,orderType, vipLimited, true);
    }

    // Returns false (and shows the configured message) when the order may not be placed
    public static boolean checkAccess(Activity parent, int action, int orderType, boolean vipLimited, boolean forced) {
        // With no parent given, the dialogs attach to whatever activity ActivityStack reports at
        // the top.
        Activity activity = parent == null ? ActivityStack.get().top() : parent;
        // When forced, a user who is not logged in is refused with no message. A user who is
        // logged in but not VIP, or not bound, gets the VIP dialog instead of the order message.
        if (forced) {
            if(!Session.isLogin()) return false;
            if(!VipManager.get().isVip || !VipManager.get().isBound) {
                VipManager.get().showVipDialog(activity);
                return false;
            }
        }
        String message = null;
        // Action 3 picks its message without looking at orderType.
        if(action == 3) {
            message = AppConfig.instance().config().optString(Cipher.decode("", ""));
        } else {
            switch (orderType) {
                case 0 : {
                    message = AppConfig.instance().config().optString(Cipher.decode("", ""));
                    break;
                }
                case 1 : {
                    break;
                }
                case 2 : {
                    message = AppConfig.instance().config().optString(Cipher.decode("", ""));
                    break;
                }
                case 3 : {
                    message = AppConfig.instance().config().optString(Cipher.decode("", ""));
                    break;
                }
                case 4 : {
                    message = AppConfig.instance().config().optString(Cipher.decode("", ""));
                    break;
                }
                // Order type 5 is blocked only when vipLimited is true. Type 1, and any type
                // without a case, leave message null and are allowed.
                case 5 : {
                    if(vipLimited) {
                        message = AppConfig.instance().config().optString(Cipher.decode("", ""));
                    }
                    break;
                }
            }
        }
        // Only a null message lets the order through. Any string read from config, even an empty
        // one, brings up the alert and returns false.
        if(message == null) {
            return true;
        }
        mine.Dialogs.alert(activity, "", message).show();
        return false;
    }


    /**
     * Mode 1 with price 100, spread 0.5, fee 1: highHigh 101, highLow 100.5, lowHigh 99.5, lowLow
     * 99. Any other mode gives highHigh 99.5, highLow 99, lowHigh 101, lowLow 100.5. Either way
     * the selected pair is the two values 0.5 away from the price.
     */
    public static void fillRatesWithValue(Quote base, Quote source, TradeParams params, String price, int mode, int orderType) {
        if(base == null || source == null) return;
        params.mode = mode;
        params.price = price;
        params.base = base.get(Cipher.decode("", ""));
        params.setSource(source);
        double priceValue = roll.Num.parse(price);
        double spreadValue = roll.Num.parse(source.get(Cipher.decode("", "")));
        double feeValue = roll.Num.parse(source.get(Cipher.decode("", "")));
        // Both branches format to params.scale as it stands after setSource(source) has run.
        if(mode == 1) {
            String baseValue = base.get(Cipher.decode("", ""));
            // In mode 1, order type 2 adds to the base value (A = base + fee, B = C = base +
            // spread), while other types subtract (A = B = base − spread, C = base − fee). The
            // else branch swaps the two cases.
            if(orderType == 2) {
                params.amountA = formatAdd(roll.Num.parse(baseValue), feeValue, params.scale);
                params.amountB = params.amountC = formatAdd(roll.Num.parse(baseValue), spreadValue, params.scale);
            } else {
                params.amountA = formatSub(roll.Num.parse(baseValue), spreadValue, params.scale);
                params.amountC = formatSub(roll.Num.parse(baseValue), feeValue, params.scale);
                params.amountB = params.amountA;
            }
            params.highHigh = formatAdd(priceValue, feeValue, params.scale);
            params.highLow = formatAdd(priceValue, spreadValue, params.scale);
            params.lowHigh = formatSub(priceValue, spreadValue, params.scale);
            params.lowLow = formatSub(priceValue, feeValue, params.scale);
            params.selectedHigh = params.highLow;
            params.selectedLow = params.lowHigh;
        } else {
            String baseValue = base.get(Cipher.decode("", ""));
            if(orderType == 2) {
                params.amountA = formatSub(roll.Num.parse(baseValue), spreadValue, params.scale);
                params.amountC = formatSub(roll.Num.parse(baseValue), feeValue, params.scale);
                params.amountB = params.amountA;
            } else {
                params.amountA = formatAdd(roll.Num.parse(baseValue), feeValue, params.scale);
                params.amountB = params.amountC = formatAdd(roll.Num.parse(baseValue), spreadValue, params.scale);
            }
            params.highHigh = formatSub(priceValue, spreadValue, params.scale);
            params.highLow = formatSub(priceValue, feeValue, params.scale);
            params.lowHigh = formatAdd(priceValue, feeValue, params.scale);
            params.lowLow = formatAdd(priceValue, spreadValue, params.scale);
            params.selectedHigh = params.highHigh;
            params.selectedLow = params.lowLow;
        }

    }

    /**
     * Differs from fillRatesWithValue in that the price is not passed in: it is read from the base
     * quote, written to params.price, and then parsed for the bands. The amount fields are left
     * untouched.
     */
    public static void fillRatesAlt(Quote base, Quote source, TradeParams params, int mode) {
        if(base == null || source == null) return;
        params.mode = mode;
        params.base = base.get(Cipher.decode("", ""));
        params.setSource(source);
        double spreadValue = roll.Num.parse(source.get(Cipher.decode("", "")));
        double feeValue = roll.Num.parse(source.get(Cipher.decode("", "")));
        if(mode == 1) {
            params.price = base.get(Cipher.decode("", ""));
            double priceValue = roll.Num.parse(params.price);
            params.highHigh = formatAdd(priceValue, feeValue, params.scale);
            params.highLow = formatAdd(priceValue, spreadValue, params.scale);
            params.lowHigh = formatSub(priceValue, spreadValue, params.scale);
            params.lowLow = formatSub(priceValue, feeValue, params.scale);
            params.selectedHigh = params.highLow;
            params.selectedLow = params.lowHigh;
        } else {
            params.price = base.get(Cipher.decode("", ""));
            double priceValue = roll.Num.parse(params.price);
            params.highHigh = formatSub(priceValue, spreadValue, params.scale);
            params.highLow = formatSub(priceValue, feeValue, params.scale);
            params.lowHigh = formatAdd(priceValue, feeValue, params.scale);
            params.lowLow = formatAdd(priceValue, spreadValue, params.scale);
            params.selectedHigh = params.highHigh;
            params.selectedLow = params.lowLow;
        }

    }

    /**
     * Runs the same steps as fillRatesAlt, filling the price and the four bands from the base
     * quote while leaving the amounts as they are.
     */
    public static void fillRates(Quote base, Quote source, TradeParams params, int mode) {
        if(base == null || source == null) return;
        params.mode = mode;
        params.base = base.get(Cipher.decode("", ""));
        params.setSource(source);
        double spreadValue = roll.Num.parse(source.get(Cipher.decode("", "")));
        double feeValue = roll.Num.parse(source.get(Cipher.decode("", "")));
        if(mode == 1) {
            params.price = base.get(Cipher.decode("", ""));
            double priceValue = roll.Num.parse(params.price);
            params.highHigh = formatAdd(priceValue, feeValue, params.scale);
            params.highLow = formatAdd(priceValue, spreadValue, params.scale);
            params.lowHigh = formatSub(priceValue, spreadValue, params.scale);
            params.lowLow = formatSub(priceValue, feeValue, params.scale);
            params.selectedHigh = params.highLow;
            params.selectedLow = params.lowHigh;
        } else {
            params.price = base.get(Cipher.decode("", ""));
            double priceValue = roll.Num.parse(params.price);
            params.highHigh = formatSub(priceValue, spreadValue, params.scale);
            params.highLow = formatSub(priceValue, feeValue, params.scale);
            params.lowHigh = formatAdd(priceValue, feeValue, params.scale);
            params.lowLow = formatAdd(priceValue, spreadValue, params.scale);
            params.selectedHigh = params.highHigh;
            params.selectedLow = params.lowLow;
        }

    }

    public static String validateInput(String start, String end, String step, String spreadValue) {
        String msg;
        // A value equal to start or end, to 2 decimals, is accepted at once, before any format,
        // range or step check.
        if(roll.Num.isEqual(roll.Num.parseFloat(spreadValue), roll.Num.parseFloat(start), 2) || roll.Num.isEqual(roll.Num.parseFloat(spreadValue), roll.Num.parseFloat(end), 2)) {
            msg = "";
        } else {
            // An empty value, or one that has nothing before the first match of the split pattern,
            // returns the format message straight away.
            if (spreadValue.isEmpty() || spreadValue.indexOf(Cipher.decode("", "")) != -1) {
                String[] temp = spreadValue.split(Cipher.decode("", ""));
                if (temp == null || temp.length == 0 || "".equals(temp[0])) {
                    msg = AppConfig.instance().config().optString(Cipher.decode("", ""));
                    return msg;
                }
            }
            float inputValue = roll.Num.parseFloat(spreadValue);
            // Zero, anything above start and anything below end are refused, so start acts as the
            // upper limit and end as the lower one.
            if (roll.Num.isEqual(inputValue, 0, 2) || roll.Num.isGreater(inputValue, roll.Num.parseFloat(start), 2) || roll.Num.isLess(inputValue, roll.Num.parseFloat(end), 2)) {
                msg = AppConfig.instance().config().optString(Cipher.decode("", ""));
            } else if (roll.Num.isEqual((int) (roll.Num.roundFloat(2,inputValue * 100) % roll.Num.roundFloat(2,roll.Num.parseFloat(step) * 100)), 0, 2)) {
                // the value is a multiple of the step
                msg = "";
            } else {
                // Reached when the step test fails. The test scales both numbers by 100 before the
                // modulo: input 1.25 with step 0.05 gives 125 % 5 = 0 and passes, while 1.27 gives
                // 127 % 5 = 2 and ends here, with the placeholder replaced by the step text.
                msg = AppConfig.instance().config().optString(Cipher.decode("", "")).replace(Cipher.decode("", ""), step);
            }
        }
        return msg;
    }

    public static String checkCustom(String min, String max, String current) {
        return checkRangeStrict(min, max, current, Cipher.decode("", ""));
    }

    // Clamps the entered value into [min, max]
    public static void clampInput(boolean error, String min, String max, TogetherLayer amountInput) {
        // With error set, the parsed value is clamped: above max becomes max and below min becomes
        // min.
        if (error) {
            if (roll.Num.parseFloat(amountInput.getValueString()) > roll.Num.parseFloat(max)) {
                amountInput.setText(max);
            } else if (roll.Num.parseFloat(amountInput.getValueString()) < roll.Num.parseFloat(min)) {
                amountInput.setText(min);
            }
        } else {
            // Without error, input that is empty or parses to zero is written back unchanged and
            // is never clamped. Other input is clamped as in the error branch.
            if (roll.Num.parseFloat(amountInput.getText()) == 0 || amountInput.getText().equals("") || amountInput.getText().equals(null)) {
                amountInput.setText(amountInput.getText());
            }else if (roll.Num.parseFloat(amountInput.getValueString()) > roll.Num.parseFloat(max)) {
                amountInput.setText(max);
            } else if (roll.Num.parseFloat(amountInput.getValueString()) < roll.Num.parseFloat(min)) {
                amountInput.setText(min);
            }
        }
    }

    /**
     * Adds with Num.add and then formats to the given number of digits, so formatAdd(1.1, 2.2, 2)
     * formats 3.3 to two places.
     */
    public static String formatAdd(double base, double value, int digits) {
        return roll.Num.format(roll.Num.add(base, value), digits);
    }

    public static String formatSub(double base, double value, int digits) {
        return roll.Num.format(roll.Num.subtract(base, value), digits);
    }

    public static String checkMaxBuy(String min, String max, String current) {
        return checkRangeStrict(min, max, current, Cipher.decode("", ""));
    }

    public static String checkMinBuy(String min, String max, String current) {
        return checkRangeStrict(min, max, current, Cipher.decode("", ""));
    }

    public static String checkMinSell(String min, String max, String current) {
        return checkRangeStrict(min, max, current, Cipher.decode("", ""));
    }

    public static String checkMaxSell(String min, String max, String current) {
        return checkRangeStrict(min, max, current, Cipher.decode("", ""));
    }

    /**
     * Passes optional as false, so empty input returns "" and no message.
     */
    public static String checkRangeStrict(String min, String max, String current, String content) {
        return checkRange(min, max, current, content, false);
    }

    /**
     * Bounds are inclusive: with min 1 and max 10, "10" passes and "12" returns the config string
     * stored under the key content. Any exception, for example from parsing, is swallowed and
     * yields "".
     */
    public static String checkRange(String min, String max, String current, String content, boolean optional) {
        String message = "";
        try {
            if(TextUtils.isEmpty(current)) {
                if(optional) {
                    message = AppConfig.instance().config().optString(content);
                }
            } else if (roll.Num.parseFloat(current) < roll.Num.parseFloat(min)) {
                message = AppConfig.instance().config().optString(content);
            } else if (roll.Num.parseFloat(current) > roll.Num.parseFloat(max)) {
                message = AppConfig.instance().config().optString(content);
            }
        } catch (Exception ignored) {}
        return message;
    }

    /**
     * Empty input returns "". Zero, compared as a BigDecimal so that "0.00" counts, returns a
     * decoded constant, and so does text BigDecimal cannot parse, via the catch.
     */
    public static String profitUp(String amount, TradeParams params, String price) {

        if(TextUtils.isEmpty(amount)) {
            return "";
        }

        try {
            if (new BigDecimal(amount).compareTo(new BigDecimal(0)) == 0) {
                return Cipher.decode("", "");
            }
            double amountValue = roll.Num.parse(amount);
            double priceValue = roll.Num.parse(price);
            // Both products are rounded to scale − offset digits before they are subtracted, and
            // the result is then formatted to 1 digit.
            int digits = params.scale - params.offset;
            // Mode 1 with price 100, amount 98, rate 10 and 0 digits gives 1000 − 980 = 20. Any
            // other mode gives −20.
            double result = params.mode == 1
                    ? roll.Num.round(digits, priceValue * params.rate) - roll.Num.round(digits, amountValue * params.rate)
                    : roll.Num.round(digits, amountValue * params.rate) - roll.Num.round(digits, priceValue * params.rate);
            return roll.Num.format(result, 1);
        } catch (Exception e) {
            return Cipher.decode("", "");
        }
    }

    /**
     * Uses params.price, so fillRates must have set it first. The same holds for buyAmount,
     * sellProfit and sellAmount.
     */
    public static String buyProfit(String amount, TradeParams params) {
        return profitUp(amount, params, params.price);
    }

    public static String amountUp(String profit, TradeParams params, String price) {

        if(TextUtils.isEmpty(profit)) {
            return "";
        }

        try {
            if (new BigDecimal(profit).compareTo(new BigDecimal(0)) == 0) {
                return Cipher.decode("", "");
            }
            double profitValue = roll.Num.parse(profit);
            double priceValue = roll.Num.parse(price);
            // Goes from profit back to amount at params.scale: mode 1 with price 100, profit 20
            // and unitRate 0.1 gives 100 − 2 = 98. Any other mode adds and gives 102.
            double result = params.mode == 1
                ? roll.Num.round(params.scale, priceValue - roll.Num.round(params.scale, profitValue * params.unitRate))
                : roll.Num.round(params.scale, priceValue + roll.Num.round(params.scale, profitValue * params.unitRate));
            return roll.Num.format(result, params.scale);
        } catch (Exception e) {
            return Cipher.decode("", "");
        }
    }

    public static String buyAmount(String profit, TradeParams params) {
        return amountUp(profit, params, params.price);
    }

    /**
     * Mirrors profitUp with the sign flipped, so mode 1 gives amount × rate − price × rate.
     */
    public static String profitDown(String amount, TradeParams params, String price) {

        if(TextUtils.isEmpty(amount)) {
            return "";
        }

        try {
            if (new BigDecimal(amount).compareTo(new BigDecimal(0)) == 0) {
                return Cipher.decode("", "");
            }
            double amountValue = roll.Num.parse(amount);
            double priceValue = roll.Num.parse(price);
            int digits = params.scale - params.offset;
            double result = params.mode == 1
                    ? roll.Num.round(digits, amountValue * params.rate) - roll.Num.round(digits, priceValue * params.rate)
                    : roll.Num.round(digits, priceValue * params.rate) - roll.Num.round(digits, amountValue * params.rate);
            return roll.Num.format(result, 1);
        } catch (Exception e) {
            return Cipher.decode("", "");
        }
    }

    public static String sellProfit(String amount, TradeParams params) {
        return profitDown(amount, params, params.price);
    }

    public static String amountDown(String profit, TradeParams params, String price) {

        if(TextUtils.isEmpty(profit)) {
            return "";
        }

        try {
            if (new BigDecimal(profit).compareTo(new BigDecimal(0)) == 0) {
                return Cipher.decode("", "");
            }
            double profitValue = roll.Num.parse(profit);
            double priceValue = roll.Num.parse(price);
            // Mirrors amountUp: mode 1 adds profit × unitRate to the price and any other mode
            // subtracts it, both rounded to params.scale.
            double result = params.mode == 1
                    ? roll.Num.round(params.scale, priceValue + roll.Num.round(params.scale, profitValue * params.unitRate))
                    : roll.Num.round(params.scale, priceValue - roll.Num.round(params.scale, profitValue * params.unitRate));
            return roll.Num.format(result, params.scale);
        } catch (Exception e) {
            return Cipher.decode("", "");
        }
    }

    public static String sellAmount(String profit, TradeParams params) {
        return amountDown(profit, params, params.price);
    }

}
