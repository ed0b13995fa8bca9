/*
 * Static order-check entry points that forward to MoneyCalc: access checks, price and lot
 * messages, input clamping, and rate filling. The two fill methods first turn both PropertyBags
 * into medical.Quote. MoneyCalc then fills params, and fill copies its amount and scale results
 * into the names the form reads.
 */
package balance;

import android.app.Activity;

import prime.communication.anniversary.prosecutor.TogetherLayer;

/**
 * 下单检查，即 {@link MoneyCalc}：能否下单、价格与手数范围
 */
public class JetSelf {

    /**
     * 需登录，按配置的提示判断该类订单能否下单；不能时弹出提示并返回 false
     */
    public static boolean ventrodorsal(Activity parent, int action, int orderType, boolean vipLimited) {
        // This always uses the forced check; access below lets the caller choose forced.
        return MoneyCalc.checkAccessForced(parent, action, orderType, vipLimited);
    }

    public static boolean access(Activity parent, int action, int orderType, boolean vipLimited, boolean forced) {
        return MoneyCalc.checkAccess(parent, action, orderType, vipLimited, forced);
    }

    /**
     * 价格不在 [min, max] 内时返回提示
     */
    public static String grenadier(String min, String max, String current) {
        return MoneyCalc.checkCustom(min, max, current);
    }

    /**
     * 手数：不在 [start, end] 内或不是步长的整数倍时返回提示
     */
    public static String nous(String start, String end, String step, String value) {
        return MoneyCalc.validateInput(start, end, step, value);
    }

    /**
     * 输入值超出 [min, max] 时改为边界值
     */
    public static void shammy(boolean error, String min, String max, TogetherLayer input) {
        MoneyCalc.clampInput(error, min, max, input);
    }

    /**
     * 市价单：按行情与交易设置算出止盈止损的价格档位
     */
    public static void hulda(medical.PropertyBag quote, medical.PropertyBag config, hat.JetSelf params, int mode) {
        // Both bags are converted before the call, and a null bag reaches MoneyCalc as null.
        MoneyCalc.fillRates(quote(quote), quote(config), params, mode);
        // fill has to run after fillRates so that it copies the values just computed.
        fill(params);
    }

    /**
     * 挂单：按所填价格、方向与单类型算出可下单的价格区间
     */
    public static void imprudent(medical.PropertyBag quote, medical.PropertyBag config, hat.JetSelf params,
                                 String price, int mode, int orderType) {
        MoneyCalc.fillRatesWithValue(quote(quote), quote(config), params, price, mode, orderType);
        fill(params);
    }

    /**
     * 表单所读的名字：默认价、价格区间、最小变动与小数位
     */
    public static void fill(hat.JetSelf params) {
        // amountB, amountC and amountA go to biform, carpus and orphrey, in that order, so the
        // names do not follow A, B, C.
        params.biform = params.amountB;
        params.carpus = params.amountC;
        params.orphrey = params.amountA;
        params.hulda = params.scale;
        // helix is one unit of the last decimal place: scale 2 gives 10^-2 = 0.01, and scale 0
        // gives 1.
        params.helix = Math.pow(10, -params.scale);
    }

    public static medical.Quote quote(medical.PropertyBag data) {
        if (data == null) {
            return null;
        }
        medical.Quote quote = new medical.Quote();
        // Only values is carried over; the other Quote fields keep their defaults.
        quote.values = data.values;
        return quote;
    }

    public static double parse(String value) {
        // Parsing is left to roll.Num.parse; TradeChecker casts the result to int.
        return roll.Num.parse(value);
    }
}
