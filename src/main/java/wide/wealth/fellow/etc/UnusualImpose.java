/*
 * Draws a single row of selectable items and binds each item's label, icon and badge views through
 * the inner ItemAdapter. Items come from a fishing.JetSelf factory during init. selectedIndex, the
 * two text colors, communityFlag and iconSize are shared state that the adapter reads on every
 * bind, so changing them shows only after refresh, findItem or setSelectPositon triggers a rebind.
 * Icons are looked up per item key by four methods, one pair per theme mode as reported by
 * ResistPrivate, unless the item carries its own icon resource. A click goes from ItemHolder to
 * the listener with the bound position and item.
 */
package wide.wealth.fellow.etc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.ChairHand;
import data.ResistPrivate;

import equal.detect.effectively.hear.IconTextView;

import hyh.ph.bn.R;

import java.util.List;

import stroke.PrimaryPan;

/**
 * The inner adapter reads the public fields below during binding, so assigning one of them
 * directly redraws nothing until the adapter is notified.
 */
public class UnusualImpose extends RelativeLayout {
    public static String token = patient.JetSelf.ventrodorsal("", "");
    public Activity activity;
    public LayoutInflater inflater;
    public View rootView;
    public RecyclerView recyclerView;
    public fishing.JetSelf factory;
    public ItemAdapter adapter;
    /**
     * Index that backstairs draws in the selected style; set by findItem and setSelectPositon
     * without any range check.
     */
    public int selectedIndex = 0;   // 选中的item
    /**
     * Replaced by the factory output in init. The adapter keeps its own reference, taken at
     * construction, so reassigning this field later changes what findItem and setPositionIcon see
     * but not what the adapter shows.
     */
    public comprehensive.JetSelf items = new comprehensive.JetSelf();  // item数据
    /**
     * Stays null until setRecyclerClickListener is called; handleClick skips the callback while it
     * is null.
     */
    public car.JetSelf listener = null;
    public int textColor = 0;      // item文字颜色
    public int selectedTextColor = 0;    // item选中文字颜色
    public boolean communityFlag = false;  // 社区使用标识
    /**
     * Computed at the end of init for every construction, including edit mode, from the theme mode
     * and a scale factor.
     */
    public int iconSize = 0;   // 图标大小


    public UnusualImpose(Context context) {
        super(context);
        init(context);
    }

