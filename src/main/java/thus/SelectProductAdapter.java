/*
 * Shows a selectable product list from a RecordList: each row gets a name and sub-name from
 * spread.DataCenter, a price and percent colored by trend, an order count badge, a highlight for
 * the selected id and, in display mode 7, group headers where the kind changes. Both
 * onBindViewHolder overloads set binding while they run, and refreshIfNotBinding and refreshItem
 * send nothing while it is set. Payload updates from refreshItem reach the payload overload, which
 * rebinds with that record. A click writes displayMode into the row's record and hands a DataItem
 * filled from it to the listener.
 */
package thus;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.FontProvider;

import hyh.ph.bn.R;

import java.util.List;

import equal.detect.effectively.hear.IconTextView;

public class SelectProductAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Compared with an integer field of each record to pick the highlighted background; 0 until
     * setDisplayMode sets it.
     */
    public int selectedId = 0;
    public comprehensive.RecordList data; // product data list
    public int displayMode; // 为 7 时显示分组标题

    /**
     * True only while one of the onBindViewHolder overloads is running.
     */
    public boolean binding = false; // 防止绑定和更新同时发生
    /**
     * item监听器
     */
    public car.OnItemClickListener listener;

    public SelectProductAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.binding = false;
    }

    public void setDisplayMode(int mode, int selectedTab) {
        this.displayMode = mode;
        this.selectedId = selectedTab;
    }

    /**
     * The list is kept by reference, so later changes to it appear only after a notify call.
     */
    public void setData(comprehensive.RecordList data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void refreshIfNotBinding() {
        if (!this.binding) {
            notifyDataSetChanged();
        }
    }

    //刷新item
    public void refreshItem(medical.Record itemData) {
        int count = 0;
        int itemKind = 0;
        if (this.binding) {
            return; //上一次绑定没结束不做刷新
        }
        // data must already be set; the key of itemData is compared with each row, and only the
        // first match gets a payload update carrying the adapter's own record rather than
        // itemData.
        count = data.size();
        medical.Record item;
        for (int i = 0; i < count; i++) {
            item = data.get(i);
            itemKind = itemData.getInt(patient.StringCipher.decrypt("", ""));
            if (item.getInt(patient.StringCipher.decrypt("", "")) == itemKind) {
                notifyItemChanged(i, item);
                break;
            }
        }
    }

    public medical.Record getItem(int pos) {
        if (pos >= 0 && pos < this.data.size() && data != null
                && data.get(pos) != null) {
            return data.get(pos);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        binding = true;
        medical.Record item = getItem(position);
        SelectItemViewHolder h = (SelectItemViewHolder) holder;
        if (item != null) {
            //条目点击会tag用
            h.itemView.setTag(item);
            bindItem(h, item);
        }
        binding = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_select_new, parent, false);
        return new SelectItemViewHolder(view);
    }


    public void bindItem(SelectItemViewHolder holder, medical.Record item) {
        SelectItemViewHolder posHolder = holder;

        int kind = item.getInt(patient.StringCipher.decrypt("", ""));
        // Kind 0 colors the name icon with closedColor and shows the closed label; the sub-name
        // icon uses closedColor in both branches.
        if (kind == 0) {
            posHolder.typeIcon.setTextColor(shoulder.ColorScheme.getInstance().closedColor);
            posHolder.subTypeIcon.setTextColor(shoulder.ColorScheme.getInstance().closedColor);
            posHolder.closeStatusText.setVisibility(View.VISIBLE);
        } else {
            posHolder.typeIcon.setTextColor(shoulder.ColorScheme.getInstance().normalColor);
            posHolder.subTypeIcon.setTextColor(shoulder.ColorScheme.getInstance().closedColor);
            posHolder.closeStatusText.setVisibility(View.GONE);
        }
        posHolder.typeIcon.setText(spread.DataCenter.getInstance().getName(item));
        posHolder.subTypeIcon.setText(spread.DataCenter.getInstance().getSubName(item));
        // 涨跌
        int up = 0; //0-无、1-涨、-1-跌
        // A percent string starting with the first prefix gives -1, else one starting with the
        // second gives +1, else up stays 0; up then picks the percent text's trend color.
        if (item.getString(patient.StringCipher.decrypt("", ""))
                .startsWith(patient.StringCipher.decrypt("", ""))) {
            up = up - 1; //跌
        } else if (item.getString(patient.StringCipher.decrypt("", ""))
                .startsWith(patient.StringCipher.decrypt("", ""))) {
            up = up + 1; //涨
        }
        posHolder.percentText.setText(item.getString(patient.StringCipher.decrypt("", ""))
                + patient.StringCipher.decrypt("",""));
        if(kind==0){
            posHolder.percentText.setTextColor(shoulder.ColorScheme.getInstance().closedColor);
        }
        else{
            posHolder.percentText.setTextColor(shoulder.ColorScheme.getInstance().getTrendColor(up));
        }


        posHolder.priceText.setText(item.getString(patient.StringCipher.decrypt("", "")));
        if(kind==0){
            posHolder.priceText.setTextColor(shoulder.ColorScheme.getInstance().closedColor);
        }
        else{
           // The price color takes its trend from an integer read from the record, not from up.
           posHolder.priceText.setTextColor(shoulder.ColorScheme.getInstance()
                    .getTrendColor(item.getInt(patient.StringCipher.decrypt("",""))));
        }

        //显示订单数量
        int orderCount = spread.DataCenter.getInstance()
                .getOrderCount(item.getInt(patient.StringCipher.decrypt("","")));
        // Counts above 99 show a fixed text, 1 to 99 show the number and 0 or less hide the badge;
        // for example 120 shows the fixed text and 7 shows "7".
        if (orderCount > 0) {
            if (orderCount > 99) {
                posHolder.orderNumText.setText(patient.StringCipher.decrypt("","")); //超过99条
            } else {
                posHolder.orderNumText.setText("" + orderCount);
            }
            posHolder.orderNumText.setVisibility(View.VISIBLE);
        } else {
            posHolder.orderNumText.setVisibility(View.GONE);
        }

        // Mode 7 shows a header only where the kind changes: for kinds 1, 1, 2 headers appear on
        // rows 0 and 2. Kind 1 gets the quote_title_stock_usd title and any other kind
        // quote_title_stock_hkd.
        if (displayMode == 7) {
            int itemKind = item.getInt(patient.StringCipher.decrypt("",""));
            // The previous row is read from data by the holder's adapter position, so this relies
            // on data's order matching the adapter positions.
            int pos = holder.getAdapterPosition();
            if (pos == 0) {//第一个条目
                posHolder.typeLayout.setVisibility(View.VISIBLE);
                if (itemKind == 1) {
                    posHolder.productNameText.setText(advantage.ResUtils.getString(R.string.quote_title_stock_usd));
                } else {
                    posHolder.productNameText.setText(advantage.ResUtils.getString(R.string.quote_title_stock_hkd));
                }
            } else { //与上一个item相同时不显示分组标题
                int lastItemKind = data.get(pos - 1)
                        .getInt(patient.StringCipher.decrypt("",""));
                if (lastItemKind == itemKind) {
                    posHolder.typeLayout.setVisibility(View.GONE);
                } else {
                    posHolder.typeLayout.setVisibility(View.VISIBLE);
                    if (itemKind == 1) {
                        posHolder.productNameText.setText(advantage.ResUtils.getString(R.string.quote_title_stock_usd));
                    } else {
                        posHolder.productNameText.setText(advantage.ResUtils.getString(R.string.quote_title_stock_hkd));
                    }
                }
            }
        } else {
            posHolder.typeLayout.setVisibility(View.GONE);
        }

        //当前所选中的状态颜色
        if (selectedId == item.getInt(patient.StringCipher.decrypt("", ""))) {
            posHolder.itemLayout.setBackgroundColor(Color.parseColor(patient.StringCipher.decrypt("","")));
        } else {
            posHolder.itemLayout.setBackgroundColor(
                    context.getResources().getColor(R.color.color_e));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        binding = true;
        // An empty payload list means a full bind through the two-argument overload; otherwise
        // only the first payload record is bound and becomes the new tag.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            medical.Record newPosData = (medical.Record) payloads.get(0);
            SelectItemViewHolder h = (SelectItemViewHolder) holder;
            if (newPosData != null) {
                h.itemView.setTag(newPosData);
                bindItem(h, newPosData);
            }
        }
        binding = false;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public long getItemId(int pos) {
        // Ids are the positions themselves, so an item's id changes when rows move.
        return pos;
    }

    public void setListener(car.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * SelectItemViewHolder.
     */
    public class SelectItemViewHolder extends RecyclerView.ViewHolder {
        public TextView productNameText,orderNumText;
        public TextView priceText;
        public TextView percentText;
        public TextView closeStatusText;
        public TextView productTypeText;
        public IconTextView typeIcon;
        public IconTextView subTypeIcon;
        public RelativeLayout itemLayout;
        public LinearLayout typeLayout;

        public SelectItemViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        public void bindViews(View view) {
            typeIcon = (IconTextView) view.findViewById(R.id.item_select_type);
            subTypeIcon = (IconTextView) view.findViewById(R.id.item_select_type_sub);
            itemLayout = (RelativeLayout) view.findViewById(R.id.ll_product_item);
            typeLayout = (LinearLayout) view.findViewById(R.id.ll_product_item_type);
            productNameText = (TextView) view.findViewById(R.id.tv_product_name_item_type);
            productTypeText = (TextView) view.findViewById(R.id.tv_product_item_type);
            priceText = (TextView) view.findViewById(R.id.new_price);
            percentText = (TextView) view.findViewById(R.id.percent_view);
            closeStatusText = (TextView) view.findViewById(R.id.close_status_view);
            // itemView is the same view that super(view) stored, so this lookup matches the
            // others.
            orderNumText = (TextView) itemView.findViewById(R.id.trade_prd_order_num);

            if (FontProvider.getInstance().priceTypeface != null) {
                priceText.setTypeface(FontProvider.getInstance().priceTypeface);
                percentText.setTypeface(FontProvider.getInstance().priceTypeface);
            }
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked();
                }
            });
        }

        public void onItemClicked() {
            //防止快速点击
            if (campus.ClickGuard.isFastClick()) {
                return;
            }
            // The record in the tag is changed in place, so displayMode is written into the
            // adapter's own data before the DataItem is built from it.
            Object tag = itemView.getTag();
            medical.Record itemData = (medical.Record) tag;
            itemData.putInt(patient.StringCipher.decrypt("", ""), displayMode);
            if (listener != null) {
                // The listener always gets position 0; the row's identity travels in the DataItem.
                listener.onItemClick(0, (medical.DataItem) new medical.DataItem().putAll(itemData));
            }
        }

    }
}
