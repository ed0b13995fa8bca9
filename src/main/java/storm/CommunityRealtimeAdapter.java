/*
 * Feeds a RecyclerView with community posts held in a list that the adapter owns, and turns taps
 * on each row into navigation, like requests or an image preview. bindItem fills a row from one
 * item and stores the row's position as the view tag. The holder's click handler reads that tag
 * back to find the same item. Account type decides whether a question or like action runs, a
 * switch dialog shows, or the account page opens. After a like request succeeds, the item is
 * changed in place, the whole list is redrawn and a hint is shown through startFetch.
 */
package storm;

import administrator.decision.efficient.MainActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jalvefen.steal.oiliness.lurch.AppState;

import block.seven.submit.educational.ImagePreviewActivity;

import com.bumptech.glide.Glide;

import data.AccountManager;
import data.RequestCallback;

import hyh.ph.bn.R;

import java.util.ArrayList;

import struggle.DialogCallback;

/**
 * 社区新闻列表适配器
 */
public class CommunityRealtimeAdapter extends RecyclerView.Adapter {
	public LayoutInflater inflater = null;
	/**
	 * When this is null, onItemClick returns at once, so no tap on any row does anything, not only
	 * the row-select callback.
	 */
	public car.ItemSelectCallback callback = null;
	public String keyword = "";
	/**
	 * Kept between calls so that startFetch can reuse a hint that has not finished instead of
	 * creating a new one.
	 */
	public involved.HintTask currentRequest = null;
	/**
	 * Created in the constructor and never replaced, so getItem and getItemCount always see the
	 * same list that appendData and setData change.
	 */
	public comprehensive.CommunityItemList dataList;
	public Context context;

	/**
	 * Looks up the row's views once, and sends clicks on the row layout, question text, like text
	 * and icon to one handler, which tells them apart by view id.
	 */
	public class NewsViewHolder extends RecyclerView.ViewHolder {

		public ImageView icon; // 图标
		public TextView title;
		public TextView time;
		public TextView comment;
		public TextView name;
		public TextView product;
		public TextView question;
		public TextView zan;

