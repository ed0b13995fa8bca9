/*
 * Shows two groups of channels in a grid RecyclerView, each group under its own header row:
 * position 0 is the first header, positions 1..m hold myChannels, m+1 is the second header, and
 * the rest hold otherChannels. In edit mode, tapping a cell moves its Channel between the two
 * lists, which are the lists given to the constructor and are changed in place. The adapter then
 * notifies the move while a bitmap snapshot of the tapped cell slides toward a grid cell worked
 * out from the current layout. Dragging a my-channel cell goes through the ItemTouchHelper, which
 * calls back onItemMove to reorder myChannels. Outside edit mode, taps go to the
 * OnChannelClickListener, and startEditMode or cancelEditMode flip the mode and rebind every row.
 */
package channel;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import compat.MotionEvents;

import base.BaseActivity;
import data.UserStore;
import drag.ItemMoveCallback;
import file.BitmapLoader;
import icon.TradeIcons;
import model.Channel;
import res.AppRes;
import text.StringCodec;
import touch.ItemStateHolder;

import hyh.ph.bn.R;

import java.util.List;

/**
 * 频道列表适配器：我的频道与其他频道
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveCallback {
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder; the second
     * header is the only type without its own holder class.
     */
    private static final int TYPE_MY_CHANNEL_HEADER = 0;
    private static final int TYPE_MY_CHANNEL = 1;
    private static final int TYPE_OTHER_CHANNEL_HEADER = 2;
    private static final int TYPE_OTHER_CHANNEL = 3;
    /**
     * Used both as the slide animation length and as the delay before a deferred move
     * notification, so the two finish together.
     */
    private static final long ANIM_DURATION = 360L;

    /**
     * Held only to call startDrag from the touch listener; its callback is expected to reach
     * onItemMove below.
     */
    public ItemTouchHelper itemTouchHelper;
    public LayoutInflater inflater;
    // 频道点击回调
    public OnChannelClickListener listener;
    // 我的频道集合
    public List<Channel> myChannels;
    // 其他频道集合
    public List<Channel> otherChannels;

    /**
     * Read by the click, touch and bind code, so changing it needs a full rebind, as the edit-mode
     * toggles below do.
     */
    public boolean isEditMode;

    // 按下时间
    public long startTime;

    // 延迟刷新
    public Handler delayHandler = new Handler();

    /**
     * Also used to show the "channel list full" toast, which only appears when this is a
     * BaseActivity.
     */
    public Context context;

    /**
     * The lists are kept by reference, not copied, so every move or reorder here also changes the
     * caller's lists.
     */
    public ChannelAdapter(Context context, ItemTouchHelper itemTouchHelper, List<Channel> myChannels, List<Channel> otherChannels) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemTouchHelper = itemTouchHelper;
        this.myChannels = myChannels;
        this.otherChannels = otherChannels;
    }

    @Override
    public int getItemViewType(int position) {
        // Worked layout with 5 my channels and 3 others: 0 header, 1–5 my, 6 second header, 7–9
        // other; with an empty myChannels the second header sits at 1.
        if (position == 0) {
            return TYPE_MY_CHANNEL_HEADER;
        } else if (position == myChannels.size() + 1) {
            return TYPE_OTHER_CHANNEL_HEADER;
        } else if (position > 0 && position < myChannels.size() + 1) {
            return TYPE_MY_CHANNEL;
        } else {
            return TYPE_OTHER_CHANNEL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_MY_CHANNEL_HEADER:
                view = inflater.inflate(R.layout.item_my_channel_header, parent, false);
                return new HeaderHolder(view);
            case TYPE_MY_CHANNEL:
                view = inflater.inflate(R.layout.item_my, parent, false);
                MyHolder myHolder = new MyHolder(view);
                myHolder.clickLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time rather than captured at creation, because the holder
                        // is recycled and the position shifts after moves.
                        int position = myHolder.getAdapterPosition();
                        if (isEditMode) {
                            RecyclerView recyclerView = (RecyclerView) parent;
                            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                            // 获取其他频道最后一个条目的View
                            View targetView = manager.findViewByPosition(myChannels.size() + 2 + otherChannels.size() - 1);
                            View currentView = recyclerView.getLayoutManager().findViewByPosition(position);
                            // 找不到则直接移动数据
                            if (recyclerView.indexOfChild(targetView) < 0) {
                                moveToOther(myHolder);
                                return;
                            }
                            float x = targetView.getLeft();
                            float y = targetView.getTop();
                            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
                            int spanCount = gridLayoutManager.getSpanCount();
                            // Works out where the moved cell will land. If the other group's rows
                            // are full (for example, 8 items with 4 columns), it starts a new row
                            // at x = 0; otherwise it sits right of the current last cell.
                            if (otherChannels.size() % spanCount == 0) {
                                // 换行
                                x = 0;
                                y += targetView.getHeight();
                            } else {
                                // 向右移动
                                x += targetView.getWidth();
                            }
                            // m still counts the tapped item here. With 4 columns and m = 5,
                            // removing one leaves 4, so the first group loses a row and everything
                            // below it, including the landing cell, moves up one cell height.
                            if ((myChannels.size() - 1) % spanCount == 0) {
                                // 需要上移
                                y -= targetView.getHeight();
                            }
                            // Data is moved before the animation starts; the snapshot is taken
                            // from currentView, which was found before the move.
                            moveToOther(myHolder);
                            // 播放移动动画
                            playMoveAnimation(recyclerView, currentView, x, y);
                        } else {
                            // 跳到相应频道
                            listener.onChannelClick(v, myChannels.get(position - 1));
                        }
                    }
                });
                // Gives drag-to-reorder only in edit mode, and only after the finger has stayed
                // down more than 100 ms before moving.
                myHolder.clickLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (isEditMode) {
                            switch (MotionEvents.getActionMasked(event)) {
                                case MotionEvent.ACTION_DOWN:
                                    // 获取系统时间
                                    startTime = System.currentTimeMillis();
                                    break;

                                case MotionEvent.ACTION_MOVE:
                                    // 按住超过100毫秒开始拖动
                                    if (System.currentTimeMillis() - startTime > 100) {
                                        // startDrag may be called on each later MOVE event while
                                        // the finger stays down.
                                        itemTouchHelper.startDrag(myHolder);
                                    }
                                    break;

                                case MotionEvent.ACTION_CANCEL:
                                case MotionEvent.ACTION_UP:
                                    startTime = 0;
                                    break;

                                case MotionEvent.ACTION_POINTER_DOWN:
                                case MotionEvent.ACTION_POINTER_UP:
                                    break;
                            }
                        }
                        // Returning false lets the click listener still receive taps that never
                        // became drags.
                        return false;
                    }
                });
                return myHolder;

            case TYPE_OTHER_CHANNEL_HEADER:
                view = inflater.inflate(R.layout.item_other_channel_header, parent, false);
                // Plain anonymous holder, so onBindViewHolder's HeaderHolder branch never touches
                // this header.
                return new RecyclerView.ViewHolder(view) {
                };

            case TYPE_OTHER_CHANNEL:
                view = inflater.inflate(R.layout.item_my_edit, parent, false);
                OtherHolder otherHolder = new OtherHolder(view);
                otherHolder.clickLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adapter position minus the m my-channel cells and the two headers gives
                        // the index into otherChannels; for example, position 8 with m = 5 gives
                        // index 1.
                        if (!isEditMode) {
                            // 非编辑模式下点击频道
                            listener.onChannelClick(v, otherChannels.get(otherHolder.getAdapterPosition() - myChannels.size() - 2));
                        } else {
                            // Caps myChannels at 7 entries; further adds are refused with a toast
                            // and nothing moves.
                            if (myChannels.size() >= 7) {
                                // 我的频道已满，提示
                                if (context instanceof BaseActivity) {
                                    BaseActivity activity = (BaseActivity) context;
                                    if (activity != null) {
                                        activity.showToast(AppRes.getString(R.string.home_more_fun));
                                    }
                                }
                                return;
                            }
                            RecyclerView recyclerView = (RecyclerView) parent;
                            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                            // 获取需要移动到的目的View
                            int position = otherHolder.getAdapterPosition();
                            View currentView = manager.findViewByPosition(position);
                            // Position m is the current last my-channel cell; the new cell will
                            // land just after it.
                            View targetView = manager.findViewByPosition(myChannels.size() - 1 + 1);
                            if (recyclerView.indexOfChild(targetView) < 0) {
                                moveToMy(otherHolder);
                                return;
                            }
                            float x = targetView.getLeft();
                            float y = targetView.getTop();
                            // 获取本次要插入的条目位置
                            int index = myChannels.size() - 1 + 2;
                            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
                            int spanCount = gridLayoutManager.getSpanCount();

                            // True when m is a multiple of spanCount, so the added cell opens a
                            // new row; the second header's view at index gives its start
                            // coordinates.
                            if ((index - 1) % spanCount == 0) {
                                View itemView = manager.findViewByPosition(index);
                                x = itemView.getLeft();
                                y = itemView.getTop();
                            } else {
                                x += targetView.getWidth();
                                // 判断是否为最后一行，是的话微调y值
                                int lastPosition = gridLayoutManager.findLastVisibleItemPosition();
                                if (lastPosition == getItemCount() - 1) {
                                    // getItemCount() - 1 - m - 2 equals o - 1, so this holds when
                                    // the last other cell is alone at the start of its row and
                                    // removing one cell drops that row.
                                    if ((getItemCount() - 1 - myChannels.size() - 2) % spanCount == 0) {
                                        if (gridLayoutManager.findFirstVisibleItemPosition() == 0) {
                                            if (gridLayoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                                                // 说明还有存在移动的空间
                                                y += -recyclerView.getChildAt(0).getTop() - recyclerView.getPaddingTop();
                                            }
                                        } else {
                                            // 下移一行
                                            y += targetView.getHeight();
                                        }
                                    }
                                } else {
                                    System.out.println(StringCodec.decode("", ""));
                                }
                            }
                            // When the tapped cell is the last visible one and neither its own
                            // cell nor the landing cell starts a row, the move notification is
                            // deferred so the animation plays first.
                            if (position == gridLayoutManager.findLastVisibleItemPosition() && (position - myChannels.size() - 2) % spanCount != 0 && (index - 1) % spanCount != 0) {
                                // 最后一个可见条目，延迟刷新
                                moveToMyWithDelay(otherHolder);
                            } else {
                                moveToMy(otherHolder);
                            }
                            // 播放移动动画
                            playMoveAnimation(recyclerView, currentView, x, y);
                        }
                    }
                });
                return otherHolder;
        }
        // getItemViewType yields only the four handled types, so this line is not reached from it.
        return null;
    }

    // 其他频道 添加动画
    public final void moveToMyWithDelay(final OtherHolder otherHolder) {
        // The lists change at once; only the RecyclerView notification waits ANIM_DURATION.
        final int position = processItemMoveToMy(otherHolder);
        if (position == -1) {
            return;
        }
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // myChannels.size() is read when the runnable runs, so a further change within the
                // delay alters the target position.
                notifyItemMoved(position, myChannels.size() - 1 + 1);
            }
        }, ANIM_DURATION);
    }

    public final void moveToMy(final OtherHolder otherHolder) {
        final int position = processItemMoveToMy(otherHolder);
        if (position == -1) {
            return;
        }
        // After the append, position m' (the new list size) is the last my-channel slot. Example:
        // m = 5, tap at 8 gives index 1; m becomes 6 and the move is 8 to 6, pushing the header to
        // 7.
        notifyItemMoved(position, myChannels.size() - 1 + 1);
    }

    /**
     * Moves the tapped Channel from otherChannels to the end of myChannels and returns its old
     * adapter position, or -1 when the position maps past the other list, in which case nothing
     * changes.
     */
    public final int processItemMoveToMy(OtherHolder otherHolder) {
        int position = otherHolder.getAdapterPosition();
        // 获取本次要插入的条目位置
        int index = position - myChannels.size() - 2;
        // A NO_POSITION holder (-1) gives a negative index, which this check does not stop.
        if (index > otherChannels.size() - 1) {
            return -1;
        }
        // 数据插入
        Channel item = otherChannels.get(index);
        otherChannels.remove(index);
        myChannels.add(item);

        return position;
    }

    // 我的频道，删除动画
    public final void moveToOther(MyHolder myHolder) {
        // Removes the tapped Channel from myChannels, appends it to otherChannels, and notifies a
        // move to the final adapter slot.
        int position = myHolder.getAdapterPosition();
        int index = position - 1;
        if (index > myChannels.size() - 1) {
            return;
        }
        Channel item = myChannels.get(index);
        myChannels.remove(index);
        otherChannels.add(otherChannels.size(), item);
        // Computed from the new sizes. Example: m = 5, o = 3, tap at 2; afterwards m = 4 and o =
        // 4, so the target is 4 + 2 + 4 - 1 = 9, the last position of 10.
        notifyItemMoved(position, myChannels.size() + 2 + otherChannels.size() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyHolder) {
            final MyHolder myHolder = (MyHolder) holder;
            // Cells in the first group always carry the edit icon and cells in the second group
            // the add icon; only visibility changes with the mode.
            myHolder.editImage.setImageResource(R.mipmap.ic_channel_edit);

            int indexOfChild = position - 1;

            // Each channel exposes string fields by key; this value picks which of the branches
            // below decides the name, icon and tip.
            String channelString = myChannels.get(indexOfChild).getString(StringCodec.decode("", ""));
            if (channelString.equals(StringCodec.decode("", ""))) {

                // For the matching channel, the name and icon come from account state rather than
                // the channel. Account type 2 gives the real title, and otherwise a stored flag
                // (default true) picks the locked or the normal demo look.
                if (UserStore.getInstance().getAccountType() == 2) {
                    myHolder.nameText.setText(AppRes.getString(R.string.main_trade_real_title));
                    myHolder.iconImage.setImageBitmap(BitmapLoader.load(AppRes.getContext(), TradeIcons.NORMAL));
                    myHolder.tipText.setVisibility(View.INVISIBLE);
                } else if (!UserStore.getInstance().getBoolean(StringCodec.decode("", ""), true)) {
                    myHolder.nameText.setText(AppRes.getString(R.string.main_trade_demo_title_1));
                    myHolder.iconImage.setImageBitmap(BitmapLoader.load(AppRes.getContext(), TradeIcons.LOCKED));
                    myHolder.tipText.setText(AppRes.getString(R.string.me_tip_demo_title));
                    myHolder.tipText.setVisibility(View.VISIBLE);

                } else {
                    myHolder.nameText.setText(AppRes.getString(R.string.main_trade_demo_title));
                    myHolder.iconImage.setImageBitmap(BitmapLoader.load(AppRes.getContext(), TradeIcons.NORMAL));
                    myHolder.tipText.setVisibility(View.INVISIBLE);
                }
            } else {
                // For other channels, two comparisons on the same value choose one of two tip
                // labels, or hide the tip.
                if (channelString.equals(StringCodec.decode("", ""))) {
                    myHolder.tipText.setText(AppRes.getString(R.string.system_activity_new_title));
                    myHolder.tipText.setVisibility(View.VISIBLE);
                } else if (channelString.equals(StringCodec.decode("", ""))) {
                    myHolder.tipText.setText(AppRes.getString(R.string.system_activity_recomm));
                    myHolder.tipText.setVisibility(View.VISIBLE);
                } else {
                    myHolder.tipText.setVisibility(View.INVISIBLE);
                }

                myHolder.nameText.setText(myChannels.get(indexOfChild).getString(StringCodec.decode("", "")));
                String su = myChannels.get(indexOfChild).getString(StringCodec.decode("", ""));
                // The icon bitmap is loaded by a string taken from the channel, on each bind.
                myHolder.iconImage.setImageBitmap(BitmapLoader.load(AppRes.getContext(), su));
            }


            // INVISIBLE rather than GONE keeps the cell size the same in both modes.
            if (isEditMode) {
                myHolder.editImage.setVisibility(View.VISIBLE);
            } else {
                myHolder.editImage.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof OtherHolder) {
            final OtherHolder otherHolder = (OtherHolder) holder;
            otherHolder.editImage.setImageResource(R.mipmap.ic_channel_add);


            // Same index mapping as the click handler: position - m - 2.
            String channelString = otherChannels.get(position - myChannels.size() - 2).getString(StringCodec.decode("", ""));
            if (channelString.equals(StringCodec.decode("", ""))) {

                if (UserStore.getInstance().getAccountType() == 2) {
                    otherHolder.nameText.setText(AppRes.getString(R.string.main_trade_real_title));
                    otherHolder.iconImage.setImageBitmap(BitmapLoader.load(AppRes.getContext(), TradeIcons.NORMAL));
                    otherHolder.tipText.setVisibility(View.INVISIBLE);
                } else if (!UserStore.getInstance().getBoolean(StringCodec.decode("", ""), true)) {
                    otherHolder.nameText.setText(AppRes.getString(R.string.main_trade_demo_title_1));
                    otherHolder.iconImage.setImageBitmap(BitmapLoader.load(AppRes.getContext(), TradeIcons.LOCKED));
                    otherHolder.tipText.setText(AppRes.getString(R.string.me_tip_demo_title));
                    otherHolder.tipText.setVisibility(View.VISIBLE);

                } else {

                    otherHolder.nameText.setText(AppRes.getString(R.string.main_trade_demo_title));
                    otherHolder.iconImage.setImageBitmap(BitmapLoader.load(AppRes.getContext(), TradeIcons.NORMAL));
                    otherHolder.tipText.setVisibility(View.INVISIBLE);
                }
            } else {
                if (channelString.equals(StringCodec.decode("", ""))) {
                    otherHolder.tipText.setText(AppRes.getString(R.string.system_activity_new_title));
                    otherHolder.tipText.setVisibility(View.VISIBLE);
                } else if (channelString.equals(StringCodec.decode("", ""))) {
                    otherHolder.tipText.setText(AppRes.getString(R.string.system_activity_recomm));
                    otherHolder.tipText.setVisibility(View.VISIBLE);
                } else {
                    otherHolder.tipText.setVisibility(View.INVISIBLE);
                }

                otherHolder.nameText.setText(otherChannels.get(position - myChannels.size() - 2).getString(StringCodec.decode("", "")));
                String su = otherChannels.get(position - myChannels.size() - 2).getString(StringCodec.decode("", ""));
                otherHolder.iconImage.setImageBitmap(BitmapLoader.load(AppRes.getContext(), su));
            }

            if (isEditMode) {
                otherHolder.editImage.setVisibility(View.VISIBLE);
            } else {
                otherHolder.editImage.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // Only the first header has a HeaderHolder, so only its hint follows edit mode.
            headerHolder.hintText.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Two header rows plus both lists; onBindViewHolder relies on this exact layout.
        return myChannels.size() + otherChannels.size() + 2;
    }

    /**
     * Captures the view's drawing cache as a bitmap, puts it in an ImageView added to viewGroup at
     * the view's on-screen spot, and returns it for animation.
     */
    public final ImageView addMirrorView(ViewGroup viewGroup, RecyclerView recyclerView, View view) {
        // Clears any stale cache before capturing, so the snapshot shows the cell's current
        // content.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        ImageView imageView = new ImageView(recyclerView.getContext());
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        imageView.setImageBitmap(bitmap);
        view.setDrawingCacheEnabled(false);

        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        int[] parentLocations = new int[2];
        recyclerView.getLocationOnScreen(parentLocations);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        // The left margin uses the raw screen x, while the top margin is measured from the
        // RecyclerView's screen top; FrameLayout params assume the parent accepts them.
        params.setMargins(locations[0], locations[1] - parentLocations[1], 0, 0);
        viewGroup.addView(imageView, params);

        return imageView;
    }

    // 动画播放完时需要将ImageView移除
    public final void playMoveAnimation(RecyclerView recyclerView, View currentView, float x, float y) {
        // The snapshot goes into the RecyclerView's parent so it can slide over other cells and is
        // not recycled with rows.
        final ViewGroup viewGroup = (ViewGroup) recyclerView.getParent();
        final ImageView imageView = addMirrorView(viewGroup, recyclerView, currentView);
        // Hides the real cell so only the sliding snapshot is seen; it is shown again when the
        // animation ends.
        currentView.setVisibility(View.INVISIBLE);

        // x and y are coordinates inside the RecyclerView, so subtracting the cell's own left and
        // top turns them into the slide offset.
        Animation animation = getTranslateAnimation(x - currentView.getLeft(), y - currentView.getTop());
        imageView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removes the snapshot so each animation leaves no overlay behind.
                viewGroup.removeView(imageView);
                if (currentView.getVisibility() == View.INVISIBLE) {
                    currentView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Slides from the view's current place by absolute offsets x and y; fill-after keeps the
     * snapshot at the end point until it is removed.
     */
    public final TranslateAnimation getTranslateAnimation(float x, float y) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, x,
                Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, y);
        animation.setDuration(ANIM_DURATION);
        animation.setFillAfter(true);

        return animation;
    }

    public void setOnChannelClickListener(OnChannelClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holder for the first header only; its hint text is shown in edit mode.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView hintText;

        public HeaderHolder(View itemView) {
            super(itemView);
            hintText = (TextView) itemView.findViewById(R.id.tv_hint);
        }
    }

    public class OtherHolder extends RecyclerView.ViewHolder {
        public RelativeLayout clickLayout;
        public TextView nameText;
        public ImageView iconImage, editImage;
        public TextView tipText;

        public OtherHolder(View itemView) {
            super(itemView);
            clickLayout = (RelativeLayout) itemView.findViewById(R.id.rl_click);
            nameText = (TextView) itemView.findViewById(R.id.tv);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_img);
            editImage = (ImageView) itemView.findViewById(R.id.img_edit);
            tipText = (TextView) itemView.findViewById(R.id.item_new_tips);
        }
    }

    /**
     * Drag-state callbacks from the ItemStateHolder interface swap the name's background while a
     * drag is active.
     */
    public class MyHolder extends RecyclerView.ViewHolder implements ItemStateHolder {
        public RelativeLayout clickLayout;
        public TextView nameText;
        public ImageView iconImage, editImage;
        public TextView tipText;

        public MyHolder(View itemView) {
            super(itemView);
            clickLayout = (RelativeLayout) itemView.findViewById(R.id.rl_click);
            nameText = (TextView) itemView.findViewById(R.id.tv);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_img);
            editImage = (ImageView) itemView.findViewById(R.id.img_edit);
            tipText = (TextView) itemView.findViewById(R.id.item_new_tips);
        }

        @Override
        public void onItemClear() {
            // Restores the normal background once the drag ends.
            nameText.setBackgroundResource(R.drawable.bg_channel);
        }

        @Override
        public void onItemSelected() {
            // Highlight background shown while this cell is being dragged.
            nameText.setBackgroundResource(R.drawable.bg_channel_p);
        }
    }

    /**
     * Receives taps outside edit mode together with the Channel under the tapped cell.
     */
    public interface OnChannelClickListener {

        void onChannelClick(View view, Channel channel);
    }

    public void startEditMode(RecyclerView recyclerView) {
        isEditMode = true;
        // A full rebind is needed because edit icons and the header hint depend on the flag in
        // every row.
        notifyDataSetChanged();
    }

    public void cancelEditMode(RecyclerView recyclerView) {
        isEditMode = false;
        notifyDataSetChanged();
    }

    /**
     * Positions are adapter positions inside the first group, so both drop 1 for the header.
     * Example: from 2 to 4 removes index 1 and inserts it at index 3.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // 我的频道内拖动排序
        Channel item = myChannels.get(fromPosition - 1);
        myChannels.remove(fromPosition - 1);
        myChannels.add(toPosition - 1, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Replaces the contents of the lists held since construction, keeping the shared references;
     * it sends no notification, so the caller must refresh the view.
     */
    public void setChannels(List<Channel> myChannels, List<Channel> otherChannels) {
        if (this.myChannels != null) {
            this.myChannels.clear();
            this.myChannels.addAll(myChannels);
        }
        if (this.otherChannels != null) {
            this.otherChannels.clear();
            this.otherChannels.addAll(otherChannels);
        }
    }
}
