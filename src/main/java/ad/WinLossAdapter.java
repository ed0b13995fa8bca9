/*
 * Supplies a RecyclerView with rows of trade records, one DataBean per row. The backing list can
 * be replaced through setData or extended through appendData, and both trigger a full refresh.
 * getBean guards every index, so binding tolerates a null list or a stale position.
 * onCreateViewHolder inflates item_history_winloss into a WinLossViewHolder, and onBindViewHolder
 * fills its TextViews. The direction and profit colors are chosen from the bean's values combined
 * with the color mode in AppSettings.
 */
package ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import collective.lawn.protein.fade.HistoryWinLossBean.DataBeanX;

import data.AppSettings;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的介绍: 交易记录
 */
public class WinLossAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String decodedText = patient.StringDecoder.decode("", "");
    /**
     * Used both to inflate row layouts and to resolve color resources during binding.
     */
    public Context     context;
    /**
     * May be null, and the adapter then reports zero rows. The constructor keeps the caller's list
     * reference, and setData and appendData modify this list in place, so a list passed to the
     * constructor is changed by them.
     */
    public List<DataBeanX.DataBean> beans;
    public int type = 0;
    public WinLossAdapter(Context context, List<DataBeanX.DataBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    /**
     * Returns null instead of throwing for a null list or an out-of-range position. For example,
     * with five items, position 5 fails the size <= position check and yields null.
     */
    public DataBeanX.DataBean getBean(int position) {

        if (beans == null || position < 0 || beans.size() <= position) {
            return null;
        }

        return beans.get(position);
    }

    /**
     * Creates the list lazily, then clears it and copies every element in. The argument must not
     * be null, because ArrayList.addAll throws on a null collection.
     */
    public void setData(List<DataBeanX.DataBean> beans) {
        if (this.beans == null) {
            this.beans = new ArrayList<>();
        }

        this.beans.clear();
        this.beans.addAll(beans);

        // No finer-grained change is reported, so every visible row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Keeps the existing rows and adds the new ones after them. It has the same non-null
     * precondition as setData.
     */
    public void appendData(List<DataBeanX.DataBean> beans) {
        if (this.beans == null) {
            this.beans = new ArrayList<>();
        }

        this.beans.addAll(beans);

        notifyDataSetChanged();
    }



    /**
     * Rows are recycled, so every field set here overwrites whatever an earlier item left in the
     * holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception raised while filling the row is caught at the end and ignored. Views that
        // were not reached keep their previous text.
        try {
            // 加载数据
            WinLossViewHolder historyViewHolder = (WinLossViewHolder)holder;
            // A null bean returns before any view is touched.
            DataBeanX.DataBean bean = getBean(position);
            if (bean == null) {
                return;
            }
            // Only the codes 0x01, 0x02, 0x04, 0x10 and 0x20 set the direction label. Any other
            // type leaves the direction view as it was.
            switch (bean.getType()) {
                case 0x01:
                    // When the direction equals the decoded value, the label ends with
                    // R.string.buy, otherwise with R.string.ask. The color-mode check then decides
                    // which of color_3EB87D and color_FB2E3B is used. For any one mode, the two
                    // directions always get opposite colors.
                    if(bean.getDirection().equals(patient.StringDecoder.decode("", ""))){
                        if(AppSettings.getInstance().getColorMode().equals(patient.StringDecoder.decode("", ""))){
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        }else {
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        }
                        // The label is the period string, a space, then the side string.
                        historyViewHolder.direction.setText(advantage.ResUtils.getString(R.string.time_select_type_2) + " " + advantage.ResUtils.getString(R.string.buy));
                    }else{
                        if(AppSettings.getInstance().getColorMode().equals(patient.StringDecoder.decode("", ""))){
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        }else {
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        }
                        historyViewHolder.direction.setText(advantage.ResUtils.getString(R.string.time_select_type_2) + " " + advantage.ResUtils.getString(R.string.ask));
                    }
                    break;
                // Same branching as 0x01, using time_select_type_3 as the prefix.
                case 0x02:
                    if(bean.getDirection().equals(patient.StringDecoder.decode("", ""))){
                        if(AppSettings.getInstance().getColorMode().equals(patient.StringDecoder.decode("", ""))){
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        }else {
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        }
                        historyViewHolder.direction.setText(advantage.ResUtils.getString(R.string.time_select_type_3) + " " + advantage.ResUtils.getString(R.string.buy));
                    }else{
                        if(AppSettings.getInstance().getColorMode().equals(patient.StringDecoder.decode("", ""))){
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        }else {
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        }
                        historyViewHolder.direction.setText(advantage.ResUtils.getString(R.string.time_select_type_3) + " " + advantage.ResUtils.getString(R.string.ask));
                    }
                    break;
                // Same branching as 0x01, using time_select_type_4 as the prefix.
                case 0x04:
                    if(bean.getDirection().equals(patient.StringDecoder.decode("", ""))){
                        if(AppSettings.getInstance().getColorMode().equals(patient.StringDecoder.decode("", ""))){
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        }else {
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        }
                        historyViewHolder.direction.setText(advantage.ResUtils.getString(R.string.time_select_type_4) + " " + advantage.ResUtils.getString(R.string.buy));
                    }else{
                        if(AppSettings.getInstance().getColorMode().equals(patient.StringDecoder.decode("", ""))){
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        }else {
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        }
                        historyViewHolder.direction.setText(advantage.ResUtils.getString(R.string.time_select_type_4) + " " + advantage.ResUtils.getString(R.string.ask));
                    }
                    break;
                // Code 0x10 uses time_select_type_6, while 0x20 below uses time_select_type_5. The
                // resource suffixes therefore do not follow the numeric order of the codes.
                case 0x10:
                    if(bean.getDirection().equals(patient.StringDecoder.decode("", ""))){
                        if(AppSettings.getInstance().getColorMode().equals(patient.StringDecoder.decode("", ""))){
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        }else {
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        }
                        historyViewHolder.direction.setText(advantage.ResUtils.getString(R.string.time_select_type_6) + " " + advantage.ResUtils.getString(R.string.buy));
                    }else{
                        if(AppSettings.getInstance().getColorMode().equals(patient.StringDecoder.decode("", ""))){
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        }else {
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        }
                        historyViewHolder.direction.setText(advantage.ResUtils.getString(R.string.time_select_type_6) + " " + advantage.ResUtils.getString(R.string.ask));
                    }
                    break;
                // Same branching as 0x01, using time_select_type_5 as the prefix.
                case 0x20:
                    if(bean.getDirection().equals(patient.StringDecoder.decode("", ""))){
                        if(AppSettings.getInstance().getColorMode().equals(patient.StringDecoder.decode("", ""))){
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        }else {
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        }
                        historyViewHolder.direction.setText(advantage.ResUtils.getString(R.string.time_select_type_5) + " " + advantage.ResUtils.getString(R.string.buy));
                    }else{
                        if(AppSettings.getInstance().getColorMode().equals(patient.StringDecoder.decode("", ""))){
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        }else {
                            historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        }
                        historyViewHolder.direction.setText(advantage.ResUtils.getString(R.string.time_select_type_5) + " " + advantage.ResUtils.getString(R.string.ask));
                    }
                    break;
            }
            // Looks the symbol up among the products known to ProductManager.
            medical.Product product = spread.ProductManager.getInstance().findProduct(bean.getSymbol());
            if (null != product) {
                // A registered product supplies its display name.
                historyViewHolder.product.setText(product.getDisplayName(patient.StringDecoder.decode("","")));
            } else {
                // Falls back to the name carried in the record when the symbol is not registered.
                historyViewHolder.product.setText(bean.getProductName());
            }
            //交易时间
            historyViewHolder.tradeTime.setText(dramatically.DateUtils.formatMillis("" + bean.getTradeTime(),null));
            //开仓时间
            historyViewHolder.openTime.setText(dramatically.DateUtils.formatMillis("" + bean.getOpenTime(),null));
            //开仓价格
            historyViewHolder.openPrice.setText("" + bean.getOpenPrice());
            //持仓ID
            historyViewHolder.positionId.setText(patient.StringDecoder.decode("","") + bean.getPositionId());
            //平仓价
            historyViewHolder.closePrice.setText("" + bean.getClosePrice());
            //交易手数
            historyViewHolder.tradeLot.setText("" + bean.getTradeLot());
            //盈亏
            String wl = bean.getWinLoss();
            // The profit color follows the same mode swap as the direction. In the matching mode,
            // a value containing the decoded substring gets color_FB2E3B and any other value gets
            // color_3EB87D. The other mode reverses both colors.
            if(AppSettings.getInstance().getColorMode().equals(patient.StringDecoder.decode("", ""))){
                // Calling contains on a null profit string throws, and the catch then ends the
                // bind before the text, pending id and interest are set.
                if(wl.contains(patient.StringDecoder.decode("", ""))){

                    historyViewHolder.winLoss.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                }else {

                    historyViewHolder.winLoss.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                }
            }else {
                if(wl.contains(patient.StringDecoder.decode("", ""))){
                    historyViewHolder.winLoss.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                }else {
                    historyViewHolder.winLoss.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                }
            }
            historyViewHolder.winLoss.setText("" + bean.getWinLoss());
            //挂单id
            historyViewHolder.openPendingId.setText(patient.StringDecoder.decode("","") + bean.getPendingOrderId());
            //利息
            historyViewHolder.lixi.setText("" + bean.getInterest());
        }
        catch (Exception e) {
            // ignore
        }
    }

    /**
     * Kept consistent with the null guard in getBean, so a null list shows an empty view rather
     * than failing.
     */
    @Override
    public int getItemCount() {

        return beans == null ? 0 : beans.size();
    }



    /**
     * Only one row layout exists, so viewType is not consulted. The parent is passed so layout
     * params resolve, but attachToRoot is false because RecyclerView adds the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_history_winloss, parent, false);
        return new WinLossViewHolder(itemView);
    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to its enclosing
     * adapter.
     */
    public class WinLossViewHolder extends RecyclerView.ViewHolder {

        public TextView direction;//方向
        public TextView product;//商品
        public TextView tradeTime;//交易时间
        public TextView closePrice;//平仓价
        public TextView openPrice;//开仓价
        public TextView positionId;//持仓id
        public TextView tradeLot;//交易手数
        public TextView winLoss;//利润
        public TextView openTime;//开仓时间
        public TextView openPendingId;//挂单id
        public TextView lixi;//利息

        /**
         * Views are looked up once per inflated row, and binding then only sets their text and
         * color.
         */
        public WinLossViewHolder(View itemView) {
            super(itemView);

            direction = itemView.findViewById(R.id.tvItemDirection);
            product = itemView.findViewById(R.id.tvItemProduct);
            tradeTime = itemView.findViewById(R.id.tvItemTradeTime);
            closePrice = itemView.findViewById(R.id.tvItemClosePrice);
            openPrice = itemView.findViewById(R.id.tvItemOpenPrice);
            positionId = itemView.findViewById(R.id.tvItempositionId);
            tradeLot = itemView.findViewById(R.id.tvItemTradeLot);
            winLoss = itemView.findViewById(R.id.tvItemWinLoss);
            openTime = itemView.findViewById(R.id.tvItemOpenTime);
            openPendingId = itemView.findViewById(R.id.tvItemOpenPendingId);
            lixi = itemView.findViewById(R.id.tvItemlixi);
            // The shared typeface is applied to the numeric fields only. Direction, product and
            // tradeTime keep the layout's font, and when no typeface is configured every field
            // keeps it.
            if (AppSettings.getInstance().typeface != null) {
                closePrice.setTypeface(AppSettings.getInstance().typeface);
                openPrice.setTypeface(AppSettings.getInstance().typeface);
                positionId.setTypeface(AppSettings.getInstance().typeface);
                tradeLot.setTypeface(AppSettings.getInstance().typeface);
                winLoss.setTypeface(AppSettings.getInstance().typeface);
                openTime.setTypeface(AppSettings.getInstance().typeface);
                openPendingId.setTypeface(AppSettings.getInstance().typeface);
                lixi.setTypeface(AppSettings.getInstance().typeface);
            }
        }
    }

}
