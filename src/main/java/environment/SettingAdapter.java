/*
 * Feeds an ExpandableListView with settings rows, taking group headers from rootItem and the rows
 * under each group from groupList at the same index. Each row's kind is picked from a string
 * stored in its SettingItem, and that kind chooses both the layout and the view holder in
 * getChildView. Clicks, switch toggles and link taps are passed to SettingActions along with the
 * activity and the item. bindListView must be called to attach the child-click handler. Check
 * marks are worked out at bind time from AppConfig, Preferences and LocaleManager rather than read
 * from the item.
 */
package environment;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import data.Preferences;

import equal.assess.original.recovery.CheckImageView;
import equal.detect.effectively.hear.ValueTextView;

import hyh.ph.bn.R;

import java.util.ArrayList;

import on.port.before.LinkTextView;

/**
 * Setting Adapter
 */
public class SettingAdapter extends BaseExpandableListAdapter {

    /**
     * Supplies the group count and each group's header string. getChild checks positions against
     * its size but reads from groupList, so groupList needs at least as many entries as this has
     * items.
     */
    public comprehensive.ItemGroup rootItem;
    /**
     * The adapter's own list, filled by addAll in the constructor. Adding or removing groups in
     * the caller's list later does not change the counts here, but the ItemGroup objects
     * themselves are shared with the caller.
     */
    public ArrayList<comprehensive.ItemGroup> groupList;
    /**
     * Stays null until bindListView is called.
     */
    public ExpandableListView listView;
    /**
     * Supplies the LayoutInflater for new rows and is passed to every SettingActions callback.
     */
    public FragmentActivity fragment;

    public housing.SettingHost host;

    /**
     * Read once in the constructor, so a later change to ThemeColors is not picked up by this
     * adapter.
     */
    public int baseColor = 0;
    public detail.SettingActions actions;
    public String emptyKey = patient.StringCodec.decode("", "");

    /**
     * @param root          Root settings
     * @param groups        Setting groups
     * @param context       Fragment host
     * @param host          Setting host
     * @param actions       Handles clicks and switch changes
     */
    public SettingAdapter(comprehensive.ItemGroup root, ArrayList<comprehensive.ItemGroup> groups,
                   FragmentActivity context,
                   housing.SettingHost host, detail.SettingActions actions) {
        // Builds a fresh ItemGroup and fills it through copyFrom instead of storing the caller's
        // root directly.
        this.rootItem = new comprehensive.ItemGroup();
        this.rootItem.copyFrom(root);
        this.groupList = new ArrayList<>();
        this.groupList.addAll(groups);

        this.fragment = context;
        this.actions = actions;
        this.host = host;

        baseColor = shoulder.ThemeColors.getInstance().normalColor;
    }

    // Group child -------------------------------------------

    @Override
    public int getGroupCount() {
        return rootItem.size();
    }

    @Override
    public int getGroupTypeCount() {
        // The value must be larger than every type getGroupType returns. Types 1 and 2 fit within
        // a count of 3, which lets the list view recycle headers only between groups of the same
        // kind.
        return 3;
    }

    @Override
    public int getGroupType(int groupPosition) {
        String groupTitle = getGroup(groupPosition);
        // A match selects the logo header layout, and every other title selects a plain group
        // header. A position out of range makes getGroup return "", which is then compared here
        // like any other title.
        if (groupTitle.equals(patient.StringCodec.decode("", ""))) {
            return 1;
        }
        return 2;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // hasStableIds returns true, so the group position doubles as the stable id. Reordering
        // groups would therefore move ids along with positions.
        return groupPosition;
    }

    @Override
    public String getGroup(int groupPosition) {
        // Positions outside the range give an empty title rather than an exception.
        if (groupPosition < 0 || groupPosition >= getGroupCount()) return "";

        medical.SettingItem groupItem = rootItem.getItem(groupPosition);
        return groupItem.getString(patient.StringCodec.decode("", ""));
    }

    /**
     * Shared by both header layouts. logo is only written for the logo header type, and title is
     * set on both.
     */
    public class GroupHolder {
        public TextView title;
        public ImageView logo;

        public GroupHolder(View v) {
            this.title = v.findViewById(R.id.item_title);
            this.logo = v.findViewById(R.id.about_us_logo);
        }
    }

