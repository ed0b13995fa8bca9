/*
 * A dialog with two radio buttons for choosing between two directions. initView finds the buttons,
 * and bindView uses them, so bindView relies on initView having run first. bindView checks and
 * colors one button from a stored boolean preference. It then wires each button to report its
 * fixed index, 0 or 1, to the listener with no record; nothing here writes the preference back.
 */
package shade;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import data.PreferenceStore;

import hyh.ph.bn.R;

public class DirectionSelectorView extends concentrate.BaseDialog {
    public car.OnItemSelectedListener listener = null;


    public DirectionSelectorView (Context context, car.OnItemSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    public RadioButton firstButton;
    public RadioButton secondButton;

    @Override
    public void initLayout() {
        this.layoutId = R.layout.dialog_chart_k_main_vice;
    }

    @Override
    public void bindView(View view) {
        // A missing preference reads as false, so by default the second button starts checked.
        boolean leftDirection = PreferenceStore.getInstance().getBoolean(patient.StringDecoder.decode("",""),false);
        if (leftDirection) {
            firstButton.setChecked(true);
            secondButton.setChecked(false);
            // The checked button gets color_k and the other color_b, so the highlight follows the
            // stored choice.
            firstButton.setTextColor(getContext().getResources().getColor(R.color.color_k));
            secondButton.setTextColor(getContext().getResources().getColor(R.color.color_b));
        } else {
            firstButton.setChecked(false);
            secondButton.setChecked(true);
            firstButton.setTextColor(getContext().getResources().getColor(R.color.color_b));
            secondButton.setTextColor(getContext().getResources().getColor(R.color.color_k));
        }

        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reports only the fixed index and does not recolor the buttons, so
                // whatever happens next is up to the listener.
                listener.onItemSelected(0, null);
            }
        });

        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(1, null);
            }
        });
    }

    @Override
    public void initView(View view) {
        firstButton = view.findViewById(R.id.rl_type_driection_0);
        secondButton = view.findViewById(R.id.rl_type_driection_1);
    }
}