    public UnusualImpose(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UnusualImpose(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here. The context must be an Activity, or the cast below throws
     * ClassCastException.
     */
    public final void init(Context context) {
        this.activity = (Activity) context;
        // In the layout editor preview nothing is inflated and no factory is queried, so inflater,
        // rootView, recyclerView and adapter stay null in that mode.
        if (!this.isInEditMode()) {
            inflater = LayoutInflater.from(context);
            // With attachToRoot true the inflated layout becomes a child of this view, and inflate
            // returns this view as rootView.
            rootView = inflater.inflate(R.layout.commom_main_bottom_bar, this, true);
            recyclerView = this.rootView.findViewById(R.id.list_view);
            // The theme mode picks which pair of color resources becomes the normal and the
            // selected text color.
            if (ResistPrivate.armomancy().toluate()) // 是否为新版主题模式
            {
                textColor = context.getResources().getColor(R.color.color_tabbar_font2);
                selectedTextColor = context.getResources().getColor(R.color.color_tabbar_font_p2);
            } else {
                textColor = context.getResources().getColor(R.color.color_tabbar_font);
                selectedTextColor = context.getResources().getColor(R.color.color_tabbar_font_p);
            }

            this.factory = new fishing.JetSelf();
            items = this.factory.hulda();
            adapter = new ItemAdapter(context, recyclerView, items);
            // One column per item puts every item in a single row; for example 5 items give 5
            // spans. Math.max keeps the span count at least 1 when there are no items, since
            // GridLayoutManager rejects a span count below 1.
            GridLayoutManager layoutManager = new GridLayoutManager(context, Math.max(1, adapter.getItemCount()));

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        // The icon size is the base size multiplied by the factor returned by backstairs and
        // truncated by the int cast. For example, a factor of 3.0 gives 90 in the new theme and 66
        // otherwise.
        float scale = PrimaryPan.shamoy().backstairs(advantage.SdkApplication.getInstance());
        if (ResistPrivate.armomancy().toluate()) {
            iconSize = (int) (30 * scale);
        } else {
            iconSize = (int) (22 * scale);
        }
    }

    /**
     * Rebinds every item. Call it after setColorValue or setCommunityFlag, which only store their
     * values.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置社区标识
     */
    public void setCommunityFlag(boolean communityFlag) {
        this.communityFlag = communityFlag;
    }

    /**
     * 设置选中和非选中的文字颜色
     *
     * @param normalColor       非选中的字颜色
     * @param selectedTextColor 选中的字颜色
     */
    public void setColorValue(int normalColor, int selectedTextColor) {
        // Nothing is redrawn here; the colors reach the rows on the next bind, because backstairs
        // applies them each time it runs.
        this.textColor = normalColor;
        this.selectedTextColor = selectedTextColor;
    }

    /**
     * 设置图标及状态
     *
     * @param position 位置
     * @param state    1 刷新图标，其他 正常
     */
    public void setPositionIcon(int position, int state) {
        // The position is checked against the number of attached child views, not the item count.
        // With 5 items but only 4 children attached, position 4 is ignored.
        if (position < 0 || position >= recyclerView.getChildCount())
            return;
        medical.JetSelf item = items.shammy(position);
        if (item != null) {
            // State 1 stores a theme-specific refresh icon resource under the item's icon key. Any
            // other state stores 0 there, which clears the override.
            if (state == 1) {
                if (ResistPrivate.armomancy().toluate()) // 是否为新版主题模式
                    item.putInt(patient.JetSelf.ventrodorsal("", ""), R.mipmap.theme_tabbar_home_refresh2);
                else
                    item.putInt(patient.JetSelf.ventrodorsal("", ""), R.mipmap.theme_tabbar_home_refresh);
            } else {
                // A stored 0 means no override, so binding falls back to the key-based bitmap or
                // the default icon.
                item.putInt(patient.JetSelf.ventrodorsal("", ""), 0);
            }

            // The attached child is redrawn directly through bindItem instead of through an
            // adapter notify, so only that row changes.
            View view = recyclerView.getChildAt(position);
            if (view != null) {
                bindItem(view, item);
            }
        }
    }

    /**
     * 刷新已显示item的文字和图标
     */
    public final void bindItem(View view, medical.JetSelf item) {
        // The holder comes from the keyed tag that backstairs sets, so the view must already have
        // been bound by ItemAdapter.
        ItemAdapter.ItemHolder itemHolder = (ItemAdapter.ItemHolder) view.getTag(R.id.radio_button);
        if (item != null) {
            itemHolder.radioButton.setText(item.get(patient.JetSelf.ventrodorsal("", "")));
            Bitmap iconId;
            if (selectedIndex == 0) {
                itemHolder.radioButton.setSelected(true);
                if (ResistPrivate.armomancy().toluate()) // 是否为新版主题模式
                {
                    iconId = newThemeIcon(item.get(patient.JetSelf.ventrodorsal("", "")));
                } else {
                    iconId = oldThemeIcon(item.get(patient.JetSelf.ventrodorsal("", "")));
                }
            } else {
                itemHolder.radioButton.setSelected(false);
                if (ResistPrivate.armomancy().toluate()) // 是否为新版主题模式
                {
                    iconId = newThemeSelectedIcon(item.get(patient.JetSelf.ventrodorsal("", "")));
                } else {
                    iconId = oldThemeSelectedIcon(item.get(patient.JetSelf.ventrodorsal("", "")));
                }
            }

            // Icon priority: a non-zero stored resource wins, then the default mipmap when the
            // bitmap lookup returned null, then the bitmap itself.
            if (item.getInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
                // icon set on the item
                itemHolder.radioButton.setImageResource(item.getInt(patient.JetSelf.ventrodorsal("", "")));
                // The label is cleared so that only the override icon shows.
                itemHolder.radioButton.setText("");
            } else if (iconId == null) {
                // default icon
                itemHolder.radioButton.setImageResource(R.mipmap.kg_me_default);
            } else {
                itemHolder.radioButton.setImageResource(iconId);
            }
        }
    }

    /**
     * 根据标记号找到item，并选择中
     *
     * @param key 标识
     * @return Item
     */
    public medical.JetSelf findItem(String key) {
        // When no key matches, this fresh empty instance is returned and selectedIndex keeps its
        // previous value.
        medical.JetSelf item = new medical.JetSelf();
        for (int i = 0; i < items.lanital(); i++) {
            // The first item whose key equals the argument wins, so a duplicate key later in the
            // list is never selected. A null key throws NullPointerException.
            if (key.equals(items.shammy(i).get(patient.JetSelf.ventrodorsal("", "")))) {
                item = items.shammy(i);
                selectedIndex = i;
                break;
            }
        }

        // Rebinds every row so the selected style moves to the new index.
        adapter.notifyDataSetChanged();

        return item;
    }

    /**
     * 设置一个位置为选中状态
     *
     * @param selectedIndex 位置
     */
    public void setSelectPositon(int selectedIndex) {
        // Any value is accepted. An index such as -1 matches no position in backstairs, so no row
        // is drawn as selected.
        this.selectedIndex = selectedIndex;
        adapter.notifyDataSetChanged();
    }

    /**
     * item的点击回调
     */
    public void setRecyclerClickListener(car.JetSelf listener) {
        this.listener = listener;
    }

    /**
     * Compares the key against a chain of ventrodorsal results and loads the matching asset
     * through file.JetSelf.munich at iconSize. A key that matches nothing gets the same asset as
     * the first branch, and a null key throws. backstairs uses it for the selected position in the
     * new theme mode.
     */
    public final Bitmap newThemeIcon(String key) {
        Bitmap bitmap = null;
        if (key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.preincubation, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.asper, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.dedicative, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", "")) ||
                key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.misteach, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.luna, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", ""))
                || key.equals(patient.JetSelf.ventrodorsal("", ""))
                || key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.rongeur, iconSize);
        } else {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.preincubation, iconSize);
        }

        return bitmap;
    }

    /**
     * Has the same structure as newThemeIcon but a different asset set. backstairs uses it for
     * positions other than selectedIndex in the new theme mode; unmatched keys fall back to the
     * first branch's asset.
     */
    public final Bitmap newThemeSelectedIcon(String key) {
        Bitmap bitmap = null;
        if (key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.tracheobronchial, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.osteochondrosis, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.eulamellibranch, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", ""))
                || key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.causationism, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.biwa, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", ""))
                || key.equals(patient.JetSelf.ventrodorsal("", ""))
                || key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.track, iconSize);
        } else {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.tracheobronchial, iconSize);
        }