    @Override
    public View getGroupView(int i, boolean isExpanded, View view, ViewGroup viewGroup) {
        // A recycled view arrives only for the same group type, so a holder is created only when a
        // new layout is inflated. getGroupType returns only 1 or 2, so one of the branches always
        // runs and the holder is never left null.
        if (view == null) {
            LayoutInflater inflater = fragment.getLayoutInflater();
            GroupHolder holder = null;
            if (getGroupType(i) == 1) {
                view = inflater.inflate(R.layout.list_item_setting_logo, viewGroup, false);
                holder = new GroupHolder(view);
            } else if (getGroupType(i) == 2) {
                view = inflater.inflate(R.layout.list_item_setting_group, viewGroup, false);
                holder = new GroupHolder(view);
            }
            view.setTag(holder);
        }

        GroupHolder holder = (GroupHolder) view.getTag();
        String title = getGroup(i);
        if (getGroupType(i) == 1) {
            // The logo header ignores the group title and shows the version string from the
            // about_version resource. The logo image is set only when appConfig is present,
            // otherwise the image from the layout stays.
            holder.title.setText(advantage.AppResources.getString(R.string.about_version, data.SpinWell.ventrodorsal()));
            if (advantage.AppResources.getInstance().appConfig != null) {
                holder.logo.setImageResource(advantage.AppResources.getInstance().appConfig.getLogo());
            }
        } else if (getGroupType(i) == 2) {
            if (title != null) {
                holder.title.setText(title);
            }
            // The first group's title is hidden, and every other group shows it. Because views are
            // recycled, VISIBLE has to be restored explicitly for the other positions.
            if (i == 0) {
                holder.title.setVisibility(View.GONE);
            } else {
                holder.title.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    // Child -------------------------------------------

    @Override
    public int getChildTypeCount() {
        // Row types run from 1 to 6, so a count of 7 keeps each returned type below the count as
        // the list view requires.
        return 7;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads groupList directly with no range check, so an index past its end throws.
        return groupList.get(groupPosition).size();
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Each comparison checks the same field of the item, and the first match decides the type.
        // Anything that matches none of them falls through to the plain arrow row, type 6.
        medical.SettingItem child = getChild(groupPosition, childPosition);
        String key = child.getString(patient.StringCodec.decode("", ""));

        if (key.equals(patient.StringCodec.decode("", ""))) {
            return 1; // Center
        } else if (key.equals(patient.StringCodec.decode("", ""))) {
            return 2; // Switch
        } else if (key.equals(patient.StringCodec.decode("", ""))) {
            return 3; // Check
        } else if (key.equals(patient.StringCodec.decode("", ""))) {
            return 4; // Custom
        } else if (key.equals(patient.StringCodec.decode("", ""))) {
            return 5; // Arraw new
        } else {
            return 6; // Arraw
        }
    }
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public medical.SettingItem getChild(int groupPosition, int childPosition) {
        // The group index is checked against rootItem's size, while the item is taken from
        // groupList.
        if (groupPosition < 0 || groupPosition >= getGroupCount()) return null;
        comprehensive.ItemGroup group = groupList.get(groupPosition);
        if (childPosition < 0 || childPosition >= getChildrenCount(groupPosition)) return null;
        return group.getItem(childPosition);
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions. This only holds as long as the items at each position stay the
        // same between notifications.
        return true;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        // The type is computed before the recycled view is used. The list view only hands back a
        // view of the same type, so the tag cast in each branch below matches the holder created
        // for that layout.
        int childType = getChildType(groupPosition, childPosition);
        if (view == null) {
            LayoutInflater inflater = fragment.getLayoutInflater();
            if (childType == 1) { // Center
                view = inflater.inflate(R.layout.list_item_setting_center, viewGroup, false);
                view.setTag(new CenterHolder(view));
            } else if (childType == 2) { // Switch
                view = inflater.inflate(R.layout.list_item_setting_switch, viewGroup, false);
                view.setTag(new SwitchHolder(view));
            } else if (childType == 3) { // Check
                view = inflater.inflate(R.layout.list_item_setting_check, viewGroup, false);
                view.setTag(new CheckHolder(view));
            } else if (childType == 4) { // Custom
                view = inflater.inflate(R.layout.list_item_setting_custom, viewGroup, false);
                view.setTag(new CustomHolder(view));
            } else if (childType == 5) { // Arraw new
                view = inflater.inflate(R.layout.list_item_setting_arraw_new, viewGroup, false);
                view.setTag(new ArrowNewHolder(view));
            } else { // Arraw
                view = inflater.inflate(R.layout.list_item_setting_arraw, viewGroup, false);
                view.setTag(new ArrowHolder(view));
            }
        }

        medical.SettingItem child = getChild(groupPosition, childPosition);
        if (child != null) {
            if (childType == 1) { // Center
                CenterHolder holder = (CenterHolder) view.getTag();
                String value = child.getString(patient.StringCodec.decode("", ""));
                // Only one of the two text views is shown: title when the value matches, subtitle
                // otherwise. The other is set to GONE so a recycled row does not keep showing the
                // old text.
                if (value.equals(patient.StringCodec.decode("", ""))) {
                    holder.title.setText(child.getString(patient.StringCodec.decode("", "")));
                    holder.title.setVisibility(View.VISIBLE);
                    holder.subtitle.setVisibility(View.GONE);
                } else {
                    holder.subtitle.setText(child.getString(patient.StringCodec.decode("", "")));
                    holder.subtitle.setVisibility(View.VISIBLE);
                    holder.title.setVisibility(View.GONE);
                }
            } else if (childType == 2) { // Switch
                SwitchHolder holder = (SwitchHolder) view.getTag();
                String subtitle = child.getString(patient.StringCodec.decode("", ""));
                // With no subtitle, the single-line title is used and the two-line container is
                // hidden. With a subtitle, the container holds both the main and sub text, and
                // title is left unchanged.
                if (TextUtils.isEmpty(subtitle)) {
                    holder.subContainer.setVisibility(View.GONE);
                    holder.title.setText(child.getString(patient.StringCodec.decode("", "")));
                } else {
                    holder.subContainer.setVisibility(View.VISIBLE);
                    holder.mainText.setText(child.getString(patient.StringCodec.decode("", "")));
                    holder.subText.setText(subtitle);
                }
                // On a recycled row, the previous row's listener is still attached while
                // setChecked runs. The isPressed test inside the listener is what keeps this
                // programmatic change from reaching SettingActions.
                holder.checkBox.setChecked(child.getBoolean(patient.StringCodec.decode("", "")));

                // A new listener replaces the old one each time the row is bound, so the callback
                // always receives this row's item.
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (child == null) return;
                        // Only react to changes made by the user
                        if (!buttonView.isPressed()) return;
                        if (isChecked) {
                            actions.onSwitchChanged(fragment, child, true);
                        } else {
                            actions.onSwitchChanged(fragment, child, false);
                        }
                    }
                });
            } else if (childType == 3) { // Check
                CheckHolder holder = (CheckHolder) view.getTag();
                String key = child.getString(patient.StringCodec.decode("", ""));
                // The displayed title and the value given to updateCheck are the same string. The
                // decision about the mark comes from the type field instead.
                String value = key;
                holder.title.setText(value);
                String type = child.getString(patient.StringCodec.decode("", ""));
                updateCheck(type, value, holder.check);
            } else if (childType == 4) { // Custom
                CustomHolder holder = (CustomHolder) view.getTag();
                holder.title.setText(child.getString(patient.StringCodec.decode("", "")));
                // LinkMovementMethod is what routes touches to the ClickableSpans built by
                // linkify. Without it the links would be drawn but would not respond to taps.
                holder.content.setMovementMethod(LinkMovementMethod.getInstance());
                holder.content.setText(CustomHolder.linkify(holder, child));
                holder.content.setHighlightColor(shoulder.ThemeManager.current().highlightColor);
                // The tag holds the bound item, so code with access to the content view can
                // recover it.
                holder.content.setTag(child);
            } else if (childType == 5) { // Arraw new
                ArrowNewHolder holder = (ArrowNewHolder) view.getTag();
                holder.title.setText(child.getString(patient.StringCodec.decode("", "")));
                // checkValue leaves valueView as it is, so this row's value text keeps whatever
                // the layout or the last bind set.
                checkValue(child.getString(patient.StringCodec.decode("", "")), holder.valueView);
                String newTips = child.getString(patient.StringCodec.decode("", ""));
                if (!TextUtils.isEmpty(newTips)) {
                    holder.tips.setVisibility(View.VISIBLE);
                    holder.tips.setText(newTips);
                } else {
                    holder.tips.setVisibility(View.GONE);
                }
            } else { // Arraw
                ArrowHolder holder = (ArrowHolder) view.getTag();
                holder.title.setText(child.getString(patient.StringCodec.decode("", "")));
                holder.valueView.setText(child.getString(patient.StringCodec.decode("", "")));
                String key = child.getString(patient.StringCodec.decode("", ""));
                if (key.equals(patient.StringCodec.decode("", ""))) {
                    // The tips badge shows only for the single matching key, and then only while
                    // Preferences.showNewTips is set. All other arrow rows hide it.
                    if (Preferences.getInstance().showNewTips) {
                        holder.tips.setVisibility(View.VISIBLE);
                    } else {
                        holder.tips.setVisibility(View.GONE);
                    }
                } else {
                    holder.tips.setVisibility(View.GONE);
                }
            }
        }

        return view;
    }

