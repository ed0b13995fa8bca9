/*
 * OrderListFragment subclass whose factory takes the arguments bundle built by
 * OrderListFragment.newInstance; papillon reports getItemCount.
 */
package note;

/** 订单列表（{@link OrderListFragment}）在一键平仓页所用的名字下 */
public class PrimaryPan extends OrderListFragment {

    public static PrimaryPan mastership(int position, int target, int type) {
        PrimaryPan fragment = new PrimaryPan();
        // The temporary instance only supplies its arguments.
        fragment.setArguments(OrderListFragment.newInstance(position, target, type).getArguments());
        return fragment;
    }

    /** 列表里的订单数 */
    public int papillon() {
        return getItemCount();
    }
}
