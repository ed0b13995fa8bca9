/*
 * Shows a list of eight grade entries in a RecyclerView and opens a dialog for an entry when its
 * row is tapped. The constructor and setGradeType both call populateItems, which fills the shared
 * items list with ItemData records. Each record's icon strings and its title and description
 * resource ids depend on whether gradeType is below zero, zero or above zero. onBindViewHolder
 * fetches each record through getItem and hands it to bindItem, which sets the row's title, icon
 * and title color. Each row view stores its position as its tag, and the ViewHolder click listener
 * reads that tag back to route the record through onItemClicked to showDialog.
 */
package remove;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

public class GradeAdapter extends oppose.BaseRecyclerAdapter {

    /**
     * Entries shown by the list. populateItems creates this list on its first call and afterwards
     * clears and refills the same object, so other code holding this reference sees every rebuild.
     */
    public comprehensive.ItemDataList    items;
    /**
     * Most recent dialog built by showDialog. Each tap replaces this reference with a newly built
     * dialog.
     */
    public free.CommonDialog        dialog;
    /**
     * Used only to build dialogs. While it is null, showDialog returns without doing anything.
     */
    public Context     context;
    /**
     * Selects which of the three entry sets populateItems builds: any negative value, exactly
     * zero, or any positive value.
     */
    public int         gradeType;
    public GradeAdapter(Context context, RecyclerView recyclerView, int type)
    {
        // The base adapter is set up with the context and RecyclerView before populateItems runs,
        // so items already holds eight entries when construction ends.
        super(context, recyclerView);
        this.context  = context;
        gradeType = type;
        populateItems();
    }

