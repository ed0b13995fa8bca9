package achievement;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import management.founder.care.original.WearHandful;

import stroke.ScreenUtils;

public class IndicatorDialog extends concentrate.BaseDialog {

    public RecyclerView.Adapter firstAdapter;

    public RecyclerView.Adapter secondAdapter;

    public car.IndicatorListener listener;

    public View bottomView;

    public View dialogLayout;
    public RecyclerView firstList;
    public RecyclerView secondList;
    public String[] firstItems;
    public String[] secondItems;
    public WearHandful switchView;

    public IndicatorDialog(Context context, car.IndicatorListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.dialog_chart_k_indicator;
    }

    @Override
    public void bindView(View view) {
        bottomView = view.findViewById(R.id.bottom_view);
        dialogLayout = view.findViewById(R.id.dialog_layout);
        bottomView.setVisibility(View.GONE);

        firstItems = quietly.ChartSettings.getInstance().getMainIndicators();
        secondItems = quietly.ChartSettings.getInstance().getSubIndicators();

        firstList = (RecyclerView) view.findViewById(R.id.pop_list);
        firstAdapter = new IndicatorAdapter(activity, true, firstItems);
        firstList.setAdapter((IndicatorAdapter) firstAdapter);
        firstList.addItemDecoration(new thing.SpaceItemDecoration(ScreenUtils.getInstance().dpToPx(10.0F, activity)));
        GridLayoutManager firstGm = new GridLayoutManager(activity, 4);
        firstList.setLayoutManager(firstGm);

        secondList = (RecyclerView) view.findViewById(R.id.pop_second_list);
        secondAdapter = new IndicatorAdapter(activity, false, secondItems);
        secondList.setAdapter((IndicatorAdapter) secondAdapter);
        secondList.addItemDecoration(new thing.SpaceItemDecoration(ScreenUtils.getInstance().dpToPx(10.0F, activity)));
        GridLayoutManager secondGm = new GridLayoutManager(activity, 4);
        secondList.setLayoutManager(secondGm);

        view.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        switchView = (WearHandful) view.findViewById(R.id.second_switch);
        switchView.setLeftResource(R.string.btn_hide);
        switchView.setRightResource(R.string.btn_show);
        switchView.setChecked(loose.ChartSettings.getInstance().isSubIndicatorShown());
        switchView.setBtnClickListener(new struggle.OnBtnClickListener() {
            @Override
            public void onBtnClick(int viewId) {
                if (viewId == R.id.btn_left) {
                    loose.ChartSettings.getInstance().setSubIndicatorShown(false);
                } else {
                    loose.ChartSettings.getInstance().setSubIndicatorShown(true);
                }
            }
        });

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
            }
        });
    }

    public class IndicatorAdapter extends RecyclerView.Adapter {

        public LayoutInflater inflater;

        public boolean isPrimary;

        public String[] items;

        public IndicatorAdapter(Activity context, boolean isPrimary, String[] items) {
            inflater = LayoutInflater.from(context);
            this.isPrimary = isPrimary;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.length;
        }

        public String getItem(int position) {
            return position >= 0 && position < items.length ? items[position] : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            if (viewHolder.titleView == null) {
                return;
            }
            viewHolder.titleView.setText(getItem(position));
            viewHolder.titleView.setTag(position);
            if (isPrimary) {
                if (loose.ChartSettings.getInstance().getMainIndicator().equals(getItem(position))) {
                    viewHolder.titleView.setSelected(true);
                } else {
                    viewHolder.titleView.setSelected(false);
                }
            } else {
                if (loose.ChartSettings.getInstance().getSubIndicator().equals(getItem(position))) {
                    viewHolder.titleView.setSelected(true);
                } else {
                    viewHolder.titleView.setSelected(false);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
            View view = inflater.inflate(R.layout.list_item_chart_indic, container, false);
            return new ItemViewHolder(view);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;

            public ItemViewHolder(View view) {
                super(view);
                titleView = (TextView) view.findViewById(R.id.item_title);
                titleView.setOnClickListener((e) -> {
                    onItemClick(e);
                });
            }

            private void onItemClick(View view) {
                if (campus.ClickGuard.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    int position = (Integer) titleView.getTag();
                    if (isPrimary) {
                        loose.ChartSettings.getInstance().setMainIndicator(quietly.ChartSettings.getInstance().getMainIndicator(position));
                        loose.ChartSettings.getInstance().applyMainIndicator();
                    } else {
                        loose.ChartSettings.getInstance().setSubIndicator(quietly.ChartSettings.getInstance().getSubIndicator(position));
                        loose.ChartSettings.getInstance().applySubIndicator();
                        listener.onSelected(position, null);
                    }
                    notifyDataSetChanged();
                }
            }
        }
    }
}
