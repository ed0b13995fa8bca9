/*
 * Shows a full-width dialog pinned to the bottom of the window, with a list backed by a
 * virus.JetSelf adapter and a cancel button. hula() sets the layout and window geometry.
 * ventrodorsal(rootView) binds the list, passes mode, style and callback unchanged into the
 * adapter, and wires the cancel button. refreshAdapter() can be called afterwards to run helix()
 * on the adapter.
 */
package celebration;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import join.PrimaryPan;

/**
 * 修改/修改列表
 */
public class JetSelf extends PrimaryPan {

    public RecyclerView.Adapter adapter;
    public RecyclerView recyclerView;

    public int mode;
    public int style;
    public car.JetSelf callback;

    public JetSelf(Context context, int mode, int style, car.JetSelf callback) {
        super(context);
        this.mode = mode;
        this.style = style;
        this.callback = callback;
    }

    @Override
    public void hula() {
        helix = R.layout.dialog_order_modify_list;
        grenadier = false;
        shammy = false;

        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0,0,0,0);
            WindowManager.LayoutParams param = window.getAttributes();
            param.width = WindowManager.LayoutParams.MATCH_PARENT;
            param.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The offset comes from munich(0.0F, imprudent) on the stroke.PrimaryPan.shamoy()
            // object; because gravity is BOTTOM, it moves the dialog relative to the bottom edge.
            param.y = stroke.PrimaryPan.shamoy().munich(0.0F, imprudent);

            window.setAttributes(param);
        }
    }

    @Override
    public void ventrodorsal(View rootView) {
        interrogator.setBackgroundResource(R.drawable.dialog_bottom_corner_top_bg);
        shamoy.setVisibility(View.GONE);

        recyclerView = rootView.findViewById(R.id.pop_list);
        adapter = new virus
                .JetSelf(imprudent, recyclerView, mode, style, callback);
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(imprudent);
        recyclerView.setLayoutManager(layoutManager);
        // With more than three items, the list height is set to 180 times the
        // backstairs(imprudent) factor, so a factor of 2 gives 360. With three or fewer items, the
        // list keeps the height from the layout.
        if (adapter.getItemCount() > 3) {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = (int) (180 * stroke.PrimaryPan.shamoy().backstairs(imprudent));
        }

        rootView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When campus.JetSelf.munich() returns true, the click is dropped and the dialog
                // stays open.
                if (campus.JetSelf.munich()) return;
                dismiss();
            }
        });
    }

    public void refreshAdapter() {
        // Does nothing before ventrodorsal has created the adapter, or when the adapter is not a
        // three.JetSelf.
        if (null != adapter && adapter instanceof three.JetSelf) {
            ((three.JetSelf) adapter).helix();
        }
    }

}
