/*
 * Screen for editing a list of items in a RecyclerView. The user can tick items one by one or all
 * at once, delete the ticked ones, reorder them by dragging, and open the add page. initView binds
 * the views and the title bar. initData then builds the sync helper and adapter and wires the drag
 * helper and click handlers; it uses views bound in initView, so it must run after it. The fields
 * selectedCount and partSelected, together with the select-all view's selected flag, decide the
 * select-all icon, whether the delete button is enabled, and the count label drawn by
 * showDeleteNum. Leaving through the right title button or the back key saves the store's current
 * list through optionalSync before finishing.
 */
package park.jew.easy.theory;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import equal.detect.effectively.hear.IconTextView;

import hyh.ph.bn.R;

import pie.DragCallback;

public class EditOptionalActivity extends sake.OptionalActivity implements nose.OnStartDragListener {

    public RecyclerView recyclerView;

    /**
     * Its selected flag doubles as the "everything is ticked" state that the click handlers test.
     */
    public IconTextView selectAllView;

    public TextView deleteButton;

    public corn.OptionalEditAdapter adapter;

    //排版布局容器
    public View emptyLayout, deleteLayout;

    public TextView emptyIcon;

    /**
     * Set true when the adapter reports fewer selected items than it holds. The select-all handler
     * reads it to decide whether unticking clears every selection or keeps the adapter's own.
     */
    public boolean partSelected = false;

    /**
     * Cached selected count that drives the delete button state and the count label.
     */
    public int selectedCount = 0;

    public TextView deleteNumText;

    /**
     * Stays null until initData runs, which is why onKeyDown checks it before saving.
     */
    public true_.OptionalSync optionalSync;