    public class CenterHolder {
        public TextView title;
        public TextView subtitle;

        public CenterHolder(View v) {
            title = v.findViewById(R.id.item_title);
            subtitle = v.findViewById(R.id.item_title2);
        }
    }

    /**
     * divider is looked up but not written anywhere in this adapter.
     */
    public class SwitchHolder {
        public TextView title;
        public CheckBox checkBox;

        public ViewGroup subContainer;
        public TextView mainText;
        public TextView subText;

        public View divider;

        public SwitchHolder(View v) {
            title = v.findViewById(R.id.item_title);
            checkBox = v.findViewById(R.id.item_value);
            subContainer = v.findViewById(R.id.item_title_container);
            mainText = v.findViewById(R.id.item_title_main);
            subText = v.findViewById(R.id.item_title_sub);
            divider = v.findViewById(R.id.view_divider);
        }
    }

    public class CheckHolder {
        public TextView title;
        public CheckImageView check;
        public View divider;
        public CheckHolder(View v) {
            title = v.findViewById(R.id.item_title);
            check = v.findViewById(R.id.item_value);
            divider = v.findViewById(R.id.divider);
        }
    }

    public class CustomHolder {
        public TextView title;
        public LinkTextView content;

        public CustomHolder(View v) {
            title = v.findViewById(R.id.item_title);
            content = v.findViewById(R.id.item_value);
        }

