/*
 * Shows a reorderable list of Record entries loaded from OptionalManager's saved list, where each
 * row can be flagged, dragged, pinned to the top or removed. The rows live in dataSource, and each
 * row's flag is stored inside its own Record via put/getBoolean under a key from
 * KeyResolver.resolve. Binding redraws the check image from that flag. Reordering by drag or pin
 * saves the new order through notifySelectionChanged, which calls OptionalManager.save. A
 * touch-down on a row's edit handle starts the drag through the DragStarter. Toggling a row
 * reports the new flagged count to the OnCountChangeListener.
 */
package corn;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import communication.ItemTouchHelperAdapter;

import comprehensive.RecordList;

import democracy.MotionEventHelper;

import equal.assess.original.recovery.CheckImageView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import medical.Record;
import nose.DragStarter;
import patient.KeyResolver;
import sake.OptionalActivity;
import spread.OptionalManager;

/**
 * 已选列表Adapter
 */

public class SelectAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

  /**
   * Called by toggle with the current flagged count, so it must be set through
   * setOnCountChangeListener before any row is toggled.
   */
  public OnCountChangeListener listener;

  public LayoutInflater inflater = null;
  public RecordList dataSource;
  public OptionalActivity activity;
  /**
   * Supplied by the host; onBindViewHolder calls startDrag with the row's holder on ACTION_DOWN
   * over the edit handle.
   */
  public final DragStarter callback;
  /**
   * Filled by collectChecked with the ints read from the records it removes; nothing here clears
   * it, so repeated calls keep appending.
   */
  public List<Integer> selectedIds = new ArrayList<Integer>();
  // 记录各位置的选中状态
  public HashMap<Integer, Boolean> checkedStates;

  /**
   * Scans from the top and dismisses only the first record whose int under the resolved key equals
   * id; if no record matches, nothing changes.
   */
  public void removeById(int id) {
    for (int i = 0; i < getItemCount(); i++) {
      Record p = getItem(i);
      if (p != null && p.getInt(KeyResolver.resolve("", "")) == id) {
        onItemDismiss(i);
        break;
      }
    }
  }

  /**
   * The activity must be an OptionalActivity, otherwise the cast throws ClassCastException.
   * initChecked then clears every row's flag, so all rows start unflagged.
   */
  public SelectAdapter(Activity activity, DragStarter callback) {
    this.activity = (OptionalActivity) activity;
    inflater = activity.getLayoutInflater();
    this.callback = callback;
    checkedStates = new HashMap<Integer, Boolean>();
    dataSource = new RecordList();
    dataSource.addAll(OptionalManager.getInstance().getSavedList());
    // 初始化itemCheckbox选中状态
    initChecked();
  }

  /**
   * 记录选中的item，并从列表中移除
   */
  public void collectChecked() {
    if (dataSource == null || dataSource.size() <= 0) {
      return;
    }
    // Removing through the iterator avoids the ConcurrentModificationException a list.remove
    // inside the loop would cause. For example, flags [true,false,true] with ints 5,6,7 leave
    // selectedIds with 5,7 and one row in the list.
    Iterator<Record> it = dataSource.getList().iterator();
    while (it.hasNext()) {
      Record node = it.next();
      if (node != null && node.getBoolean(KeyResolver.resolve("", ""))) {
        selectedIds.add(node.getInt(KeyResolver.resolve("", "")));
        it.remove();
      }
    }
    // A full refresh is used because any number of scattered positions may have gone.
    notifyDataSetChanged();

  }

  /**
   * 初始化itemCheckbox选中状态
   */
  public final void initChecked() {
    if (dataSource == null || dataSource.size() <= 0) {
      return;
    }
    // Also seeds checkedStates with false for each index from 0 to count-1.
    int count = dataSource.size();
    for (int i = 0; i < count; i++) {
      Record so = dataSource.get(i);
      so.put(KeyResolver.resolve("", ""), false);
      checkedStates.put(i, false);
    }
  }

  /**
   * 获取选中的数量
   */
  public int countChecked() {
    if (dataSource == null || dataSource.size() <= 0) {
      return 0;
    }
    // getItem cannot return null here because i stays within the size.
    int checked = 0;
    for (int i = 0, count = dataSource.size(); i < count; i++) {
      Record p = getItem(i);
      if (p.getBoolean(KeyResolver.resolve("", ""))) {
        checked++;
      }
    }
    return checked;
  }

  /**
   * 全选
   *
   * @param checked true全选，false全不选
   */
  public void setAllChecked(boolean checked) {
    // The listener is not called here, so a caller that needs the new count must use countChecked.
    int size = dataSource.size();
    for (int index = 0; index < size; index++) {
      Record p = dataSource.get(index);
      p.put(KeyResolver.resolve("", ""), checked);
    }
    notifyDataSetChanged();
  }

  /**
   * 重置item
   *
   * @param so item
   */
  public void resetItem(Record so) {
    // Clears the record's flag before appending it at the end of the list.
    so.put(KeyResolver.resolve("", ""), false);
    dataSource.add(so);
    notifyDataSetChanged();
  }

  @Override
  public boolean onItemMove(int start, int end) {
    // Moves one item by adjacent swaps, shifting the rows in between. For start=1, end=3 on
    // [A,B,C,D], the swaps (1,2) and (2,3) give [A,C,D,B], which matches the single
    // notifyItemMoved call.
    if (start < end) {
      for (int i = start; i < end; i++) {
        Collections.swap(dataSource.getList(), i, (i + 1));
      }
    } else {
      for (int i = start; i > end; i--) {
        Collections.swap(dataSource.getList(), i, (i - 1));
      }
    }
    notifyItemMoved(start, end);
    notifySelectionChanged(false);
    return true;
  }

  @Override
  public int getItemCount() {
    if (dataSource != null) {
      return dataSource.size();
    }
    return 0;
  }

  @Override
  public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.optional_item_layout, parent, false);
    ItemHolder holder = new ItemHolder(view);
    return holder;
  }

  /**
   * Out-of-range positions and a null dataSource return null instead of throwing.
   */
  public Record getItem(int position) {
    if (dataSource != null && position >= 0 && position < dataSource.size()) {
      return dataSource.get(position);
    }
    return null;
  }

  @Override
  public void onItemDismiss(int position) {
    // Positions out of range are ignored. After removal, rows from position onward are rebound.
    // For example, removing at 2 from 5 rows leaves 4 rows and rebinds the range (2, 2).
    if (position >= 0 && position < dataSource.size()) {
      dataSource.removeAt(position);
      notifyItemRemoved(position);
      notifyItemRangeChanged(position, (dataSource.size() - position));
    }
  }

  @Override
  public long getItemId(int position) {
    // The id is just the position, so a row's id changes whenever it moves.
    return position;
  }

  /**
   * 刷新数据
   */
  public void reload() {
    // Replaces all rows with the saved list without calling initChecked.
    dataSource.clear();
    dataSource.addAll(OptionalManager.getInstance().getSavedList());
    notifyDataSetChanged();
  }

  /**
   * 通知修改
   */
  public void notifySelectionChanged(boolean isAdd) {
    // Saves the whole current list in its present order, passing isAdd through unchanged.
    OptionalManager.getInstance().save(dataSource, isAdd);
  }


  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
    final ItemHolder holder = (ItemHolder) viewHolder;
    Record so = getItem(position);
    if (so != null) {
      String name = OptionalManager.getInstance().getName(so);
      if (name != null) {
        holder.itemView.setTag(so);
        holder.nameText.setText(name);
        holder.subNameText.setText(so.getString(KeyResolver.resolve("", "")));
      }
    }
    // Reattached on every bind so that it uses this holder. Returning false lets the touch carry
    // on to other handlers.
    holder.editView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // When ClickGuard.canClick() returns false, the touch passes through without starting a
        // drag.
        if (!terrorist.ClickGuard.canClick()) {
          return false;
        }
        final int action = MotionEventHelper.getActionMasked(event);
        switch (action) {
          case MotionEvent.ACTION_DOWN:
            // 手指按下去--启动组件的拖拽状态
            callback.startDrag(holder);
            break;
        }
        return false;
      }
    });

    holder.topView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!terrorist.ClickGuard.canClick()) {
          return;
        }
        //置顶
        Record so = dataSource.getList().remove(holder.getAdapterPosition());
        dataSource.insert(0, so);
        notifySelectionChanged(false);
        notifyDataSetChanged();
      }
    });
    // 初始化checkBox，防止界面滑动导致checkBox选中错乱
    if (so != null) {
      // Both branches set the image, so a recycled view never keeps the previous row's image.
      if (so.getBoolean(KeyResolver.resolve("", ""))) {
        holder.checkBox.setImageResource(R.mipmap.theme_choose);
      } else {
        holder.checkBox.setImageResource(R.mipmap.kg_unchoose);
      }
    }
  }

  public void setOnCountChangeListener(OnCountChangeListener listener) {
    this.listener = listener;
  }

  public interface OnCountChangeListener {
    void onCountChanged(int count);
  }

  /**
   * Caches the row's views. A click on checkBox runs toggle.
   */
  public class ItemHolder extends RecyclerView.ViewHolder {

    public CheckImageView checkBox;
    public TextView nameText;
    public TextView subNameText;
    public TextView statesText;
    public ImageView editView;
    public ImageView topView;

    public ItemHolder(View view) {
      super(view);
      checkBox = (CheckImageView) view.findViewById(R.id.checkbox);
      nameText = (TextView) view.findViewById(R.id.product_name);
      subNameText = (TextView) view.findViewById(R.id.product_sub_name);
      statesText = (TextView) view.findViewById(R.id.product_states);
      editView = (ImageView) view.findViewById(R.id.editsort);
      topView = (ImageView) view.findViewById(R.id.to_top);
      checkBox.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          toggle();
        }
      });
    }

    /**
     * 选择状态变动
     */
    public void toggle() {
      // The record comes from the tag set in onBindViewHolder. After flipping the flag, every row
      // is rebound so the image matches.
      Record so = (Record) itemView.getTag();
      if (so.getBoolean(KeyResolver.resolve("", ""))) {
        so.put(KeyResolver.resolve("", ""), false);
        listener.onCountChanged(countChecked());
      } else {
        so.put(KeyResolver.resolve("", ""), true);
        listener.onCountChanged(countChecked());
      }
      notifyDataSetChanged();
    }

  }
}
