/*
 * RecyclerView adapter that shows MineItem rows, each inflated from item_home_my with a title,
 * icon and tip view. setItems replaces the whole list and redraws every row. onBindViewHolder
 * stores each row's position in its item view tag, and a click on the rl_click child reads that
 * tag back to hand the position and item to the listener. Rows take their title, icon and tip from
 * the item's own values, except one title whose row content is chosen from AccountState.
 */
package onto;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.AccountState;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public LayoutInflater inflater = null;
	public List<medical.MineItem> items;
	public car.OnMineItemClickListener listener = null;
	/**
	 * The list starts empty, so rows bound before setItems show nothing.
	 */
	public MineAdapter(Activity context, car.OnMineItemClickListener listener) {
		this.inflater = context.getLayoutInflater();
		this.listener = listener;
		items = new ArrayList<>();
	}

	@Override
	public int getItemCount() {
		// setItems accepts null, so a null list counts as zero rows.
		return items != null ? items.size() : 0;
	}

	public void setItems(List<medical.MineItem> items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	public medical.MineItem getItem(int position) {
		// Null lists and out-of-range positions give null, which onBindViewHolder treats as
		// nothing to bind.
		if (items != null && position >= 0 && position < items.size()) {
			return items.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when it moves.
		return position;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
		medical.MineItem mineItem = getItem(position);
		if (mineItem == null || itemViewHolder == null) {
			return;
		}

		// The title value picks the branch: one matching title builds the row from AccountState,
		// not from the item's other values.
		String title = mineItem.getValue(patient.StringTable.lookup("", ""));
		// Set on every bind, including recycled holders, because onItemClick reads this tag as the
		// row index.
		itemViewHolder.itemView.setTag(position);
		if (title.equals(patient.StringTable.lookup("", ""))) {
			//交易主页
			if (AccountState.getInstance().getMode() == 2) {
				itemViewHolder.titleView.setText(advantage.AppContext.getString(R.string.main_trade_real_title));
				itemViewHolder.iconView.setImageBitmap(file.BitmapLoader.load(advantage.AppContext.getContext(), anything.TradeIcons.TRADE_ICON));
				itemViewHolder.tipView.setVisibility(View.INVISIBLE);
			} else {
				if (!AccountState.getInstance().getFlag(patient.StringTable.lookup("", ""), true)) {
					itemViewHolder.titleView.setText(advantage.AppContext.getString(R.string.main_trade_demo_title_1));
					itemViewHolder.iconView.setImageBitmap(file.BitmapLoader.load(advantage.AppContext.getContext(), anything.TradeIcons.TUTORIAL_ICON));
					itemViewHolder.tipView.setText(advantage.AppContext.getString(R.string.me_tip_demo_title));
					itemViewHolder.tipView.setVisibility(View.VISIBLE);
				} else {
					itemViewHolder.titleView.setText(advantage.AppContext.getString(R.string.main_trade_demo_title));
					itemViewHolder.iconView.setImageBitmap(file.BitmapLoader.load(advantage.AppContext.getContext(), anything.TradeIcons.TRADE_ICON));
					itemViewHolder.tipView.setVisibility(View.INVISIBLE);
				}
			}
		} else {
			// Two other titles show fixed tip strings; every other title hides the tip with
			// INVISIBLE, which keeps its layout space.
			if (title.equals(patient.StringTable.lookup("", ""))) {
				itemViewHolder.tipView.setText(advantage.AppContext.getString(R.string.system_activity_new_title));
				itemViewHolder.tipView.setVisibility(View.VISIBLE);
			} else if (title.equals(patient.StringTable.lookup("", ""))) {
				itemViewHolder.tipView.setText(advantage.AppContext.getString(R.string.system_activity_recomm));
				itemViewHolder.tipView.setVisibility(View.VISIBLE);
			} else {
				itemViewHolder.tipView.setVisibility(View.INVISIBLE);
			}

			// The title text and the icon name come from further item values; BitmapLoader.load
			// resolves the icon name to a bitmap.
			itemViewHolder.titleView.setText(mineItem.getValue(patient.StringTable.lookup("", "")));
			String icon = mineItem.getValue(patient.StringTable.lookup("", ""));
			itemViewHolder.iconView.setImageBitmap(file.BitmapLoader.load(advantage.AppContext.getContext(), icon));
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_home_my, parent, false);
		ItemViewHolder itemViewHolder = new ItemViewHolder(view);
		return itemViewHolder;
	}

	/**
	 * A non-static inner class, so click handling reads the adapter's current listener and items.
	 */
	public class ItemViewHolder extends RecyclerView.ViewHolder {
		public TextView titleView;
		public ImageView iconView;
		public TextView tipView;

		public ItemViewHolder(View itemView) {
			super(itemView);
			titleView = (TextView) itemView.findViewById(R.id.tv);
			iconView = (ImageView) itemView.findViewById(R.id.iv_img);
			tipView = (TextView) itemView.findViewById(R.id.item_new_tips);
			itemView.findViewById(R.id.rl_click).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClick(v);
				}
			});
		}

		public void onItemClick(View v) {
			if (listener != null) {
				// The tag holds the position from the holder's last bind and is used directly as
				// an index into the current list.
				int tag = (int) itemView.getTag();
				listener.onItemClick(tag, items.get(tag));
			}
		}
	}
}