    /**
     * Created in initData; onStartDrag needs it, so drags can only start after initData.
     */
    public ItemTouchHelper itemTouchHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_aptional_layout;
    }

    /**
     * Called by the adapter, which receives this activity as its start-drag listener, to begin a
     * drag of the given row.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Does nothing while adapter is null, that is, before initData. Selection fields are left
     * unchanged; only the data and the empty or content layout are refreshed.
     */
    public final void refreshList() {
        if (adapter != null) {
            adapter.reload();
            if (adapter.getItemCount() > 0) {
                emptyLayout.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {

        optionalSync = new true_.OptionalSync(context);
        // Passes this activity, which also implements the start-drag listener the adapter calls
        // back into.
        adapter = new corn.OptionalEditAdapter(this, this);
        recyclerView.setAdapter(adapter);

        // Same rule as refreshList: one or more items shows the delete bar, zero shows the empty
        // layout.
        if (adapter.getItemCount() > 0) {
            emptyLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.GONE);
        }
        emptyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.PageRouter.openAddOptional(EditOptionalActivity.this);
            }
        });

        // The callback is given the adapter, and attaching the helper lets drag gestures on the
        // list go through it.
        DragCallback freedPushbackItemDecoration = new DragCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(freedPushbackItemDecoration);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases. When the box is unticked, select every item and set the count to
                // the item count. When it is ticked and partSelected is false, clear everything
                // and set the count to 0. When it is ticked and partSelected is true, only untick
                // the box and keep the adapter's current selections. Example: 5 items all ticked
                // by hand gives partSelected false, so a tap clears all and the count becomes 0.
                if (!selectAllView.isSelected()) {
                    partSelected = false;
                    adapter.selectAll(true);
                    selectedCount = adapter.getItemCount();
                    selectAllView.setSelected(true);
                    selectAllView.setImageResource(R.mipmap.theme_choose);
                } else {
                    if (!partSelected) {
                        adapter.selectAll(false);
                        selectedCount = 0;
                    } else {
                        selectedCount = adapter.getSelectedCount();
                    }
                    selectAllView.setSelected(false);
                    selectAllView.setImageResource(R.mipmap.kg_unchoose);
                }
                // The enabled branch leaves the button text alone; the number is shown separately
                // in deleteNumText by showDeleteNum.
                if (selectedCount > 0) {
                    deleteButton.setEnabled(true);
                    deleteButton.setTextColor(shoulder.ThemeColors.getInstance().enabledTextColor);
                } else {
                    deleteButton.setEnabled(false);
                    deleteButton.setTextColor(shoulder.ThemeColors.getInstance().disabledTextColor);
                    deleteButton.setText(advantage.ResUtils.getString(R.string.optional_title_del_disable));
                }
                showDeleteNum(selectedCount);
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when the click guard refuses the tap.
                if (!terrorist.ClickGuard.canClick()) {
                    return;
                }

                // After deleting, the UI is reset: button disabled, box unticked, layout chosen
                // from the remaining count, and the label set to 0.
                adapter.deleteSelected();

                deleteButton.setEnabled(false);
                deleteButton.setTextColor(shoulder.ThemeColors.getInstance().disabledTextColor);
                deleteButton.setText(advantage.ResUtils.getString(R.string.optional_title_del_disable));

                selectAllView.setSelected(false);
                selectAllView.setImageResource(R.mipmap.kg_unchoose);

                if (adapter.getItemCount() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    deleteLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    deleteLayout.setVisibility(View.GONE);
                }
                if (adapter != null) {
                    adapter.setEdited(true);
                }
                showDeleteNum(0);

                // Passes the items collected by deleteSelected to the sync helper after the screen
                // has been updated.
                optionalSync.remove(adapter.deletedItems);
            }
        });

        // The adapter reports the new selected count. Example with 5 items: a count of 3 sets
        // partSelected and unticks the box, and a count of 5 ticks it and clears partSelected.
        adapter.setOnSelectChangeListener(new corn.OptionalEditAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(int count) {
                selectedCount = count;
                if (count < adapter.getItemCount()) {
                    partSelected = true;
                    selectAllView.setSelected(false);
                    selectAllView.setImageResource(R.mipmap.kg_unchoose);
                } else {
                    selectAllView.setSelected(true);
                    partSelected = false;
                    selectAllView.setImageResource(R.mipmap.theme_choose);
                }

                if (count > 0) {
                    deleteButton.setEnabled(true);
                    deleteButton.setTextColor(shoulder.ThemeColors.getInstance().enabledTextColor);
                } else {
                    deleteButton.setEnabled(false);
                    deleteButton.setTextColor(shoulder.ThemeColors.getInstance().disabledTextColor);
                    deleteButton.setText(advantage.ResUtils.getString(R.string.optional_title_del_disable));
                }
                showDeleteNum(count);
            }
        });
        // The label starts at zero because nothing is selected yet.
        showDeleteNum(0);
    }

    /**
     * Formats the label with num, then colours the characters that sit just before the final
     * character of the result. Example: num = 12 has 2 digits, so for a string of length L the
     * span is [L-3, L-1). The colouring lands on the digits only when the formatted string ends
     * with the number followed by exactly one character.
     */
    public final void showDeleteNum(int num) {
        String content = advantage.ResUtils.format(R.string.optional_title_del_num, num + "");
        // 高亮显示末尾的数字
        int startPos = content.length() - 1 - String.valueOf(num).length();
        int endPos = content.length() - 1;
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_k)), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        deleteNumText.setText(style);
    }

    /**
     * Binds every view field, sets up the title bar and its buttons, starts the delete button
     * disabled, and gives the list a vertical linear layout.
     */
    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerview);
        selectAllView = findViewById(R.id.checkbox);
        deleteButton = findViewById(R.id.del_optional);
        deleteNumText = findViewById(R.id.del_num);
        emptyIcon = findViewById(R.id.empty_icon);
        emptyLayout = findViewById(R.id.empty_layout);
        deleteLayout = findViewById(R.id.delete_layout);

        titleBar = findViewById(R.id.common_title_bar);
        titleBar.setAppTitle(advantage.ResUtils.getString(R.string.quote_title_edit_product));
        titleBar.setLeftResource(0, R.string.optional_title_add);
        titleBar.setRightResource(R.string.optional_title_left);
        // The same colour is passed for both states, so the right button looks the same whether or
        // not it is pressed.
        titleBar.rightView.setTextColorValue(getResources().getColor(R.color.color_nav_font_p), getResources().getColor(R.color.color_nav_font_p));

        titleBar.setBtnClickListener(new struggle.OnTitleClickListener() {
            @Override
            public void onClick(int viewId) {
                if (viewId == R.id.title_left_btn) {
                    data.PageRouter.openAddOptional(EditOptionalActivity.this);
                } else if (viewId == R.id.title_right_btn) {
                    // Saves the store's current list before closing, the same as the back-key
                    // path.
                    optionalSync.save(spread.OptionalStore.getInstance().getList());
                    finish();
                }
            }
        });

        deleteButton.setEnabled(false);
        deleteButton.setTextColor(shoulder.ThemeColors.getInstance().disabledTextColor);
        deleteButton.setText(advantage.ResUtils.getString(R.string.optional_title_del_disable));

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When a launched page returns code 120, this activity passes the same code to its own
        // caller and closes.
        if (resultCode == 120) {
            setResult(120);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saves the list like the right title button does. Returning true consumes the key, so the
        // default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (optionalSync != null) {
                optionalSync.save(spread.OptionalStore.getInstance().getList());
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the theme is reapplied each time the screen comes back into
        // view.
        applyTheme();
    }

    @Override
    public void initEvents() {

        addDisposable(gradually.RxBus.getInstance()
                .toObservable(patient.EventTag.of("", ""), Bundle.class)
                .compose(previous.RxSchedulers.ioToMain())
                .subscribe(new atmosphere.EventConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        refreshList();
                    }
                }));
        addDisposable(gradually.RxBus.getInstance()
                .toStickyObservable(patient.EventTag.of("", ""), medical.OptionalEvent.class)
                .compose(previous.RxSchedulers.ioToMain())
                .subscribe(new atmosphere.EventConsumer<medical.OptionalEvent>() {
                    @Override
                    public void accept(medical.OptionalEvent reports_event) throws Exception {
                        refreshList();
                    }
                }));
        addDisposable(gradually.RxBus.getInstance()
                .toStickyObservable(patient.EventTag.of("", ""), medical.OptionalEvent.class)
                .compose(previous.RxSchedulers.ioToMain())
                .subscribe(new atmosphere.EventConsumer<medical.OptionalEvent>() {
                    @Override
                    public void accept(medical.OptionalEvent event) throws Exception {
                        // An int of 1 adds the event as an item. If the box is ticked, everything
                        // is selected again so the new item is included. Any other value is passed
                        // to the adapter's remove. Afterwards the selected count is read again and
                        // the button, label and layouts are updated from it.
                        if (adapter != null && event != null) {
                            if (event.getInt(patient.EventTag.of("", "")) == 1) {
                                adapter.add(event);
                                if (selectAllView.isSelected()) {
                                    adapter.selectAll(true);
                                }
                            } else {
                                adapter.remove(event.getInt(patient.EventTag.of("", "")));
                            }
                            selectedCount = adapter.getSelectedCount();
                            if (selectedCount > 0) {
                                deleteButton.setEnabled(true);
                                deleteButton.setTextColor(shoulder.ThemeColors.getInstance().enabledTextColor);
                            } else {
                                deleteButton.setEnabled(false);
                                deleteButton.setTextColor(shoulder.ThemeColors.getInstance().disabledTextColor);
                                deleteButton.setText(advantage.ResUtils.getString(R.string.optional_title_del_disable));
                            }

                            showDeleteNum(selectedCount);
                            if (adapter.getItemCount() > 0) {
                                emptyLayout.setVisibility(View.GONE);
                                deleteLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                                deleteLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }));
        addDisposable(gradually.RxBus.getInstance()
                .toObservable(patient.EventTag.of("", ""), Bundle.class)
                .compose(previous.RxSchedulers.ioToMain())
                .subscribe(new atmosphere.EventConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        refreshList();
                    }
                }));
    }
}
