/*
 * A list fragment for orders. newInstance packs three integers into the arguments, and initList
 * reads them back to build an OrderListAdapter on the inherited recyclerView. registerEvents
 * subscribes to three bus events, which refresh the list, update one item by position, or select a
 * position. Each handler runs on the main scheduler and first checks isViewReady, so events that
 * arrive before the view exists are dropped. listType is filled only in initList, so it stays 0
 * until then.
 */
package note;

import android.os.Bundle;
import android.view.View;

import atmosphere.EventConsumer;

import hyh.ph.bn.R;

/**
 * 订单列表
 */
public class OrderListFragment extends join.BaseListFragment {

    //由参数传入，交给适配器
    public int listType = 0;

    //创建并带上三个整型参数
    public static OrderListFragment newInstance(int position,  int target, int type) {
        // initList reads these values back by key to build the adapter, so the keys written here
        // must stay matched with the keys read there.
        Bundle args = new Bundle();
        args.putInt(patient.StringCipher.decode("",""), position);
        args.putInt(patient.StringCipher.decode("",""), target);
        args.putInt(patient.StringCipher.decode("",""), type);

        OrderListFragment fragment = new OrderListFragment();
        // The arguments must be set here, because initList calls getInt directly on getArguments.
        // A fragment created without newInstance would have null arguments and fail in initList.
        fragment.setArguments(args);
        return fragment;
    }

    //订阅列表相关事件
    @Override
    public void registerEvents() {
        //刷新列表
        addSubscription(gradually.MessageBus.getInstance()
                .toObservable(patient.StringCipher.decode("", ""), Bundle.class)
                .observeOn(previous.Schedulers.main())
                .subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        // The bundle carried by a refresh event is ignored, and the refresh runs
                        // only once the view is ready.
                        if (isViewReady()) {
                            refresh();
                        }
                    }
                }));
        //列表空闲时按位置更新
        addSubscription(gradually.MessageBus.getInstance()
                .toStickyObservable(patient.StringCipher.decode("",""), Bundle.class)
                .observeOn(previous.Schedulers.main())
                .subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        if (bundle != null && isViewReady()) {
                            // The update is skipped, not queued, while the list is loading or
                            // refreshing, so a position is never applied to a list that is about
                            // to be replaced.
                            if (recyclerView != null && !recyclerView.loadingData && !recyclerView.refreshing) {
                                if (adapter != null) {
                                    adapter.updatePosition(bundle.getInt(patient.StringCipher.decode("", "")));
                                }
                            }
                        }
                    }
                }));
        //选中指定位置
        addSubscription(gradually.MessageBus.getInstance()
                .toStickyObservable(patient.StringCipher.decode("",""), Bundle.class)
                .observeOn(previous.Schedulers.main())
                .subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        if (bundle != null && isViewReady()) {
                            // Bundle.getInt returns 0 for a missing key, so an event without the
                            // position selects the first item.
                            int position = bundle.getInt(patient.StringCipher.decode("",""));
                            selectPosition(position);
                        }
                    }
                }));
    }

    @Override
    public void initEmptyText() {
        emptyText.setText(advantage.ResUtils.getString(R.string.order_position_no_date));
    }

    @Override
    public void initList() {
        Bundle arg = getArguments();
        listType = arg.getInt(patient.StringCipher.decode("",""));
        pageName = patient.StringCipher.decode("","");
        // Two arguments go to the adapter unchanged, and the stored listType is passed last.
        adapter = new christian.OrderListAdapter(getActivity(),recyclerView,
                arg.getInt(patient.StringCipher.decode("","")),
                arg.getInt(patient.StringCipher.decode("","")),listType);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }
    /**
     * Returns 0 until initList has created the adapter.
     */
    public int getItemCount() {
        if (adapter != null) {
            return adapter.getItemCount();
        }
        return 0;
    }
}
