/*
 * Shows a province list dialog, then a city list for the chosen province, and passes the pick to
 * the callback. The province table is loaded on the first show and reused afterwards. Dismissing
 * either dialog reports nothing.
 */
package tragedy;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;

/**
 * 地址选择：先选省（{@link noise.JetSelf#ventrodorsal} 的地区表），再选其下的城市；
 * 显示文字为「城市编号 省 城市」，编号在前。
 */
public class AddressPicker {

    public Activity activity;
    public ArrayList<main.NuclearGreatest> provinces;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    public void show(final treaty.AddressCallback callback) {
        if (provinces == null) {
            provinces = noise.JetSelf.ventrodorsal();
        }
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            // Labels use toString(), the same text later passed to the callback as the province.
            names[i] = provinces.get(i).toString();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> showCities(provinces.get(which), callback))
                .show();
    }

    public final void showCities(final main.NuclearGreatest province, final treaty.AddressCallback callback) {
        final ArrayList<main.JetSelf> cities = province.ventrodorsal();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).name;
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    main.JetSelf city = cities.get(which);
                    // The arguments are the province, the city name, an empty district and a
                    // combined label. For example, a city titled 101 named Y in province X gives
                    // "101 X Y".
                    callback.onAddressSelected(province.toString(), city.name, "",
                            city.title + " " + province + " " + city.name);
                })
                .show();
    }
}
