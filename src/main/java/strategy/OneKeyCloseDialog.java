/*
 * Bottom dialog that lists items in a RecyclerView backed by three.CloseListAdapter, built from
 * pageType and requestCode. A checkbox writes a boolean setting on every toggle. Confirm clears a
 * state flag, dismisses and calls data.OrderActions.closeAll. Cancel only dismisses. The context
 * must be a FragmentActivity, and confirm also casts it to sake.BaseActivity, so other contexts
 * throw ClassCastException.
 */
package strategy;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.SettingsStore;

import hyh.ph.bn.R;

public class OneKeyCloseDialog extends concentrate.BaseDialog {
    public RecyclerView popList;
    public RecyclerView.Adapter adapter;
    public int pageType;
    public int requestCode;

    public OneKeyCloseDialog(Context context, int pageType, int requestCode) {
        super(context, R.style.BottomAnimDialogStyle);
        // The fields are assigned before the init calls run.
        this.activity = (FragmentActivity) context;
        this.pageType = pageType;
        this.requestCode = requestCode;
        initLayoutId();
        initContentView();
        initWindow();
    }

    /**
     * Before initViews creates the adapter, or when it is of another type, this does nothing.
     */
    public void refreshItems() {
        if (adapter != null && adapter instanceof three.CloseListAdapter) {
            ((three.CloseListAdapter) adapter).refresh();
        }
    }

    @Override
    public void initViews(View view) {
        popList = (RecyclerView) view.findViewById(R.id.pop_list);

        adapter = new three.CloseListAdapter(activity, popList, pageType, requestCode, false);
        popList.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        popList.setLayoutManager(manager);

        // 超过 3 项时把列表高度限制为 180dp
        if (adapter.getItemCount() > 3) {
            // Density times 180 converts 180dp to pixels. Example: density 3 gives 540 px. With
            // three items or fewer, the layout's own height stays.
            popList.getLayoutParams().height = (int) (stroke.ScreenUtils.getInstance().getDensity(activity) * 180.0f);
        }
        ((CheckBox) view.findViewById(R.id.onekey_checkbox))
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                        // The checkbox state is written straight to a decoded key, so it takes
                        // effect without confirm being pressed.
                        if (isChecked) {
                            SettingsStore.getInstance()
                                    .putBoolean(patient.StringDecoder.decode("", ""), true);
                        } else {
                            SettingsStore.getInstance()
                                    .putBoolean(patient.StringDecoder.decode("", ""), false);
                        }

                    }
                });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The state is cleared before the fast-click check, so even an ignored rapid tap
                // clears it.
                suggest.StateManager.getInstance()
                        .setState(patient.StringDecoder.decode("", ""), false, false);
                if (campus.ClickUtils.isFastClick()) {
                    return;
                }
                // The dialog is dismissed before closeAll runs.
                dismiss();

                data.OrderActions.closeAll((sake.BaseActivity) activity, pageType, requestCode);
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (campus.ClickUtils.isFastClick()) {
                    return;
                }
                dismiss();
            }
        });
    }

    @Override
    public void initLayoutId() {
        layoutId = R.layout.dialog_order_onekey_close;
    }

}