		public NewsViewHolder(View itemView) {
			super(itemView);

			this.icon = (ImageView) itemView.findViewById(R.id.img_icon);
			this.title = (TextView) itemView.findViewById(R.id.tv_news_title);
			this.time = (TextView) itemView.findViewById(R.id.tv_news_time);
			this.comment = (TextView) itemView.findViewById(R.id.tv_news_comment);
			this.name = (TextView) itemView.findViewById(R.id.tv_news_name);
			this.product = (TextView) itemView.findViewById(R.id.tv_news_product);
			this.question = (TextView) itemView.findViewById(R.id.tv_news_question);
			this.zan = (TextView) itemView.findViewById(R.id.tv_news_zan);

			itemView.findViewById(R.id.item_layout).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v)
						{
							onItemClick(v);
						}
					});

			this.question.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v)
						{
							onItemClick(v);
						}
					});

			this.zan.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v)
						{
							onItemClick(v);
						}
					});

			this.icon.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v)
						{
							onItemClick(v);
						}
					});
		}

		/**
		 * Does nothing unless a callback is set and the tagged position still maps to an item;
		 * then it branches on which view was tapped.
		 */
		public void onItemClick(View view) {
			if (callback != null) {
				// The position comes from the tag set in bindItem, not from the holder, so it
				// matches the index used when the row was last bound.
				int pos = (Integer) itemView.getTag();
				final medical.DataItem item = getItem(pos);
				if (null == item) {
					return;
				}

				if (view.getId() == R.id.item_layout) {
					// The row-select callback runs before the detail page opens, with the same
					// item resolved again by position.
					callback.onItemSelected(pos, getItem(pos));
					String url = stroke.AppHelper.buildDetailUrl(item);
					data.PageRouter.openDetail((Activity)context, url);

				} else if (view.getId() == R.id.tv_news_question) {
					// Type 1 goes straight to the question page, type 2 gets a confirm dialog, and
					// any other value opens the account page.
					if (AccountManager.getInstance().getAccountType() == 1) {
						data.PageRouter.openQuestion((Activity)context, 0, item.getString(patient.StringCipher.decode("", "")));
					}
					else if (AccountManager.getInstance().getAccountType() == 2) {
						district.DialogHelper.showConfirmDialog((Activity)context, advantage.AppResources.getString(R.string.change_real_account_title), advantage.AppResources.getString(R.string.btn_change_trade_real), 
								new DialogCallback() {
									@Override
									public void onConfirm(int code) {
										// The main activity is found by its simple class name
										// joined to AppState.mainNum; if no match is found,
										// confirming the dialog does nothing.
										MainActivity activity = (MainActivity) stroke.AppHelper.findActivity
												(MainActivity.class.getSimpleName() + AppState.mainNum);
										if (null != activity) {
											activity.setPendingCommand(patient.StringCipher.decode("", ""), "");
											activity.applyPendingCommand();
										}
									}
								});
					}
					else {
						data.PageRouter.openAccount((Activity)context, 317, 2);
					}
					
				} else if (view.getId() == R.id.tv_news_zan) {
					if (AccountManager.getInstance().getAccountType() == 1) {
						likes.LikeTask task = new likes.LikeTask(context);
						// The second argument is 0 when the item's flag is already set and 1 when
						// it is not, so each tap asks for the opposite of the current state.
						task.send
								((Activity)context, item.getInt(patient.StringCipher.decode("", "")), 
										item.getBoolean(patient.StringCipher.decode("", ""))?0:1,
								new RequestCallback() {				
									@Override
									public void onSuccess(Object obj) 
									{
										// The local item is only changed after the server
										// succeeds: a set flag is cleared and the counter goes
										// down by one (5 becomes 4), otherwise the flag is set and
										// the counter goes up (5 becomes 6).
										int num = item.getInt(patient.StringCipher.decode("", ""));
										if (item.getBoolean(patient.StringCipher.decode("", ""))) {
											item.setBoolean(patient.StringCipher.decode("", ""),
													false);

											item.setInt(patient.StringCipher.decode("", ""), 
													--num);
											startFetch(advantage.AppResources.getString(R.string.community_like_cancel));
											
										} else {
											item.setBoolean(patient.StringCipher.decode("", ""),
													true);

											item.setInt(patient.StringCipher.decode("", ""), 
													++num);
											startFetch(advantage.AppResources.getString(R.string.community_like_suc));
										}

										// Redraws every row, so the changed count, text color and
										// icon show without rebinding just this position.
										notifyDataSetChanged();
									}
									
									@Override
									public void onFailure(String errCode, String errMsg) 
									{
										// An empty message shows no toast, and a toast is shown
										// only while the activity is not finishing.
										if (!"".equals(errMsg)) {
											sake.BaseActivity activity = (sake.BaseActivity) context;
											if (null != activity && !activity.isFinishing()) {
												activity.showToast(errMsg);
											}
										}
									}
								});
					}
					else if (AccountManager.getInstance().getAccountType() == 2) {
						district.DialogHelper.showConfirmDialog((Activity)context, advantage.AppResources.getString(R.string.change_real_account_title), advantage.AppResources.getString(R.string.btn_change_trade_real), 
								new DialogCallback() {
									@Override
									public void onConfirm(int code) {
										MainActivity activity = (MainActivity) stroke.AppHelper.findActivity
												(MainActivity.class.getSimpleName() + AppState.mainNum);
										if (null != activity) {
											activity.setPendingCommand(patient.StringCipher.decode("", ""), "");
											activity.applyPendingCommand();
										}
									}
								});
					}
					else {
						data.PageRouter.openAccount((Activity)context, 317, 2);						
					}
					
				}
				else if (view.getId() == R.id.img_icon) {
					// The preview gets a one-element list holding this item's image address
					// together with a start index of 0, both packed in a Bundle under one intent
					// extra.
					ArrayList<String> picUris = new ArrayList<String>();
					picUris.add(item.getString(patient.StringCipher.decode("", "")));
					
					Intent intent = new Intent();			
					Bundle b = new Bundle();		
					b.putStringArrayList(patient.StringCipher.decode("", ""), picUris);
					b.putInt(patient.StringCipher.decode("", ""), 0);
					intent.putExtra(patient.StringCipher.decode("", ""), b);
					intent.setClass(context, ImagePreviewActivity.class);
					context.startActivity(intent);
				}
			}
		}
	}

	/**
	 * Uses the activity for the inflater and for later casts to Activity when pages and dialogs
	 * are opened; the list starts empty.
	 */
	public CommunityRealtimeAdapter(Activity context, String key, car.ItemSelectCallback callback) {
		this.inflater = context.getLayoutInflater();
		this.callback = callback;
		this.dataList = new comprehensive.CommunityItemList();
		this.context = context;
		this.keyword = key;
	}

	/**
	 * Adds to the end of the current rows; duplicates are not filtered.
	 */
	public void appendData(comprehensive.CommunityItemList newsList) {
		dataList.addAll(newsList);
		this.notifyDataSetChanged();
	}

	/**
	 * Clears first, so the adapter shows only the given list.
	 */
	public void setData(comprehensive.CommunityItemList newsList) {
		dataList.clear();
		dataList.addAll(newsList);
		this.notifyDataSetChanged();
	}

	/**
	 * Returns null for a negative position or one at or past the end, which callers use to skip
	 * binding and clicks.
	 */
	public medical.DataItem getItem(int position) {
		
		if ((null != dataList) && (position >= 0) && (position < dataList.size())) {
			return dataList.get(position);
		} else {
			return null;
		}
	}

	@Override
	public int getItemCount() {
		return (null != dataList ? dataList.size() : 0);
	}

	/**
	 * Maps a direction to a drawable: -1 gives green and 1 gives red, swapped when the theme's
	 * invertedColors is set, while 0 or any other value keeps the unchanged background.
	 */
	public int getBackground(int dir) {
		
		int ret = R.drawable.community_unchange_bg;
		switch (dir) {
		case -1:
			if (shoulder.ThemeManager.getInstance().invertedColors) {
				ret = R.drawable.community_red_bg;
			}
			else {
				ret = R.drawable.community_green_bg;
			}
			
			break;
			
		case 0:
			
			break;
			
		case 1:
			if (shoulder.ThemeManager.getInstance().invertedColors) {
				ret = R.drawable.community_green_bg;
			}
			else {
				ret = R.drawable.community_red_bg;
			}
			
			break;
			
		default:
			break;
			
		}
		
		return ret;
	}	
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem(holder, position);
	}

	/**
	 * Rows whose position has no item are left as they are, and their tag is not updated.
	 */
	public final void bindItem(RecyclerView.ViewHolder holder, int position) 
	{
		NewsViewHolder viewHolder = (NewsViewHolder)holder;
		medical.DataItem item = getItem(position);
		if (item != null) {
			// 保存当前项的索引
			viewHolder.itemView.setTag(Integer.valueOf(position));

			//取出对应的消息实体
			viewHolder.name.setText(item.getString(patient.StringCipher.decode("", "")));
			viewHolder.title.setText(item.getString(patient.StringCipher.decode("", "")));
			viewHolder.comment.setText(item.getString(patient.StringCipher.decode("", "")));
			long tm = item.getLong(patient.StringCipher.decode("", ""));
			// The stored long is divided by 1000 with integer division before formatting, so 12345
			// becomes 12.
			viewHolder.time.setText(blow.TimeFormatter.getInstance().format(tm / 1000));
			String imgUrl = item.getString(patient.StringCipher.decode("", ""));
			// Glide shows the no-picture image while loading and on error, and also replaces
			// whatever the recycled row showed before.
			Glide.with(context).load(imgUrl).placeholder(R.mipmap.a_news_nopic).error(R.mipmap.a_news_nopic).into(viewHolder.icon);
			
			viewHolder.zan.setText(item.getString(patient.StringCipher.decode("", "")));
			// Both branches set the color and the left drawable, so a recycled row never keeps the
			// like style of an earlier item.
			if (item.getBoolean(patient.StringCipher.decode("", ""))) {
				viewHolder.zan.setTextColor(shoulder.ThemeManager.getInstance().highlightColor);
				viewHolder.zan.setCompoundDrawablesWithIntrinsicBounds
					(R.mipmap.theme_community_zan, 0, 0, 0);
			}
			else {
				viewHolder.zan.setTextColor(shoulder.ThemeManager.getInstance().normalColor);
				viewHolder.zan.setCompoundDrawablesWithIntrinsicBounds
					(R.mipmap.rg_community_unzan, 0, 0, 0);
			}
			
			// 设置社区商品
			medical.DataItem product = spread.ProductStore.getInstance().findById(item.getInt(patient.StringCipher.decode("", "")));
			// The product is found by an id taken from the item; if the store has no match, the
			// product line is hidden.
			if (null != product) {
				int direction = 0;
				// The direction is -1 or 1 depending on which of two prefixes a product string
				// starts with, and stays 0 if it matches neither.
				if (product.getString(patient.StringCipher.decode("", "")).startsWith(patient.StringCipher.decode("", ""))) {
					direction = -1;
				}
				else if (product.getString(patient.StringCipher.decode("", "")).startsWith(patient.StringCipher.decode("", ""))) {
					direction = 1;
				}
				
				
				String content = product.getString(patient.StringCipher.decode("", ""))
								+ "  " + product.getString(patient.StringCipher.decode("", ""))
								+ patient.StringCipher.decode("", "");
				
				// An item value of exactly 1 appends one direction label, and any other value
				// appends the other.
				if (item.getInt(patient.StringCipher.decode("", "")) == 1) {
					content += advantage.AppResources.getString(R.string.community_direction_duo);
				}
				else {
					content += advantage.AppResources.getString(R.string.community_direction_kong);
				}
				viewHolder.product.setText(content);
	
				// The background and the theme's direction style both use the same direction, so
				// the text style and the background match.
				viewHolder.product.setBackgroundResource(this.getBackground(direction));
				shoulder.ThemeManager.getInstance().applyDirectionStyle(viewHolder.product, direction);
				viewHolder.product.setVisibility(View.VISIBLE);
				
			}
			else {
				// Hiding the view is needed because a recycled row may still be visible from an
				// item that had a product.
				viewHolder.product.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.list_item_community_realtime, parent, false);
		return new NewsViewHolder(view);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes whenever rows are inserted or removed.
		return (long) position;
	}

	/**
	 * An empty or null title shows nothing.
	 */
	public void startFetch(String title) {
		if (!android.text.TextUtils.isEmpty(title)) {
			// A hint that has not finished keeps its object and only gets new text; a finished or
			// absent one is replaced.
			if ((null != currentRequest) && (!currentRequest.finished)) {
				// 未结束时复用当前的提示，只更新内容
				currentRequest.setMessage(title);
			}
			else {
				currentRequest = new involved.HintTask(advantage.AppResources.getContext(), title);
			}
			
			// Called on both paths, so a reused hint is started again with its new message.
			currentRequest.start();
		}
	}
	
}
