package prime.communication.anniversary.husband;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Measures to the full width of the spec and the height of the first item.
 */
public class SexHappen extends LinearLayoutManager {
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        View item = recycler.getViewForPosition(0);
        if(item != null) {
            measureChild(item, widthSpec, heightSpec);
            int width = View.MeasureSpec.getSize(widthSpec);
            int height = item.getMeasuredHeight();
            setMeasuredDimension(width, height);
        }
    }

    protected SexHappen() {
        super(null);
    }
}
