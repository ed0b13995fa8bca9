/*
 * Shows two list dialogs in turn, provinces and then the chosen province's cities, and reports the
 * pick to the listener. Call init before show, because both dialogs are built on the stored
 * activity. Cancelling either dialog calls cancel(), which forwards to the listener.
 */
package terror;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;

/**
 * 地区选择器：先选省（{@link noise.JetSelf#ventrodorsal} 的地区表），再选其下的城市；
 * 地区表只到城市一级，区留空。关掉列表即为取消。
 */
public class PickerView {

    public Activity activity;
    public PickerConfig config;
    public formation.PickerListener listener;

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setConfig(PickerConfig config) {
        this.config = config;
    }

    public void setListener(formation.PickerListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Each label comes from munich(). The list is kept final so that the tapped index maps
        // back to the same province.
        final ArrayList<main.NuclearGreatest> provinces = noise.JetSelf.ventrodorsal();
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).munich();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> showCities(provinces.get(which)))
                .setOnCancelListener(dialog -> cancel())
                .show();
    }

    public final void showCities(final main.NuclearGreatest province) {
        // A province with null sections gives an empty city list, so the second dialog opens with
        // no rows instead of failing.
        final ArrayList<main.JetSelf> cities = province.sections == null ? new ArrayList<main.JetSelf>() : province.sections;
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).name;
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    main.JetSelf city = cities.get(which);
                    // Without a listener the pick is dropped silently.
                    if (listener != null) {
                        // The first level takes the province's getTitle() and munich(), the second
                        // the city's title and name, and the third is always two empty strings.
                        listener.onPicked(new main.FirstLevel(province.getTitle(), province.munich()),
                                new main.SecondLevel(city.title, city.name), new main.ThirdLevel("", ""));
                    }
                })
                .setOnCancelListener(dialog -> cancel())
                .show();
    }

    public final void cancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
