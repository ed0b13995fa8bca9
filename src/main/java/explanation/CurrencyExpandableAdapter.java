/*
 * Expandable list of currencies grouped under the section headers in R.array.array_word. loadWords
 * reads the headers and fetches one WishMoral group for each header from
 * pale.WishMoral.helix().munich, keeping groups index-aligned with words. getGroupView shows the
 * header. getChildView shows a currency's name, code and icon, plus a check mark in choiceMode 1
 * when its isCheck flag is set. expandAllAndListen opens every group and handles child clicks: in
 * mode 1 it toggles isCheck and passes the code to the helix object, and in any other mode it
 * hands the item to the ItemSelectListener. scrollToWord turns a header into a flat list position.
 */
package explanation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selbedor.mkapp.HXZTAppMain;
import com.selbedor.mktapp.R;

import java.util.ArrayList;

import operating.NuclearGreatest;
import operating.SpinWell;
import operating.WishMoral;
import operating.ItemSelectListener;

import range.MapActivist;

public class CurrencyExpandableAdapter extends BaseExpandableListAdapter {
    public MapActivist activity;
    public String[] words;
    /**
     * 1 means each child toggles its own isCheck flag; any other value hands clicks to listener
     * instead.
     */
    public int choiceMode = 1;
    public ItemSelectListener listener = null;
    public ArrayList<WishMoral> groups = new ArrayList<>();

    /**
     * words and groups are filled here, so the group and child counts are valid from construction
     * on.
     */
    public CurrencyExpandableAdapter(Context context, int choiceMode) {
        activity = (MapActivist) context;
        this.choiceMode = choiceMode;
        loadWords();
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 展开全部并监听点击事件
     *
     * @param listView
     */
    public void expandAllAndListen(ExpandableListView listView) {
        // Expands by header index, so every group is opened once loadWords has run.
        for (int i = 0; i < words.length; i++) {
            listView.expandGroup(i);
        }
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                //防止快速点击
                if (NuclearGreatest.isRapidClick()) {
                    return true;
                }
                SpinWell warn = getChild(groupPosition, childPosition);
                if (warn == null) {
                    return true;
                }
                // The helix call and the item's isCheck flag are toggled together, so the check
                // mark drawn by getChildView follows the call just made.
                if (choiceMode == 1) {
                    if (!warn.getBoolean("isCheck")) {
                        pale.WishMoral.helix().ventrodorsal(warn.getString("currencyCode"));
                        warn.setBoolean("isCheck", true);
                    } else {
                        pale.WishMoral.helix().lanital(warn.getString("currencyCode"));
                        warn.setBoolean("isCheck", false);
                    }
                } else {
                    if (listener != null) {
                        listener.onItemSelected(childPosition, warn);
                    }
                }
                // Returning false after handling lets the list apply its default child-click
                // behavior.
                notifyDataSetChanged();
                return false;
            }
        });
    }

    /**
     * 搜索后滚动后指定 word的位置
     *
     * @param listView
     */
    public void scrollToWord(ExpandableListView listView, String word) {
        int group = 0;
        int pos = 0;
        // Adds up the child counts of the groups before the match, then adds one row for each
        // preceding header. For example, with groups of 3 and 2 children before the third header,
        // pos is 5 + 2 = 7. This matches flat positions only while those groups are expanded. If
        // word is not found, group stays 0 and pos ends as the total child count.
        for (int i = 0; i < words.length; i++) {
            if (words[i].equals(word)) {
                group = i;
                break;
            }
            pos = pos + getChildrenCount(i);
        }
        pos += group;
        listView.smoothScrollToPositionFromTop(pos, 0);
    }

    @Override
    public SpinWell getChild(int groupPosition, int childPosition) {
        // Out-of-range indices return null, which click handling and getChildView both treat as
        // nothing to do.
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            return null;
        }
        WishMoral group = groups.get(groupPosition);
        if (childPosition < 0 || childPosition >= getChildrenCount(groupPosition)) {
            return null;
        }
        return group.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Recycled views already carry a ChildHolder in their tag, so the lookup by id runs only
        // on first inflation.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.hxzt_item_search_currency, parent, false);
            ChildHolder holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        }
        SpinWell warn = getChild(groupPosition, childPosition);
        if (warn != null) {
            ChildHolder holder = (ChildHolder) convertView.getTag();
            holder.titleView.setText(warn.getString("currencyName"));
            holder.subtitleView.setText(warn.getString("currencyCode"));
            Glide.with(activity).load(warn.getString("png"))
                    .placeholder(R.mipmap.hxzt_defalut_nopic).error(R.mipmap.hxzt_defalut_nopic).into(holder.icon);
            if (choiceMode == 1) {
                boolean selected = warn.getBoolean("isCheck");
                if (selected) {
                    holder.checkView.setImageResource(R.mipmap.hxzt_icon_ok);
                    holder.checkView.setVisibility(View.VISIBLE);
                } else {
                    holder.checkView.setVisibility(View.GONE);
                }
            } else {
                holder.checkView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Unlike getChild there is no bounds check here, so an invalid index throws from
        // ArrayList.get.
        WishMoral group = groups.get(groupPosition);
        return group.size();
    }

    @Override
    public String getGroup(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            return "";
        }
        return words[groupPosition];
    }

    @Override
    public int getGroupCount() {
        return words.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.hxzt_item_search_group, parent, false);
            GroupHolder holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        }
        GroupHolder holder = (GroupHolder) convertView.getTag();
        String title = getGroup(groupPosition);
        holder.titleView.setText(title);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which stay stable because groups are loaded once and not reordered in
        // this class.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public class ChildHolder {
        public ImageView icon;
        public TextView titleView;
        public TextView subtitleView;
        public ImageView checkView;
        public View itemLayout;

        public ChildHolder(View convertView) {
            icon = convertView.findViewById(R.id.image_view);
            titleView = convertView.findViewById(R.id.title_view2);
            subtitleView = convertView.findViewById(R.id.title_view3);
            checkView = convertView.findViewById(R.id.image_view2);
            itemLayout = convertView.findViewById(R.id.item_layout);
        }
    }

    public class GroupHolder {
        public TextView titleView;

        public GroupHolder(View convertView) {
            titleView = convertView.findViewById(R.id.title_view);
        }
    }

    /**
     * Called from the constructor. Groups are appended in header order, so groups index i matches
     * words[i].
     */
    public final void loadWords() {
        words = HXZTAppMain.getStringArray(R.array.array_word);
        for (int i = 0; i < words.length; i++) {
            WishMoral group = pale.WishMoral.helix().munich(words[i]);
            groups.add(group);
        }
    }
}
