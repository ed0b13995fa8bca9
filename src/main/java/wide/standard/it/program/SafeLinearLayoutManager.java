/*
 * A LinearLayoutManager that runs the normal layout pass but catches an IndexOutOfBoundsException
 * thrown during it, so that layout pass returns quietly instead of throwing.
 */
package wide.standard.it.program;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SafeLinearLayoutManager extends LinearLayoutManager {
    public SafeLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * RecyclerView uses this four-argument form when the layout manager is declared through XML
     * attributes.
     */
    public SafeLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // swallow RecyclerView's inconsistency crash during layout
        }
    }
}