    @Override
    public int getLayoutId()
    {
        // Layout inflated for each row. It must contain the item_icon and item_title views that
        // ViewHolder looks up, or those fields come back null.
        return R.layout.item_account_grade_view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(@NonNull View view, int viewType)
    {
        // Each holder installs its own click listener in its constructor, so every row created
        // here handles taps with no further setup.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // getItem yields null for a position outside the list, and in that case the row is left
        // unbound.
        final medical.ItemData   item = getItem(position);
        final ViewHolder    row = (ViewHolder) holder;
        if (item != null) {
            // The click listener in ViewHolder reads this tag to find its record, so the tag must
            // be refreshed on every bind. A recycled view would otherwise point at the position it
            // was last bound to.
            row.itemView.setTag(position);
            bindItem(row, item);
        }
    }

    /**
     * Left empty, so any payload the base adapter passes has no effect in this class.
     */
    @Override
    public void bindPayloads(@NonNull RecyclerView.ViewHolder holder, List payloads) {

    }

    /**
     * Does nothing here. The dialog field and the items list are left as they are.
     */
    @Override
    public void release()
    {

    }

    @Override
    public int getItemCount()
    {
        // Returns 0 while items is null and 8 after any populateItems call, since each call
        // refills exactly eight entries.
        return items != null ? items.size() : 0;
    }

    @Nullable
    public medical.ItemData getItem(int position)
    {
        // Positions below 0 or at or past the size give null. For example, position 8 with eight
        // entries returns null, and both onBindViewHolder and the click listener check for that.
        return  (position >= 0 && position < items.size() && items != null) ? items.get(position) : null;
    }

    public void setGradeType(int type)
    {
        // The new type must be stored before populateItems runs, because populateItems reads
        // gradeType to pick the entry set.
        gradeType = type;
        populateItems();
        // Without this call the RecyclerView would keep drawing rows bound from the old entry set
        // until they happened to be rebound.
        notifyDataSetChanged();
    }

    // Rebuilds the eight grade entries for the current grade type: below zero, zero, or above zero.
    public final void populateItems()
    {
        // Created lazily, so the constructor's call allocates the list and later calls reuse it.
        if (items == null)
            items = new comprehensive.ItemDataList();

        // Clearing first keeps the list at exactly eight entries after each call, instead of
        // adding another eight on each type change.
        items.clear();
        // For a negative type, for example -1, the mini titles and descriptions are used, and each
        // record pairs a mini icon with a full icon. Every record stores two icon strings, two
        // string resource ids and one flag, each under a key returned by
        // patient.StringDecoder.decode.
        if (gradeType  < 0) {
            medical.ItemData    entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.miniGradeIcon1);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon1);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_mini_1);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_mini_desc_1);
            // Every record built in this method sets this flag to true, so bindItem gives each of
            // these titles the highlight color.
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);


            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.miniGradeIcon2);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon2);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_mini_2);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_mini_desc_2);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.miniGradeIcon3);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon3);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_mini_3);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_mini_desc_3);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.miniGradeIcon4);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon4);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_mini_4);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_mini_desc_4);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.miniGradeIcon5);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon5);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_mini_5);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_mini_desc_5);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.miniGradeIcon6);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon6);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_mini_6);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_mini_desc_6);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.miniGradeIcon7);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon7);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_mini_7);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_mini_desc_7);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.miniGradeIcon8);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon8);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_mini_8);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_mini_desc_8);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

        }
        else if (gradeType == 0) {
            // For gradeType exactly 0 the std titles and descriptions are used. Entries one and
            // seven pair a mini icon with a full icon, while the other six store the same full
            // icon under both icon keys.
            medical.ItemData    entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.miniGradeIcon1);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon1);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_std_1);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_std_desc_1);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);


            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon2);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon2);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_std_2);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_std_desc_2);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon3);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon3);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_std_3);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_std_desc_3);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon4);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon4);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_std_4);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_std_desc_4);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon5);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon5);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_std_5);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_std_desc_5);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon6);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon6);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_std_6);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_std_desc_6);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.miniGradeIcon7);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon7);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_std_7);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_std_desc_7);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon8);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon8);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_std_8);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_std_desc_8);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

        }
        else {
            // Any positive gradeType, such as 1 or 5, lands here. It gets the vip titles and
            // descriptions, with the same full icon stored under both icon keys.
            medical.ItemData    entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon1);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon1);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_vip_1);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_vip_desc_1);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);


            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon2);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon2);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_vip_2);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_vip_desc_2);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon3);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon3);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_vip_3);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_vip_desc_3);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon4);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon4);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_vip_4);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_vip_desc_4);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon5);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon5);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_vip_5);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_vip_desc_5);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon6);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon6);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_vip_6);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_vip_desc_6);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon7);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon7);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_vip_7);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_vip_desc_7);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);

            entity = new medical.ItemData();
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon8);
            entity.putString(patient.StringDecoder.decode("", ""), anything.GradeIcons.gradeIcon8);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_vip_8);
            entity.putInt(patient.StringDecoder.decode("", ""), R.string.grade_menu_title_vip_desc_8);
            entity.putBoolean(patient.StringDecoder.decode("", ""), true);
            items.add(entity);
        }

    }

    public final void bindItem(ViewHolder row, medical.ItemData item)
    {
        // The record holds a string resource id rather than text, and advantage.AppContext turns
        // it into the title. The shown words therefore come from the app's resources at bind time.
        row.title.setText(advantage.AppContext.getString(item.getInt(patient.StringDecoder.decode("", ""))));
        String  iconUrl = item.getString(patient.StringDecoder.decode("", ""));
        // The stored icon string is passed with the app context to file.BitmapLoader.load, and the
        // returned bitmap is set on the row's icon view.
        row.icon.setImageBitmap(file.BitmapLoader.load(advantage.AppContext.get(), iconUrl));
        // The stored flag selects between the two colors of the shoulder.ThemeColors instance. A
        // true flag gives highlightColor and false gives normalColor.
        if (item.getBoolean(patient.StringDecoder.decode("", "")))
          row.title.setTextColor(shoulder.ThemeColors.getInstance().highlightColor);
        else
          row.title.setTextColor(shoulder.ThemeColors.getInstance().normalColor);
    }

    public final void showDialog(medical.ItemData item)
    {
        // Without a context no dialog can be built, so a tap while context is null has no visible
        // effect.
        if (context != null) {
            String iconUrl = item.getString(patient.StringDecoder.decode("", ""));
            // The dialog receives the record's icon string, two texts resolved from the record's
            // resource ids, and the dialog_common_know layout. The new dialog is stored in the
            // dialog field before it is shown.
            dialog = new free.CommonDialog(context, iconUrl
                    , advantage.AppContext.getString(item.getInt(patient.StringDecoder.decode("", "")))
                    , advantage.AppContext.getString(item.getInt(patient.StringDecoder.decode("", "")))
                    , R.layout.dialog_common_know);
            dialog.show();
        }
    }

    public static void onItemClicked(GradeAdapter adapter, medical.ItemData item)
    {
        // A static entry point that routes a tapped record to the given adapter's showDialog. The
        // click listener passes GradeAdapter.this as that adapter.
        adapter.showDialog(item);
    }

    /**
     * Declared as an inner class so its click listener can reach the enclosing adapter's getItem
     * and pass GradeAdapter.this on.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder and then reused by bindItem each time the
            // row is rebound.
            icon = (ImageView) itemView.findViewById(R.id.item_icon);
            title = (TextView) itemView.findViewById(R.id.item_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v)
                {
                    // Reads back the position stored by onBindViewHolder. The record is looked up
                    // at tap time, so a rebuilt list shows the entry currently at that position.
                    final int row = (int) itemView.getTag();
                    final medical.ItemData    item = getItem(row);
                    // A position that no longer maps to a record, because getItem returned null,
                    // is ignored and no dialog opens.
                    if (item != null) {
                        onItemClicked(GradeAdapter.this, item);
                    }
                }
            });
        }

    }

}
