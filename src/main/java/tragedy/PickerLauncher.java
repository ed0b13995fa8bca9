/*
 * Opens a three-level picker over the given Activity and forwards the first two levels of the
 * chosen value to a PickCallback. Each call to show builds a new PickerView with a standard-style
 * config.
 */
package tragedy;

import android.app.Activity;

import terror.PickerView;

public class PickerLauncher {
    public Activity activity;

    public PickerLauncher(Activity activity){
        this.activity = activity;
    }

    public void show(final treaty.PickCallback callback){
        PickerView picker = new PickerView();
        terror.PickerConfig dialog = new terror.PickerConfig.Builder()
                .build();
        dialog.setStyle(terror.PickerConfig.Style.STANDARD);
        picker.init(activity);
        picker.setConfig(dialog);
        picker.setListener(new formation.PickerListener() {
            @Override
            public void onPicked(main.FirstLevel spin, main.SecondLevel bet, main.ThirdLevel action) {
                if (callback != null) {
                    callback.onPicked(spin.getId(), spin.getName(), bet.getId(), bet.getName());
                }
            }
            @Override
            public void onCancel() {
            }
        });

        picker.show();
    }
}
