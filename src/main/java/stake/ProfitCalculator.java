/*
 * Parses numbers from text views and turns trade inputs into a two-entry map of formatted margin
 * and profit. calculate and calculateReverse share profit and result and differ only in
 * multiplying or dividing both figures by the rate.
 */
package stake;

import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

/**
 * 交易计算器：按开仓价、平仓价、手数、方向（1 买、2 卖）、每手初始保证金、合约单位与汇率
 * 算出所需保证金与盈亏，两位小数。
 */
public class ProfitCalculator {

    /** 输入框或文字中的数，空或不是数时为 0 */
    public double parseInput(TextView input) {
        return parse(input.getText().toString());
    }

    public double parseText(TextView text) {
        return parse(text.getText().toString());
    }

    public static double parse(String text) {
        try {
            // Commas are removed before parsing, so "1,234.5" gives 1234.5; text that still fails,
            // such as an empty string, gives 0.
            return Double.parseDouble(text.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 结果以计价货币算，乘汇率换成账户货币 */
    public HashMap<String, String> calculate(double openPrice, double closePrice, double lot, int direction,
                                             double initialMargin, double contractUnit, double rate) {
        // Example: margin 1000 per lot, 2 lots, rate 0.5 gives 1000, and a buy from 1.1000 to
        // 1.1050 with unit 100000 gives 0.005 * 2 * 100000 * 0.5 = 500.
        return result(initialMargin * lot * rate, profit(openPrice, closePrice, lot, direction, contractUnit) * rate);
    }

    /** 汇率是账户货币对计价货币的价，结果除以汇率 */
    public HashMap<String, String> calculateReverse(double openPrice, double closePrice, double lot, int direction,
                                                    double initialMargin, double contractUnit, double rate) {
        // A rate of 0 makes the quotients infinite or NaN, which BigDecimal.valueOf in format
        // rejects with NumberFormatException.
        return result(initialMargin * lot / rate, profit(openPrice, closePrice, lot, direction, contractUnit) / rate);
    }

    public static double profit(double openPrice, double closePrice, double lot, int direction, double contractUnit) {
        // Any direction other than 1 counts as a sell; e.g. a sell from 10 to 8 with 3 lots and
        // unit 5 gives (10 - 8) * 3 * 5 = 30, and a rise gives a negative result.
        double move = direction == 1 ? closePrice - openPrice : openPrice - closePrice;
        return move * lot * contractUnit;
    }

    public static HashMap<String, String> result(double margin, double profit) {
        HashMap<String, String> map = new HashMap<>();
        map.put(patient.StringDecoder.decode("", ""), format(margin));
        map.put(patient.StringDecoder.decode("", ""), format(profit));
        return map;
    }

    public static String format(double value) {
        // HALF_UP applies to the decimal form BigDecimal.valueOf takes from the double, so 2.345
        // becomes 2.35 and -2.345 becomes -2.35; toPlainString avoids exponent notation.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
