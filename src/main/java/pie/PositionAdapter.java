/*
 * Binds a list of orders to the rows of a ListView, in a holdings mode (mode 1) or a pending-order
 * mode. getView reuses row views through a ViewHolder stored as the view tag, restyles them for
 * night or day on each bind, and wires click handlers that toggle a single expanded row, open
 * close, limit or modify screens, or start a cancel. Each trade action passes isOperable, which
 * checks the network and tradability, before it goes ahead. cancelOrder confirms with a dialog,
 * marks the order in cancellingId, subscribes for the reply on a message bus and then sends the
 * request; the reply or a 5-second timer clears that state. The arrow and icon bitmaps are loaded
 * once in the constructor, shared by all rows, and released by recycleBitmaps.
 */
package pie;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jalvefen.steal.oiliness.lurch.SequenceRegistry;

import atmosphere.ResultHandler;

import data.AppConfig;
import data.MessageCatalog;

import hyh.ph.bn.R;

import java.util.Timer;
import java.util.TimerTask;

public class PositionAdapter extends BaseAdapter
{
    public Activity activity;
    public ListView listView;

    public water.PositionHelper helper;
    public boolean nightMode = false;
    /**
     * Starts as an empty list so getCount and getView work before setPositionList is first called.
     */
    public comprehensive.OrderList positionList = new comprehensive.OrderList();
    /**
     * Subscription waiting for the cancel reply; both the reply handler and the 5-second timer
     * dispose it and set it back to null.
     */
    public pursue.Subscription loadingDialog;
    public Bitmap upArrow;
    public Bitmap upArrowDim;
    public Bitmap downArrow;
    public Bitmap downArrowDim;
    public Bitmap lossIcon;

    // 当前展开的项
    public int expandedPosition = -1;
    // 模式  1:持仓模式 其他:挂单模式
    public int mode = 1;
    // 取消挂单状态
    public int cancellingId = 0;

    /**
     * Loads the five bitmaps once, so every row shares the same Bitmap objects instead of decoding
     * them on each bind.
     */
    public PositionAdapter(Activity activity, ListView listView)
    {
        this.activity = activity;
        this.listView = listView;

        helper = new water.PositionHelper();

        upArrow = file.BitmapLoader.load(activity, anything.ChartImages.upArrow);
        upArrowDim = file.BitmapLoader.load(activity, anything.ChartImages.upArrowDim);

        downArrow = file.BitmapLoader.load(activity, anything.ChartImages.downArrow);
        downArrowDim = file.BitmapLoader.load(activity, anything.ChartImages.downArrowDim);

        lossIcon = file.BitmapLoader.load(activity, anything.ChartImages.lossIcon);
    }

