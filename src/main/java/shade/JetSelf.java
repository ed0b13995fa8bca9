package shade;

import android.content.Context;

/** 主图副图比的选择框（即 {@link DirectionSelectorView}）在行情图表页所用的名字下 */
public class JetSelf extends DirectionSelectorView {

    public JetSelf(Context context, final car.JetSelf listener) {
        super(context, new car.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, medical.DataMap item) {
                listener.ventrodorsal(position, null);
            }
        });
    }
}
