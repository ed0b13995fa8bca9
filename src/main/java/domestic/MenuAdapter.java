/*
 * Shows a grid of a title row, the home entries, a second title row and then the remaining
 * entries, all worked out by position from two lists. Outside edit mode a tap hands the entry to
 * the click listener. In edit mode a tap moves the entry between the two lists, a long press on a
 * home entry starts an ItemTouchHelper drag, and ventrodorsal swaps two home entries when the drag
 * reports a move. startEdit and stopEdit flip the shared isEditing flag and rebind every row, so
 * the badges appear or disappear.
 */
package domestic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import medical.HomeMenu;

/**
 * 首页“更多”的网格：首页上的入口与其余入口，各有一行标题。编辑时点首页上的一项把它移到其余，
 * 点其余的一项把它加到首页，按住首页上的一项可拖动排序；不在编辑时点一项打开它。
 * 类型：0 首页标题、1 首页入口、2 其余标题、3 其余入口。
 */
public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements dog.JetSelf {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    public final Activity activity;
    /**
     * May be null; long presses then never start a drag.
     */
    public final ItemTouchHelper touchHelper;
    /**
     * Both lists are the adapter's own copies (see setData), so edits made here don't reach the
     * lists a caller passed in.
     */
    public List<HomeMenu> homeMenus = new ArrayList<>();
    public List<HomeMenu> otherMenus = new ArrayList<>();
    public boolean isEditing = false;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, HomeMenu menu);
    }

    public MenuAdapter(Activity activity, ItemTouchHelper touchHelper, List<HomeMenu> homeMenus, List<HomeMenu> otherMenus) {
        this.activity = activity;
        this.touchHelper = touchHelper;
        setData(homeMenus, otherMenus);
    }

    public void setData(List<HomeMenu> homeMenus, List<HomeMenu> otherMenus) {
        this.homeMenus = new ArrayList<>(homeMenus);
        this.otherMenus = new ArrayList<>(otherMenus);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void startEdit(View view) {
        isEditing = true;
        notifyDataSetChanged();
    }

    public void stopEdit(View view) {
        isEditing = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Two extra rows hold the titles, so two empty lists still give two rows.
        return homeMenus.size() + otherMenus.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 home and 2 other entries, position 0 is type 0, positions 1 to 3 are type 1,
        // position 4 is type 2, and positions 5 and 6 are type 3.
        if (position == 0) {
            return 0;
        }
        if (position <= homeMenus.size()) {
            return 1;
        }
        return position == homeMenus.size() + 1 ? 2 : 3;
    }

    public HomeMenu menuAt(int position) {
        int type = getItemViewType(position);
        if (type == 1) {
            return homeMenus.get(position - 1);
        }
        // Other entries start two rows after the first home row: with 3 home entries, position 5
        // reads otherMenus index 0. Title positions give null.
        return type == 3 ? otherMenus.get(position - homeMenus.size() - 2) : null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == 0 || viewType == 2) {
            return new TitleHolder(inflater.inflate(R.layout.item_home_more_title, parent, false));
        }
        return new MenuHolder(inflater.inflate(R.layout.item_home_more_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Title rows only set their text; type 0 gets the home title and type 2 the other title.
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).title.setText(type == 0 ? R.string.home_more_mine : R.string.home_more_other);
            return;
        }
        MenuHolder menuHolder = (MenuHolder) holder;
        menuHolder.name.setText(menuAt(position).getString(patient.JetSelf.ventrodorsal("", "")));
        // The badge shows only while editing, reading remove on home entries and add on the rest.
        menuHolder.badge.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        menuHolder.badge.setText(type == 1 ? R.string.home_more_remove : R.string.home_more_add);
    }

    /** 拖动排序：首页上的两项交换位置 */
    @Override
    public void ventrodorsal(int fromPosition, int toPosition) {
        // A drag that touches a title or an other entry is ignored, so only home entries reorder.
        if (getItemViewType(fromPosition) != 1 || getItemViewType(toPosition) != 1) {
            return;
        }
        // Adapter positions are one ahead of homeMenus indexes because of the first title row.
        Collections.swap(homeMenus, fromPosition - 1, toPosition - 1);
        notifyItemMoved(fromPosition, toPosition);
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public TitleHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_title);
        }
    }

    public class MenuHolder extends RecyclerView.ViewHolder implements why.JetSelf, View.OnClickListener, View.OnLongClickListener {
        public final TextView name;
        public final TextView badge;

        public MenuHolder(View view) {
            super(view);
            name = view.findViewById(R.id.menu_name);
            badge = view.findViewById(R.id.menu_badge);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the row is being removed or laid out again, so the tap is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            HomeMenu menu = menuAt(position);
            if (!isEditing) {
                if (listener != null) {
                    listener.onItemClick(v, menu);
                }
            } else if (getItemViewType() == 1) {
                homeMenus.remove(menu);
                otherMenus.add(0, menu);
                notifyDataSetChanged();
            } else {
                otherMenus.remove(menu);
                homeMenus.add(menu);
                notifyDataSetChanged();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the press so no click follows; outside edit mode, or on an
            // other entry, the press falls through.
            if (isEditing && getItemViewType() == 1 && touchHelper != null) {
                touchHelper.startDrag(this);
                return true;
            }
            return false;
        }

        /** 拖动后放下 */
        @Override
        public void hula() {
            // Restores full opacity on the dropped row.
            itemView.setAlpha(1f);
        }

        /** 滑走（本网格不可滑动删除） */
        @Override
        public void ventrodorsal() {
        }
    }
}
