/*
 * Shows a cancelable dialog with a titled vertical list built from a DataArray and reports the
 * tapped entry through Listener. The base dialog takes its layout from initLayout and its views
 * from initView; onCreate then sets the title and calls loadList to attach the adapter. A tap
 * always closes the dialog and then hands the matching DataArray object to the listener.
 */
package tragedy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

public class BankListDialog extends concentrate.BaseDialog{
    public Context context;
    public comprehensive.DataArray dataSource;
    public RecyclerView listView;
    public borrow.BankAdapter adapter;
    public ImageView closeView;
    public TextView titleView;
    public Listener listener;
    public String title;
    public int type;

    /**
     * Only stores its arguments; views are not bound yet, so the list and title are filled later
     * in onCreate.
     */
    public BankListDialog(Context context, String title, comprehensive.DataArray dataSource, int type, Listener listener) {
        super(context);
        this.context = context;
        this.dataSource = dataSource;
        this.listener = listener;
        this.title = title;
        this.type = type;
    }

    /**
     * Needs listView to be bound already; the adapter gets dataSource's list form plus the type
     * value, while clicks read the item back from dataSource by the same position.
     */
    public final void loadList(){
        listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
        adapter = new borrow.BankAdapter(context,dataSource.toList(),type);
        adapter.setOnItemClickListener(new minister.ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(minister.ItemAdapter hand, View view, int position) {
                // Dismissal happens first, so the dialog closes even when no item is reported.
                dismiss();
                // A negative position, such as from a stale click, skips the callback instead of
                // indexing dataSource.
                if (position >= 0){
                    listener.onSelected(dataSource.getObject(position));
                }
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After super.onCreate, titleView and listView must be non-null, since both are used below
        // without checks.
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        titleView.setText(title);
        loadList();
    }

    @Override
    public void initView(View view) {
        this.closeView = (ImageView)view.findViewById(R.id.iv_close);
        this.listView = (RecyclerView) view.findViewById(R.id.rv_bank);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        titleView.setText(title);
        // With the close icon hidden, the back key or a touch outside are the only ways to cancel.
        this.closeView.setVisibility(View.GONE);
    }

    @Override
    public void initLayout() {
        this.layoutId = R.layout.dialog_bank_list;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
    //回调
    public interface Listener {
        void onSelected(medical.DataItem item);
    }
}
