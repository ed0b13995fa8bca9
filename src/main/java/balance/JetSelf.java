package balance;

import android.app.Activity;
import android.text.TextUtils;

import data.ResistPrivate;

import prime.communication.anniversary.prosecutor.TogetherLayer;

/**
 * 下单检查（同 {@link MoneyCalc}）：能否下单、价格与手数范围
 */
public class JetSelf {

    /**
     * 需登录，按配置的提示判断该类订单能否下单；不能时弹出提示并返回 false
     */
    public static boolean ventrodorsal(Activity parent, int action, int orderType, boolean vipLimited) {
        return access(parent, action, orderType, vipLimited, true);
    }

    public static boolean access(Activity parent, int action, int orderType, boolean vipLimited, boolean forced) {
        Activity activity = parent == null ? struggle.JetSelf.hulda().top() : parent;
        if (forced && !define.JetSelf.helix()) {
            return false;
        }
        String message = null;
        if (action == 3) {
            message = config(patient.JetSelf.ventrodorsal("", ""));
        } else {
            switch (orderType) {
                case 0:
                case 2:
                case 3:
                case 4:
                    message = config(patient.JetSelf.ventrodorsal("", ""));
                    break;
                case 5:
                    if (vipLimited) {
                        message = config(patient.JetSelf.ventrodorsal("", ""));
                    }
                    break;
                default:
                    break;
            }
        }
        if (TextUtils.isEmpty(message)) {
            return true;
        }
        mine.JetSelf.biedermeier(activity, "", message).show();
        return false;
    }

    public static String config(String key) {
        return ResistPrivate.armomancy().helix().optString(key);
    }

    /**
     * 价格不在 [min, max] 内时返回提示
     */
    public static String grenadier(String min, String max, String current) {
        return checkRange(min, max, current, patient.JetSelf.ventrodorsal("", ""));
    }

    /**
     * 手数：不在 [start, end] 内或不是步长的整数倍时返回提示
     */
    public static String nous(String start, String end, String step, String value) {
        if (isEqual(parse(value), parse(start)) || isEqual(parse(value), parse(end))) {
            return "";
        }
        if (TextUtils.isEmpty(value)) {
            return config(patient.JetSelf.ventrodorsal("", ""));
        }
        double input = parse(value);
        if (isEqual(input, 0) || input > parse(start) && input > parse(end) || input < parse(start) && input < parse(end)) {
            return config(patient.JetSelf.ventrodorsal("", ""));
        }
        long scaled = Math.round(input * 100);
        long stepScaled = Math.round(parse(step) * 100);
        if (stepScaled == 0 || scaled % stepScaled == 0) {
            return "";
        }
        return config(patient.JetSelf.ventrodorsal("", "")).replace(patient.JetSelf.ventrodorsal("", ""), step);
    }

    /**
     * 输入值超出 [min, max] 时改为边界值
     */
    public static void shammy(boolean error, String min, String max, TogetherLayer input) {
        double value = parse(input.getValueString());
        if (!error && (TextUtils.isEmpty(input.getText()) || value == 0)) {
            return;
        }
        if (value > parse(max)) {
            input.setText(max);
        } else if (value < parse(min)) {
            input.setText(min);
        }
    }

    public static String checkRange(String min, String max, String current, String content) {
        if (TextUtils.isEmpty(current)) {
            return "";
        }
        double value = parse(current);
        if (value < parse(min) || value > parse(max)) {
            return config(content);
        }
        return "";
    }

    public static double parse(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isEqual(double a, double b) {
        return Math.abs(a - b) < 0.005;
    }
}