        /**
         * Delegates to the holder's buildLinks, which uses the outer adapter's actions and
         * fragment for the click handling.
         */
        public static SpannableString linkify(CustomHolder holder, medical.SettingItem entry) {
            return holder.buildLinks(entry);
        }

        /**
         * Builds the text with each separated part as its own clickable link.
         */
        public final SpannableString buildLinks(final medical.SettingItem child) {
            try {
                String key = child.getString(patient.StringCodec.decode("", ""));
                // The item field is a key into the ConfigStore texts, not the text to display.
                String text = data.ConfigStore.getInstance().texts.optString(key);
                String[] seqn;
                // When the separator is present, the text is split into parts and the separator is
                // replaced by a newline. Otherwise the whole text becomes one part, so it still
                // becomes a single link.
                if (text.contains(patient.StringCodec.decode("", ""))) {
                    seqn = text.split(patient.StringCodec.decode("", ""));
                    text = text.replace(patient.StringCodec.decode("", ""), "\n");
                } else {
                    seqn = new String[]{text};
                }

                SpannableString spanText = new SpannableString(text);

                // Each span runs from start up to the end of its part, and the next part begins
                // one character after that, skipping the newline. Example: parts of length 2 and 3
                // give spans [0,2) and [3,6). This lines up only when each separator turned into
                // exactly one newline.
                int start = 0;
                for (int i = 0; i < seqn.length; i++) {
                    final int end = start + seqn[i].length();
                    spanText.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(shoulder.ThemeManager.current().linkColor);
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            // Every part reports the same item to onLinkClick, so the handler
                            // cannot tell which part was tapped.
                            actions.onLinkClick(fragment, child);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = end + 1;
                }

                return spanText;

            } catch (Exception ignored) {
                // Any exception while building the text gives an empty text with no links instead
                // of failing the whole row bind.
                return new SpannableString("");
            }
        }
    }

    /**
     * divider is looked up but not set by this adapter.
     */
    public class ArrowHolder {
        public TextView title;
        public TextView tips;
        public ValueTextView valueView;
        public View divider;
        public ArrowHolder(View v) {
            title = v.findViewById(R.id.item_title);
            tips = v.findViewById(R.id.new_tips);
            valueView = v.findViewById(R.id.item_value);
            divider = v.findViewById(R.id.divider);
        }
    }

    public class ArrowNewHolder {
        public TextView title;
        public TextView tips;
        public ValueTextView valueView;
        public ArrowNewHolder(View v) {
            title = v.findViewById(R.id.item_title);
            tips = v.findViewById(R.id.new_tips);
            valueView = v.findViewById(R.id.item_value);
        }
    }

