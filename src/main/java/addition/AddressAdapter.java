/*
 * Shows a list of address records in a RecyclerView and handles taps on each row. replaceData and
 * addData fill the shared addresses list. bindItem writes each record into an AddressViewHolder
 * and stores the row position as the item view's tag, and the holder's click handler reads that
 * tag back to find the record. The row's more button opens a popup: choice 0 opens another page
 * for the record, and any other choice sends a delete request through WalletHelper. On success
 * that request drops the row via removeByName, which swaps in the empty view once nothing is left.
 */
package addition;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import advantage.ResUtils;
import car.OnItemClickListener;
import cloud.ListPopup;
import comprehensive.DataList;
import data.PageRouter;
import data.ResultCallback;
import define.ClickGuard;
import gradually.EventCenter;

import hyh.ph.bn.R;

import medical.DataItem;
import oppose.BaseRecyclerAdapter;
import patient.StringCodec;
import true_.WalletHelper;

import java.util.List;

public class AddressAdapter extends BaseRecyclerAdapter {

    /**
     * Backing list for every row; it is replaced, appended to and shrunk in place by the methods
     * below, each followed by a notify call so the RecyclerView stays in step with it.
     */
    public DataList addresses = new DataList();
    /**
     * Created once per adapter from the activity and used for the request sent in
     * setDefaultAddress.
     */
    public WalletHelper walletHelper;
    /**
     * Both this and typeNames are rebuilt every time the edit menu opens, so they hold only the
     * most recent popup and its labels.
     */
    public ListPopup dropMenu;
    public OnItemClickListener itemClickListener;
    public String[] typeNames;
    /**
     * Shown, with the RecyclerView hidden, when removeByName leaves the list empty; replaceData
     * and addData never hide it again.
     */
    public View emptyView;

