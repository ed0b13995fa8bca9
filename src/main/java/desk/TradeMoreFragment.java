/*
 * Shows a list of trade records and sends each row click to a record list screen. initView sets up
 * the RecyclerView with a vertical layout and dividers. initData then loads the records from a
 * RecordSource and attaches a TradeMoreAdapter built over them, so it relies on recyclerView
 * having been assigned first. The click listener reads the clicked entry straight from the shared
 * items list, works out a state string from it, and picks a numeric list type from that string.
 */
package desk;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import patient.StringDecoder;

/**
 * 更多成交记录界面
 */
public class TradeMoreFragment extends housing.BaseFragment {

    /**
     * 用来显示列表视图
     */
    public RecyclerView recyclerView;

    public senate.TradeMoreAdapter adapter;

    public final String emptyText = StringDecoder.decode("","");

    public comprehensive.EntryList items = null;

    public corporate.RecordSource source;

    /**
     * Attaches an empty argument Bundle, so getArguments on the new fragment returns a Bundle
     * rather than null.
     */
    public static TradeMoreFragment newInstance() {
        TradeMoreFragment fragment = new TradeMoreFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_trade_more;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void initView() {
        //初始化交易列表
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // The value 1 is DividerItemDecoration.VERTICAL, matching the vertical LinearLayoutManager
        // set above.
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getActivity(), 1));
    }

    @Override
    public void initData() {
        source = new corporate.RecordSource();
        // The same list instance goes to the adapter and to the click listener, so the listener's
        // items.get(position) sees exactly the rows the adapter shows.
        items = source.getRecords();


        adapter = new senate.TradeMoreAdapter(getActivity(), items, new car.ItemClickListener() {
            @Override
            public void onItemClick(int position, medical.Entry entry) {
                // Rows whose adapter text is null or empty ignore the click entirely.
                String text = adapter.getItemText(position);
                if(text == null || text.length() < 1){
                    return;
                }
                medical.Entry item =  items.get(position);
               String orderState= item.getString(StringDecoder.decode("",""));

                // The entry is rewritten in place before the state is read again, so this rewrite
                // can change which branch below is taken.
                if(orderState.equals(StringDecoder.decode("","")))
                    item.putString(StringDecoder.decode("","") , advantage.ResUtil.getString(R.string.order_type_money_deal_title));


                orderState= item.getString(StringDecoder.decode("",""));
                // The first matching string wins and picks list type 1, 2, 3, 4, 8 or 9; a state
                // that matches none opens nothing.
                if(orderState.equals(StringDecoder.decode("","")))
                    data.Navigator.openRecordList(getActivity(),1);
                else if(orderState.equals(StringDecoder.decode("","")))
                    data.Navigator.openRecordList(getActivity(),2);
                else  if(orderState.equals(StringDecoder.decode("","")))
                    data.Navigator.openRecordList(getActivity(),3);
                else  if(orderState.equals(StringDecoder.decode("","")))
                    data.Navigator.openRecordList(getActivity(),4);
                else  if(orderState.equals(StringDecoder.decode("","")))
                    data.Navigator.openRecordList(getActivity(),8);
                else  if(orderState.equals(StringDecoder.decode("","")))
                    data.Navigator.openRecordList(getActivity(),9);
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
