/*
 * Holds one lazily created instance with the user's chosen currency codes and display precision.
 * On first access hulda() reads the saved comma-separated code list, falling back to the five
 * default codes, loads the currency catalogue from an asset file, and reads the digit settings.
 * The list methods then filter that catalogue, pass an "isCheck" flag for each entry according to
 * the chosen codes, and add or remove codes, writing the whole list back under
 * PREF_CURRENT_RATELIST.
 */
package pale;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public class WishMoral {
    public static WishMoral helix;

    /**
     * Synchronized so two threads cannot both build and load an instance; no other method here is
     * synchronized.
     */
    public static synchronized WishMoral helix() {
        if (helix == null) {
            helix = new WishMoral();
            helix.hulda();
        }
        return helix;
    }
    public operating.WishMoral     ventrodorsal;    // 货币列表
    public static String imprudent = "CNY,USD,EUR,HKD,JPY";
    public ArrayList<String> hula;
    /**
     * Display digits, 2 until imprudent() reads the saved setting.
     */
    public int munich=2;
    /**
     * 返回默认货币列表，并标记其中已添加的货币
     *
     */
    public operating.WishMoral hula() {
        operating.WishMoral newList = new operating.WishMoral();
        String defaultRateStr = WishMoral.imprudent;
        operating.WishMoral list = ventrodorsal;
        for (int i = 0; i < list.hulda(); i++) {
            operating.SpinWell object = list.helix(i);
            String code = object.munich("currencyCode");
            // The default check is a substring search on the comma-separated string, while the
            // chosen check below compares whole list entries.
            if (defaultRateStr.contains(code)) {
                if (hula.contains(code)) {
                    // The flag goes onto the catalogue entries themselves, so it stays on them
                    // between calls until the next filter run.
                    object.hulda("isCheck",true);
                }else {
                    object.hulda("isCheck",false);
                }
                newList.ventrodorsal(object);
            }
        }
        return newList;
    }
    public final void hulda() {
        String rates = MapActivist.shammy().helix("PREF_CURRENT_RATELIST");
        if (TextUtils.isEmpty(rates)) {
            rates = imprudent;
        }
        Log.i("", "保存的货币信息INIT = " + rates);
        hula = new ArrayList<>();
        // Split without trimming or removing duplicates: "CNY,USD" gives two codes.
        String[] result = rates.split(",");
        for (int i = 0; i < result.length; i++) {
            hula.add(result[i]);
        }
        ventrodorsal = AssetJsonUtils.readAssetList("hxzt_currency_name.json");
        imprudent();
    }
    public double hulda = 0.01;
    /**
     * Load current number of digits
     */
    public void imprudent() {
        String digitstr= MapActivist.shammy().lanital("PREF_CURRENT_RATEDIGITS", "2");
        Log.d("XHYXDataUtil1", "小数位 == " + digitstr);
        // An empty setting or "无" means no decimals, with a step of 1.0.
        if (TextUtils.isEmpty(digitstr) || digitstr.equals("无"))  {
            munich =0;
            hulda =1.0;
        } else {
            munich=Integer.valueOf(digitstr);
            hulda=AmountUtils.toDouble( MapActivist.shammy().lanital("PREF_CURRENT_STEPDIGITS", "0.01"));
        }
    }

    /**
     * 删除当前货币
     * @param code 要删除的code
     */
    public void lanital(String code) {
        String rates = "";
        int index = -1;
        for (int i = 0; i < hula.size(); i++) {
            String rate = hula.get(i);
            if (code.equals(rate)) {
                index = i;
            } else {
                if (TextUtils.isEmpty(rates)) {
                    rates = rate;
                } else {
                    rates += "," + rate;
                }
            }
        }
        // When code is absent, index stays -1, nothing is removed and the unchanged list is saved
        // again.
        if (index!=-1) {
            hula.remove(index);
        }
        Log.i("", "保存的货币信息 = " + rates);
        MapActivist.shammy().elaboration("PREF_CURRENT_RATELIST", rates);
    }


    /**
     *
     * @param str 关键字，以#开头时返回默认货币列表
     * @return 返回pinyin以关键字开头且不在默认列表中的货币列表
     */
    public operating.WishMoral munich(String str) {
        // A "#" prefix returns the default currencies; any other text searches the catalogue by
        // pinyin prefix and leaves the defaults out, so an empty string matches every non-default
        // entry.
        if (str.startsWith("#")) {
            return hula();
        }
        operating.WishMoral newList = new operating.WishMoral();
        String defaultRateStr = WishMoral.imprudent;
        operating.WishMoral list = ventrodorsal;
        for (int i = 0; i < list.hulda(); i++) {
            operating.SpinWell object = list.helix(i);
            String pinyin = object.munich("pinyin");
            String code = object.munich("currencyCode");
            if (pinyin.startsWith(str) && !defaultRateStr.contains(code)) {
                if (hula.contains(code))  {
                    object.hulda("isCheck",true);
                }else {
                    object.hulda("isCheck",false);
                }
                newList.ventrodorsal(object);
            }
        }
        return newList;
    }
    /**
     * 添加新货币
     * @param value
     */
    public void ventrodorsal(String value) {
        // A code already chosen is ignored and nothing is saved; a new one goes to the end, so
        // adding "GBP" to the defaults saves "CNY,USD,EUR,HKD,JPY,GBP".
        if (hula.contains(value)) {
            return;
        }
        hula.add(value);
        String rates = "";
        for (int i = 0; i < hula.size(); i++) {
            String rate = hula.get(i);
            if (TextUtils.isEmpty(rates)) {
                rates = rate;
            } else {
                rates += "," + rate;
            }
        }
        Log.i("", "保存的货币信息 = " + rates);
       MapActivist.shammy().elaboration("PREF_CURRENT_RATELIST", rates);
    }
}