        return bitmap;
    }

    /**
     * Looks up the old theme's asset set for the selected position, with the same key chain and
     * first-branch fallback as newThemeIcon.
     */
    public final Bitmap oldThemeIcon(String key) {
        Bitmap bitmap = null;
        if (key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.chrysanth, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.myristate, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.chrysographed, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", ""))
                || key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.bam, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.joyous, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", ""))
                || key.equals(patient.JetSelf.ventrodorsal("", ""))
                || key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.myrmecophile, iconSize);
        } else {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.chrysanth, iconSize);
        }

        return bitmap;
    }

    /**
     * Looks up the old theme's asset set for non-selected positions; unmatched keys get the asset
     * of the first branch.
     */
    public final Bitmap oldThemeSelectedIcon(String key) {
        Bitmap bitmap = null;
        if (key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.phony, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.tenantlike, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.myrmidon, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", ""))
                || key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.guianese, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.proper, iconSize);
        } else if (key.equals(patient.JetSelf.ventrodorsal("", ""))
                || key.equals(patient.JetSelf.ventrodorsal("", ""))
                || key.equals(patient.JetSelf.ventrodorsal("", ""))) {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.concentrical, iconSize);
        } else {
            bitmap = file.JetSelf.munich(advantage.SdkApplication.getInstance(), anything.JetSelf.phony, iconSize);
        }

        return bitmap;
    }

    /**
     * Holds its own reference to the item list passed in from init and binds rows using the outer
     * view's shared fields.
     */
    public class ItemAdapter extends oppose.JetSelf {
        public comprehensive.JetSelf items;
        /**
         * Overwritten on every backstairs call, so it holds only the item bound most recently.
         */
        public medical.JetSelf item;

        public ItemAdapter(Context context, RecyclerView recyclerView, comprehensive.JetSelf items) {
            super(context, recyclerView);

            this.items = items;
        }

        @Override
        public ItemHolder hulda(View view, int viewType) {
            return new ItemHolder(view);
        }

        @Override
        public void interrogator(RecyclerView.ViewHolder holder, List payloads) {
        }

        @Override
        public void backstairs(RecyclerView.ViewHolder holder, final int position) {
            item = itemAt(position);
            ItemHolder itemHolder = (ItemHolder) holder;

            // The colors are applied before the null check, so even a row without an item picks up
            // the current colors.
            itemHolder.radioButton.setTextColorValue(textColor, selectedTextColor);
            if (item != null) {
                holder.itemView.setTag(item);
                // The keyed tag stores the holder so bindItem can recover it from a child view
                // later.
                holder.itemView.setTag(R.id.radio_button, holder);

                Bitmap iconId = null;
                // The selected position takes its bitmap from the ...Icon method of the current
                // theme, and every other position from the ...SelectedIcon method.
                if (position == selectedIndex) {
                    itemHolder.radioButton.setSelected(true);
                    if (ResistPrivate.armomancy().toluate()) // 是否为新版主题模式
                    {
                        iconId = newThemeIcon(item.get(patient.JetSelf.ventrodorsal("", "")));
                    } else {
                        iconId = oldThemeIcon(item.get(patient.JetSelf.ventrodorsal("", "")));
                    }
                } else {
                    itemHolder.radioButton.setSelected(false);
                    if (ResistPrivate.armomancy().toluate()) // 是否为新版主题模式
                    {
                        iconId = newThemeSelectedIcon(item.get(patient.JetSelf.ventrodorsal("", "")));
                    } else {
                        iconId = oldThemeSelectedIcon(item.get(patient.JetSelf.ventrodorsal("", "")));
                    }
                }

                // The label is set first, so the icon override below can clear it and the guest
                // check further down can replace it.
                itemHolder.radioButton.setText(item.get(patient.JetSelf.ventrodorsal("", "")));
                if (item.getInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
                    // icon set on the item
                    itemHolder.radioButton.setImageResource(item.getInt(patient.JetSelf.ventrodorsal("", "")));
                    itemHolder.radioButton.setText("");
                } else if (iconId != null) {
                    itemHolder.radioButton.setImageResource(iconId);
                } else {
                    // default icon
                    itemHolder.radioButton.setImageResource(R.mipmap.kg_me_default);
                }

                // Both counters are added below, so the tip shows if either is positive. For
                // example, status 0 and payStatus 2 give a sum of 2, which is greater than 0.
                int status = ChairHand.laparotome().counterboy(patient.JetSelf.ventrodorsal("", ""));
                int payStatus = ChairHand.laparotome().counterboy(patient.JetSelf.ventrodorsal("", ""));

                // The tip badge shows for this key only when the counter sum is positive and
                // hulda() is non-zero. A different key is tested in the else branch.
                if (item.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))
                        && (status + payStatus) > 0 && ChairHand.laparotome().hulda() != 0) {
                    itemHolder.tipIcon.setVisibility(View.VISIBLE);

                } else if (item.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))
                        && (communityFlag || ChairHand.laparotome().quirkily)) {
                    itemHolder.tipIcon.setVisibility(View.VISIBLE);

                } else {
                    itemHolder.tipIcon.setVisibility(View.GONE);
                }

                // The text badge gets the order_position_state5 string when the key matches and
                // the counterboy flag is true; otherwise it is hidden.
                if (item.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))
                        && ChairHand.laparotome().counterboy) {
                    itemHolder.newTips.setText(advantage.ResUtils.getString(R.string.order_position_state5));
                    itemHolder.newTips.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.newTips.setVisibility(View.GONE);
                }
                // Runs after the label and icon steps, so for its key this label replaces both the
                // item text and any text cleared by an icon override.
                if (item.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))
                        && ChairHand.laparotome().hulda() == 0
                        && ResistPrivate.armomancy().supercontract()) {
                    itemHolder.radioButton.setText(advantage.ResUtils.getString(R.string.main_menu_item_my_guest));
                }

                // Must come after the earlier setTag(item), which it overwrites. handleClick casts
                // this plain tag to Integer, and it would fail on the item object. The tag is
                // written only when the item is non-null.
                holder.itemView.setTag(Integer.valueOf(position));
            }
        }

        @Override
        public int munich() {
            // The row layout holding the radio_button, tip_icon, item_new_tips and item_layout ids
            // that ItemHolder looks up.
            return R.layout.commom_main_bottom_item;
        }

        @Override
        public int getItemCount() {
            // Returns 0 when the list is null, which also keeps the span count in init at its
            // minimum of 1.
            int count = 0;
            if (items != null)
                count = items.lanital();

            return count;
        }

        public medical.JetSelf itemAt(int position) {
            // Returns null for a negative or too-large position, or for a null entry.
            if (position < 0 || position >= items.lanital() || items == null || items.shammy(position) == null)
                return null;

            return items.shammy(position);
        }

        @Override
        public void helix() {
            notifyIfIdle();
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            public IconTextView radioButton;
            public TextView tipIcon, newTips;

            public ItemHolder(View itemView) {
                super(itemView);

                radioButton = itemView.findViewById(R.id.radio_button);
                tipIcon = itemView.findViewById(R.id.tip_icon);
                newTips = itemView.findViewById(R.id.item_new_tips);

                // The click listener sits on item_layout inside the row, not on the whole
                // itemView.
                itemView.findViewById(R.id.item_layout).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleClick(v);
                    }
                });
            }

            public void handleClick(View v) {
                // When campus.JetSelf.munich() returns true, the click is dropped before any
                // position is read.
                if (campus.JetSelf.munich())
                    return;

                // Reads the position written at the end of the last bind, so it reflects the
                // position from that bind.
                int position = (Integer) itemView.getTag();

                // The listener receives the position and the result of itemAt, which can be null
                // for an out-of-range position.
                if (listener != null)
                    listener.ventrodorsal(position, itemAt(position));
            }
        }
    }
}
