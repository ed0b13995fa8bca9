/*
 * Shows a list whose first state comes from a position number passed in when the fragment is
 * built. newInstance stores the number in the argument Bundle, onCreate reads it back into the
 * position field, and initData uses it once the list is set up. A global status from StatusManager
 * decides what shows: with status 0 only the empty message appears, and with any other status a
 * state is chosen and the list is refreshed.
 */
package award;

import android.os.Bundle;
import android.view.View;

import advantage.Res;
import data.StatusManager;
import hyh.ph.bn.R;
import patient.Cipher;
import shelter.ItemAdapter;

public class PositionFragment extends join.BaseFragment{

    /**
     * The position is only stored here. It is applied later, in initData, after onCreate has
     * copied it back out of the arguments.
     */
    public static PositionFragment newInstance(int position) {
        PositionFragment fragment = new PositionFragment();
        Bundle args = new Bundle();
        args.putInt(Cipher.decode("", ""), position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void setEmptyMessage() {
        emptyText.setText(Res.string(R.string.order_position_no_date));
    }

    @Override
    public void initData() {
        tag=Cipher.decode("", "");
        listAdapter = new ItemAdapter(getActivity(), recyclerView);
        recyclerView.setAdapter((ItemAdapter) listAdapter);
        // Posting with a 1 ms delay runs the status check on a later turn of the view's message
        // queue rather than inside initData itself.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Status 0 skips refresh() entirely: the list is hidden, the empty text is shown,
                // and a loading layout that is still visible is hidden too.
                if (StatusManager.instance().getStatus() == 0) {
                    setState(0);
                    recyclerView.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                    if(loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE)
                        loadingLayout.setVisibility(View.GONE);
                } else {
                    // Status 2 always forces state 4, whatever position holds; only other statuses
                    // use position, and a position of -1 leaves the current state as it is.
                    if (StatusManager.instance().getStatus() == 2) {
                        setState(4);
                    } else if(position != -1){
                        setState(position);
                    }
                    refresh();
                }
            }
        }, 1);
    }

    /**
     * Holds 0 unless the arguments carry a value, so a fragment made without newInstance starts in
     * state 0.
     */
    public int position = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            position = getArguments().getInt(Cipher.decode("", ""));
        }
    }
}