    @Override
    public int getCount()
    {
        return positionList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return positionList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row index is the id, so ids follow list positions and change when the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        // Inflates a row only when there is no recycled view; otherwise the cached ViewHolder
        // comes back from the tag, which saves the findViewById calls.
        if (convertView == null)
        {
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_position_in_quote, null);
            viewHolder = new ViewHolder();
            viewHolder.directionIcon = (ImageView) convertView.findViewById(R.id.tv_order_dir);
            viewHolder.lotsView = (TextView) convertView.findViewById(R.id.tv_lots);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.limitLossView = (TextView) convertView.findViewById(R.id.tv_limit_loss);
            viewHolder.limitWinView = (TextView) convertView.findViewById(R.id.tv_limit_win);
            viewHolder.profitView = (TextView) convertView.findViewById(R.id.tv_profit);
            viewHolder.limitWlView = (TextView) convertView.findViewById(R.id.tv_limit_wl);
            viewHolder.closePositionView = (TextView) convertView.findViewById(R.id.tv_close_position);
            viewHolder.collapsedLayout = (RelativeLayout) convertView.findViewById(R.id.ll_collapsed);
            viewHolder.expandIcon = (ImageView) convertView.findViewById(R.id.iv_expand);
            viewHolder.dividerBottom = convertView.findViewById(R.id.divide_bottom);
            viewHolder.expandedLayout = (RelativeLayout) convertView.findViewById(R.id.rl_expanded);
            viewHolder.shadowView=convertView.findViewById(R.id.iv_shadow);

            viewHolder.lossImage=(ImageView) convertView.findViewById(R.id.tv_loss_image);
            // The loss icon and the typeface are applied only when the row is created, because a
            // recycled view keeps them.
            viewHolder.lossImage.setImageBitmap(lossIcon);

            if (AppConfig.getInstance().typeface != null)
            {
                viewHolder.lotsView.setTypeface(AppConfig.getInstance().typeface);
                viewHolder.priceView.setTypeface(AppConfig.getInstance().typeface);
                viewHolder.limitLossView.setTypeface(AppConfig.getInstance().typeface);
                viewHolder.limitWinView.setTypeface(AppConfig.getInstance().typeface);
                viewHolder.profitView.setTypeface(AppConfig.getInstance().typeface);
            }

            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Colors are set on every bind, not only at inflation, because a recycled row may have
        // been styled under the other nightMode value.
        if (nightMode)
        {
            viewHolder.lotsView.setTextColor(activity.getResources().getColor(R.color.color_e));
            viewHolder.priceView.setTextColor(activity.getResources().getColor(R.color.color_e));
            viewHolder.limitLossView.setTextColor(activity.getResources().getColor(R.color.color_h));
            viewHolder.limitWinView.setTextColor(activity.getResources().getColor(R.color.color_h));
            viewHolder.limitWlView.setTextColor(activity.getResources().getColor(R.color.color_k));
            viewHolder.closePositionView.setTextColor(activity.getResources().getColor(R.color.color_k));
            viewHolder.dividerBottom.setBackgroundColor(activity.getResources().getColor(R.color.color_night_line_bg));
            viewHolder.shadowView.setBackgroundResource(R.mipmap.hy_chart_night_shadow);
        } else
        {
            viewHolder.lotsView.setTextColor(activity.getResources().getColor(R.color.color_b));
            viewHolder.priceView.setTextColor(activity.getResources().getColor(R.color.color_b));
            viewHolder.limitLossView.setTextColor(activity.getResources().getColor(R.color.color_h));
            viewHolder.limitWinView.setTextColor(activity.getResources().getColor(R.color.color_h));
            viewHolder.limitWlView.setTextColor(activity.getResources().getColor(R.color.color_k));
            viewHolder.closePositionView.setTextColor(activity.getResources().getColor(R.color.color_k));
            viewHolder.dividerBottom.setBackgroundColor(activity.getResources().getColor(R.color.color_chart_line_bg));
            viewHolder.shadowView.setBackgroundResource(R.mipmap.hy_chart_shadow);
        }

        viewHolder.shadowView.setVisibility(View.GONE);

        final medical.Order order = positionList.get(position);

        // A row counts as expanded when its order integer matches expandedPosition, so the state
        // follows the order even after rows move. If it matches, the layout named collapsedLayout
        // is shown and the up icon is used.
        if (expandedPosition == order.getInt(patient.TextResolver.resolve("", "")))
        {
            viewHolder.collapsedLayout.setVisibility(View.VISIBLE);
            viewHolder.expandIcon.setImageResource(R.mipmap.edf_chart_up);
        } else
        {
            // 折叠当前项
            viewHolder.collapsedLayout.setVisibility(View.GONE);
            viewHolder.expandIcon.setImageResource(R.mipmap.edf_icon_chart_down);
        }

        viewHolder.expandedLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Taps that ClickGuard reports as too fast are dropped, so one gesture cannot
                // toggle twice.
                if(campus.ClickGuard.isFastClick())
                    return;

                // Tapping the expanded row collapses it (-1); tapping any other row expands that
                // one, so at most one row is open.
                if (expandedPosition == order.getInt(patient.TextResolver.resolve("", "")))
                    expandedPosition = -1;
                else
                    expandedPosition = order.getInt(patient.TextResolver.resolve("", ""));
                // 刷新后滚动到下一项
                notifyDataSetChanged();
                // Scrolls only when a next row exists. With 5 rows, a tap on position 3 scrolls to
                // 4, and a tap on position 4 does not scroll.
                if (position < getCount() - 1)
                    listView.smoothScrollToPosition(position + 1);
            }
        });

        viewHolder.closePositionView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(campus.ClickGuard.isFastClick())
                    return;

                // 平仓
                if (PositionAdapter.this.mode == 1)
                {
                    if (!checkOperable(PositionAdapter.this, order))
                        return;
                    // Closing a position is allowed only after checkOperable passes; in the other
                    // mode, cancelOrder runs its own checks.
                    data.OrderActions.openClosePosition(activity, order, 1);
                } else    // 取消委托
                {
                    cancelOrder(order);
                }
            }
        });

        viewHolder.limitWlView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(campus.ClickGuard.isFastClick())
                    return;

                // Both the limit-setting screen (mode 1) and the modify-order screen (other modes)
                // require the same operability check first.
                if (!checkOperable(PositionAdapter.this, order))
                    return;
                // 设置止盈止损
                if (PositionAdapter.this.mode == 1)
                    data.OrderActions.openLimitSetting(activity, order, 1);
                else // 改单
                    data.OrderActions.openModifyOrder(activity, order);
            }
        });

        // 数据设置
        if (order.getInt(patient.TextResolver.resolve("", "")) == 1)
        {
            // Up arrows (order integer equal to 1) use the full bitmap when the color style
            // matches the resolved string, while down arrows use the dim one in that case, so the
            // two directions swap their dim and full variants under the same style test.
            if (AppConfig.getInstance().getColorStyle().equals(patient.TextResolver.resolve("", "")))
                viewHolder.directionIcon.setImageBitmap(upArrow);
            else
                viewHolder.directionIcon.setImageBitmap(upArrowDim);
        } else
        {
            if (AppConfig.getInstance().getColorStyle().equals(patient.TextResolver.resolve("", "")))
                viewHolder.directionIcon.setImageBitmap(downArrowDim);
            else
                viewHolder.directionIcon.setImageBitmap(downArrow);
        }

        viewHolder.lotsView.setText(advantage.ResourceText.format(R.string.order_trade_lot,
                order.getString(patient.TextResolver.resolve("", ""))));

        // Hidden first so a recycled row does not keep the icon from an earlier order; either
        // limit branch below can show it again.
        viewHolder.lossImage.setVisibility(View.GONE);
        // The value is shown only if it is non-null, non-empty and not equal to the resolved
        // string; otherwise the label is shown with "0" and the icon stays hidden.
        if (order.getString(patient.TextResolver.resolve("", "")) != null && order.getString(patient.TextResolver.resolve("", "")).length() > 0 && !order.getString(patient.TextResolver.resolve("", "")).equals(patient.TextResolver.resolve("", "")))
        {
            viewHolder.limitLossView.setText(advantage.ResourceText.get(R.string.order_item_title_loss) + order.getString(patient.TextResolver.resolve("", "")));
            viewHolder.limitLossView.setVisibility(View.VISIBLE);
            viewHolder.lossImage.setVisibility(View.VISIBLE);
        } else
        {
            viewHolder.limitLossView.setText(advantage.ResourceText.get(R.string.order_item_title_loss) + "0");
            viewHolder.limitLossView.setVisibility(View.VISIBLE);
        }

        // Same test as the loss limit. Either limit being set is enough to show the shared
        // lossImage.
        if (order.getString(patient.TextResolver.resolve("", "")) != null && order.getString(patient.TextResolver.resolve("", "")).length() > 0 && !order.getString(patient.TextResolver.resolve("", "")).equals(patient.TextResolver.resolve("", "")))
        {
            viewHolder.limitWinView.setText(advantage.ResourceText.get(R.string.order_item_title_profit) + order.getString(patient.TextResolver.resolve("", "")));
            viewHolder.limitWinView.setVisibility(View.VISIBLE);
            viewHolder.lossImage.setVisibility(View.VISIBLE);
        } else
        {
            viewHolder.limitWinView.setText(advantage.ResourceText.get(R.string.order_item_title_profit) + "0");
            viewHolder.limitWinView.setVisibility(View.VISIBLE);
        }

        if (mode == 1)  // 持仓模式
        {
            viewHolder.priceView.setText(order.getString(patient.TextResolver.resolve("", "")));
            viewHolder.profitView.setText(order.getString(patient.TextResolver.resolve("", "")));
            // Colors the profit text from an integer read from the order, through the shared
            // PriceColorizer.
            shoulder.PriceColorizer.getInstance().applyColor(viewHolder.profitView,
                    order.getInt(patient.TextResolver.resolve("", "")));

            viewHolder.profitView.setVisibility(View.VISIBLE);
            viewHolder.closePositionView.setText(advantage.ResourceText.get(R.string.quote_position_close_position));
            viewHolder.limitWlView.setText(advantage.ResourceText.get(R.string.quote_position_limit_wl));
        } else // 挂单模式
        {
            // Pending mode hides the profit view and reuses the two buttons as cancel and modify.
            viewHolder.priceView.setText(order.getString(patient.TextResolver.resolve("", "")));
            viewHolder.profitView.setText("");
            viewHolder.profitView.setVisibility(View.GONE);
            viewHolder.closePositionView.setText(advantage.ResourceText.get(R.string.quote_position_cancel));
            viewHolder.limitWlView.setText(advantage.ResourceText.get(R.string.quote_position_modify));
        }

        return convertView;
    }

    public final boolean isOperable(medical.Order order)
    {
        // Shows a no-network message and refuses at once; only when the network is up is the
        // decision left to TradeCheck.isTradable with two integers from the order and false.
        if (!terrorist.NetworkState.isAvailable())
        {
            ((sake.BaseActivity)activity).showMessage(advantage.ResourceText.get(R.string.no_network_error2));
            return false;
        }

        return balance.TradeCheck.isTradable(activity,
                order.getInt(patient.TextResolver.resolve("", "")),
                order.getInt(patient.TextResolver.resolve("", "")), false);
    }

    public void cancelOrder(final medical.Order order)
    {
        try
        {
            // If this order already has a cancel in flight, a message dialog is shown and no
            // second request is sent until cancellingId resets.
            if (cancellingId == order.getInt(patient.TextResolver.resolve("", "")))
            {
                mine.DialogFactory.createMessageDialog(activity, "", MessageCatalog.getInstance().getMessages().optString(patient.TextResolver.resolve("", ""))).show();
                return;
            }

            if (!isOperable(order))
                return;

            String content = patient.TextResolver.resolve("", "") + order.getInt(patient.TextResolver.resolve("", "")) + advantage.ResourceText.get(R.string.order_btn_title_cancel);

            // The request itself is built only inside the positive-button callback, so dismissing
            // the dialog sends nothing and leaves cancellingId unchanged.
            final join.ConfirmDialog alertDialog = defensive.ConfirmDialogs.create(activity,
                    content,
                    MessageCatalog.getInstance().getMessages().optString(patient.TextResolver.resolve("", "")),
                    new struggle.DialogButtonListener()
                    {
                        @Override
                        public void onButtonClick(int id)
                        {
                            if (id == R.id.action_btn_pos)
                            {
                                suggest.RequestStateTracker.getInstance().update(patient.TextResolver.resolve("", ""), true,false);

                                // The network is checked again at confirm time, since it may have
                                // dropped while the dialog was open.
                                if (!terrorist.NetworkState.isAvailable())
                                {
                                    cancellingId = 0;
                                    return;
                                }

                                // 5秒后重置撤单状态
                                new Timer().schedule(new TimerTask()
                                {
                                    @Override
                                    public void run()
                                    {
                                        cancellingId = 0;
                                        if (loadingDialog != null && loadingDialog.isActive())
                                        {
                                            loadingDialog.dispose();
                                            loadingDialog = null;
                                        }
                                    }
                                }, 5000);

                                // Set only after the timer is scheduled and before the request is
                                // sent, so a second tap meanwhile hits the early return above.
                                cancellingId = order.getInt(patient.TextResolver.resolve("", ""));

                                // Reads the shared counter and post-increments it, so this request
                                // gets a sequence number no earlier request in this process has
                                // used; it is registered as a string before the send.
                                int curSeq = SequenceRegistry.curSeq++;
                                SequenceRegistry.instance().addSeqList(curSeq + "", patient.TextResolver.resolve("", ""));
                                // The reply subscription is made before TradeService.cancelOrder
                                // is called, so the handler is already in place when the request
                                // goes out.
                                loadingDialog = gradually.MessageBus.getInstance().receive(patient.TextResolver.resolve("", ""), Bundle.class)
                                        .observeOn(previous.CallbackScheduler.get())
                                        .subscribe(new ResultHandler<Bundle>()
                                        {
                                            @Override
                                            public void handle(Bundle result) throws Exception
                                            {
                                                if (result != null)
                                                {
                                                    int cancel = result.getInt(patient.TextResolver.resolve("", ""));
                                                    // Code 0 means success and triggers a fresh request
                                                    // built by RequestFactory.create(0); any other code
                                                    // is used as a key into the message catalog for the
                                                    // error text.
                                                    if (cancel == 0)// 撤单成功
                                                    {
                                                        suggest.RequestStateTracker.getInstance().update(patient.TextResolver.resolve("", ""), false, true);
                                                        cancellingId = 0;

                                                        recover.TradeService.getInstance().send(spread.RequestFactory.getInstance().create(0));
                                                    } else  // 撤单失败
                                                    {
                                                        suggest.RequestStateTracker.getInstance().update(patient.TextResolver.resolve("", ""), false, true);
                                                        cancellingId = 0;

                                                        ((sake.BaseActivity)activity).showMessage(MessageCatalog.getInstance().getMessages().optString(cancel + ""));
                                                    }

                                                    // Disposing here after one reply means later
                                                    // messages on the same channel reach no stale
                                                    // handler for this order.
                                                    if (loadingDialog != null && loadingDialog.isActive())
                                                    {
                                                        loadingDialog.dispose();
                                                        loadingDialog = null;
                                                    }
                                                }
                                            }
                                        });
                                recover.TradeService.getInstance().cancelOrder(order.getInt(patient.TextResolver.resolve("", "")),
                                        curSeq);
                            }
                        }
                    });

            // Sets the tracker state with (false, false) before the dialog appears; the confirm
            // path later sets it to (true, false), and the reply to (false, true).
            suggest.RequestStateTracker.getInstance().update(patient.TextResolver.resolve("", ""), false, false);

            alertDialog.show();
        }
        catch (Exception e)
        {
            // 忽略对话框显示过程中的异常
        }
    }

    /**
     * The previous list object is cleared before the new one is stored and the rows are refreshed.
     * If the caller passes in the list the adapter already holds, that list is emptied first and
     * the adapter shows nothing.
     */
    public void setPositionList(comprehensive.OrderList positionList)
    {
        if (this.positionList != null)
            this.positionList.clear();
        this.positionList = positionList;
        this.notifyDataSetChanged();
    }

    /**
     * Recycles and nulls each bitmap, so a repeated call does nothing. Call it only once no rows
     * will be drawn again, because rows bound afterwards get null images.
     */
    public void recycleBitmaps()
    {
        if (upArrow != null)
        {
            upArrow.recycle();
            upArrow = null;
        }
        if (upArrowDim != null)
        {
            upArrowDim.recycle();
            upArrowDim = null;
        }
        if (downArrow != null)
        {
            downArrow.recycle();
            downArrow = null;
        }
        if (downArrowDim != null)
        {
            downArrowDim.recycle();
            downArrowDim = null;
        }

        if (lossIcon != null)
        {
            lossIcon.recycle();
            lossIcon = null;
        }
    }

    /**
     * Static entry point used by the click listeners; it only delegates to isOperable on the given
     * adapter.
     */
    public static boolean checkOperable(PositionAdapter adapter, medical.Order order)
    {
        return adapter.isOperable(order);
    }

    /**
     * Caches the child views of one row, stored as the row's tag so recycled views skip
     * findViewById.
     */
    public class ViewHolder
    {
        public ImageView directionIcon;
        public TextView lotsView;
        public TextView priceView;
        public TextView limitLossView;
        public TextView limitWinView;
        public TextView profitView;
        public TextView limitWlView;
        public TextView closePositionView;
        public RelativeLayout collapsedLayout;
        public ImageView expandIcon;
        public View dividerBottom;
        public RelativeLayout expandedLayout;
        public View shadowView;

        public ImageView lossImage;
    }

    /**
     * Does not refresh the list; the new mode takes effect when rows are next bound, for example
     * after notifyDataSetChanged.
     */
    public void setMode(int mode)
    {
        this.mode = mode;
    }

    /**
     * Like setMode, the change shows only once rows are rebound.
     */
    public void setNightMode(boolean nightMode)
    {
        this.nightMode = nightMode;
    }
}