    public AddressAdapter(Activity activity, RecyclerView recyclerView, View emptyView, OnItemClickListener itemClickListener) {
        super(activity, recyclerView);
        walletHelper = new WalletHelper(activity);
        this.emptyView = emptyView;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Clears before adding, so the adapter shows exactly the given list, while addData appends;
     * both redraw every row.
     */
    public void replaceData(DataList list) {
        addresses.clear();
        addresses.addAll(list);
        notifyDataSetChanged();
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {

        public View contentView;
        public TextView idView;
        public TextView typeView;
        public TextView addressView;
        public TextView defaultView;
        public ImageView moreButton;

        /**
         * Both the more button and the whole content area route to handleClick, which tells them
         * apart by view id.
         */
        public AddressViewHolder(View view) {
            super(view);
            contentView = view.findViewById(R.id.rl_content);
            typeView = view.findViewById(R.id.tvItemType);
            idView = view.findViewById(R.id.tvItemId);
            defaultView = view.findViewById(R.id.tvItemDefault);
            moreButton = view.findViewById(R.id.tvItemMore);
            addressView = view.findViewById(R.id.tvItemAddress);

            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleClick(view);
                }
            });

            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleClick(view);
                }
            });
        }

        /**
         * The position comes from the tag bindItem set, so a click can only resolve after the row
         * has been bound; getAddress returns null for a position outside the list, and then the
         * click does nothing.
         */
        public void handleClick(View view) {
            // A click for which ClickGuard.isDoubleClick() reports true is dropped before any
            // lookup.
            if (ClickGuard.isDoubleClick()) {
                return;
            }
            int position = (Integer) itemView.getTag();
            final DataItem address = AddressAdapter.this.getAddress(position);
            if (address != null) {
                if (view.getId() == R.id.tvItemMore) {
                    showEditMenu(address);
                } else if (view.getId() == R.id.rl_content) {
                    if (AddressAdapter.this.itemClickListener != null) {
                        AddressAdapter.this.itemClickListener.onItemClick(position, address);
                    }
                }
            }
        }

        /**
         * Choice 0 opens a page through PageRouter, passing the record itself plus one of its
         * string fields; every other choice goes to setDefaultAddress.
         */
        public final void showEditMenu(final DataItem address) {
            typeNames = ResUtils.getStringArray(R.array.address_edit_type_list);
            dropMenu = new ListPopup(activity, moreButton, "", -1,
                    typeNames, new OnItemClickListener() {
                @Override
                public void onItemClick(int choice, DataItem type) {
                    if (choice == 0) {
                        PageRouter.startExtendIdentification(activity, address.getString(StringCodec.decode("", "")), address, StringCodec.decode("", ""));
                    } else {
                        setDefaultAddress(address);
                    }
                }
            });
            // A BitmapDrawable with a null bitmap gives the popup window a non-null background
            // that draws nothing.
            dropMenu.popupWindow.setBackgroundDrawable(new BitmapDrawable(ResUtils.getContext().getResources(), (Bitmap) null));
            dropMenu.show(moreButton);
        }

        /**
         * Sends walletHelper.deleteAddress with one of the record's string fields while a loading
         * indicator is shown; hideLoading runs on both success and failure, so the indicator does
         * not stay up after a reply.
         */
        public final void setDefaultAddress(final DataItem address) {
            activity.showLoading();
            walletHelper.deleteAddress(activity, address.getString(StringCodec.decode("", "")), new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    // An event with an empty Bundle is posted through EventCenter before the row
                    // is removed locally by matching a field value.
                    EventCenter.getInstance().post(StringCodec.decode("", ""), new Bundle());
                    activity.showToast(ResUtils.getString(R.string.depo_ut_draw_tips2));
                    removeByName(address.getString(StringCodec.decode("", "")));
                    activity.hideLoading();
                }

                @Override
                public void onFailure(String code, String message) {
                    // Failure shows the callback's message as is and leaves the list untouched.
                    activity.showToast(message);
                    activity.hideLoading();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_draw_ut_address;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return new AddressViewHolder(view);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        bindItem(viewHolder, position);
    }

    /**
     * The position tag is set first so handleClick can map the row back to its record; nothing,
     * not even the tag, is written when getAddress returns null.
     */
    public final void bindItem(RecyclerView.ViewHolder viewHolder, final int position) {
        final AddressViewHolder holder = (AddressViewHolder) viewHolder;
        final DataItem address = getAddress(position);
        if (address != null) {
            holder.itemView.setTag(position);
            holder.idView.setText(address.getString(StringCodec.decode("", "")));
            holder.typeView.setText(address.getString(StringCodec.decode("", "")));
            holder.addressView.setText(address.getString(StringCodec.decode("", "")));

            // When this flag is true the row gets the active background and color_b, shows the
            // more button, and leaves the label's visibility to a second boolean field. When it is
            // false the row gets the other background and color_c, always shows the label with
            // different text, and hides the more button, so the edit menu can only open from rows
            // whose flag is true.
            boolean isDefault = address.getBoolean(StringCodec.decode("", ""));
            if (isDefault) {
                holder.idView.setBackgroundResource(R.drawable.depo_address_bg);
                holder.addressView.setTextColor(activity.getResources().getColor(R.color.color_b));
                holder.defaultView.setTextColor(activity.getResources().getColor(R.color.color_b));
                holder.defaultView.setText(ResUtils.getString(R.string.depo_ut_draw_add_title6));
                holder.moreButton.setVisibility(View.VISIBLE);
                if (address.getBoolean(StringCodec.decode("", ""))) {
                    holder.defaultView.setVisibility(View.VISIBLE);
                } else {
                    holder.defaultView.setVisibility(View.GONE);
                }
            } else {
                holder.idView.setBackgroundResource(R.drawable.depo_address_bg_enable);
                holder.addressView.setTextColor(activity.getResources().getColor(R.color.color_c));
                holder.defaultView.setTextColor(activity.getResources().getColor(R.color.color_c));
                holder.defaultView.setText(ResUtils.getString(R.string.depo_ut_draw_add_title9));
                holder.defaultView.setVisibility(View.VISIBLE);
                holder.moreButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ids equal positions, so an id stops following its record once rows shift after a removal.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void bindPayloads(RecyclerView.ViewHolder viewHolder, List payloads) {

    }

    @Override
    public int getItemCount() {
        return addresses != null ? addresses.size() : 0;
    }

    @Override
    public void refresh() {
    }

    /**
     * A linear scan that removes only the first record whose field equals the given value; later
     * records with the same value stay.
     */
    public void removeByName(String address) {
        for (int i = 0; i < this.addresses.size(); i++) {
            DataItem obj = (DataItem) this.addresses.get(i);
            if (obj != null && obj.getString(StringCodec.decode("", "")).equals(address)) {
                this.addresses.remove(i);
                this.notifyItemRemoved(i + 1);
                break;
            }
        }

        // This runs even when no record matched, so a list that is already empty also switches to
        // the empty view.
        if (addresses.size() < 1) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void addData(DataList addresses) {
        this.addresses.addAll(addresses);
        notifyDataSetChanged();
    }

    /**
     * The bounds check turns any negative or past-the-end position, such as a stale tag, into null
     * instead of an exception.
     */
    public DataItem getAddress(int position) {
        if (addresses != null && position >= 0 && position < addresses.size()) {
            return (DataItem) addresses.get(position);
        }
        return null;
    }
}