    /**
     * Binds the list view and handles child clicks
     * @param listView  Expandable list view
     * @param key       Passed on to the click handler
     */
    public void bindListView(ExpandableListView listView, String key) {
        // Called once the list view exists. Until then no child clicks reach SettingActions.
        this.listView = listView;
        this.listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view,
                                        int groupPosition, int childPosition, long id) {
                // While ClickGuard blocks, the click is reported as not consumed and onItemClick
                // is not called.
                if (define.ClickGuard.isBlocked()) return false;

                medical.SettingItem child = getChild(groupPosition, childPosition);
                // A position with no item is reported as consumed, so nothing else acts on it.
                if (child == null) return true;

                actions.onItemClick(fragment, child, key);

                String value = child.getString(patient.StringCodec.decode("", ""));
                // Only items whose value matches trigger a full redraw. This lets check marks
                // computed in updateCheck reflect any setting that onItemClick may have just
                // changed.
                if (value.equals(patient.StringCodec.decode("", ""))) {
                    notifyDataSetChanged();
                }

                // Returning false leaves the click unconsumed, so the list view's default click
                // handling still runs after the action.
                return false;
            }
        });
    }

    /**
     * Draws theme_select2 when the setting tied to type is the current choice, and resource 0 to
     * clear the mark otherwise. Clearing matters because check rows are recycled.
     */
    public final void updateCheck(String type, String key, CheckImageView target) {
        if (type.equals(patient.StringCodec.decode("", ""))) {
            // Each of the first three type branches compares the current language with its own
            // constant, so at most one of those rows is marked at a time.
            String primaryChoice = data.AppConfig.getInstance().getLanguage();
            if (primaryChoice.equals(patient.StringCodec.decode("", ""))) {
                target.setImageResource(R.mipmap.theme_select2);
            } else {
                target.setImageResource(0);
            }
        } else if (type.equals(patient.StringCodec.decode("", ""))) {
            String primaryChoice = data.AppConfig.getInstance().getLanguage();
            if (primaryChoice.equals(patient.StringCodec.decode("", ""))) {
                target.setImageResource(R.mipmap.theme_select2);
            } else {
                target.setImageResource(0);
            }
        } else if (type.equals(patient.StringCodec.decode("", ""))) {
            String primaryChoice = data.AppConfig.getInstance().getLanguage();
            if (primaryChoice.equals(patient.StringCodec.decode("", ""))) {
                target.setImageResource(R.mipmap.theme_select2);
            } else {
                target.setImageResource(0);
            }
        } else if (type.equals(patient.StringCodec.decode("", ""))) {
            // The next two branches do the same comparison for the colour mode.
            String secondaryChoice = data.AppConfig.getInstance().getColorMode();
            if (secondaryChoice.equals(patient.StringCodec.decode("", ""))) {
                target.setImageResource(R.mipmap.theme_select2);
            } else {
                target.setImageResource(0);
            }
        } else if (type.equals(patient.StringCodec.decode("", ""))) {
            String secondaryChoice = data.AppConfig.getInstance().getColorMode();
            if (secondaryChoice.equals(patient.StringCodec.decode("", ""))) {
                target.setImageResource(R.mipmap.theme_select2);
            } else {
                target.setImageResource(0);
            }
        } else if (type.equals(patient.StringCodec.decode("", ""))) {
            // This preference defaults to true when unset, so this row starts marked and the row
            // in the next branch starts unmarked.
            boolean check = Preferences.getInstance().getBoolean(patient.StringCodec.decode("", ""), true);
            if (check) {
                target.setImageResource(R.mipmap.theme_select2);
            } else {
                target.setImageResource(0);
            }
        } else if (type.equals(patient.StringCodec.decode("", ""))) {
            // This branch reads the same-kind preference and shows the mark when the value is
            // false. It is meant to pair with the previous branch as a two-way choice.
            boolean check = Preferences.getInstance().getBoolean(patient.StringCodec.decode("", ""), true);
            if (!check) {
                target.setImageResource(R.mipmap.theme_select2);
            } else {
                target.setImageResource(0);
            }
        } else if (type.equals("" + recover.LocaleManager.getInstance().getTimeZoneOffset())) {
            target.setImageResource(R.mipmap.theme_select2);
        } else {
            target.setImageResource(0);
        }
    }

    /**
     * Leaves target as it is for every input.
     */
    public final void checkValue(String type, ValueTextView target) {
        // The result is not used; the value view is left unchanged
        TextUtils.isEmpty(type);
    }
}
