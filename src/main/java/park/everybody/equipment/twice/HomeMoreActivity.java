/*
 * Shows the signed-in user's menu entries as a four-column grid split into a home list and an
 * other list, where the entries can be dragged while editing and opened by tapping. initViews
 * finds the RecyclerView, creates the MenuHelper and wires the title bar. initData then runs
 * initRecycler, which attaches the drag helper, calls loadData to build or refresh the adapter,
 * and only then installs the span lookup and adapter, since both read the adapter. The right title
 * button toggles edit mode and persists both lists on exit. An event-bus subscription reloads the
 * lists on the main thread.
 */
package park.everybody.equipment.twice;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import atmosphere.EventConsumer;

import data.CacheManager;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import struggle.OnTitleClickListener;

public class HomeMoreActivity extends sake.BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_more;
    }

    public RecyclerView recyclerView;

    public domestic.MenuAdapter adapter;
    public ItemTouchHelper adapterWrapper;

    public corporate.MenuHelper helper;

    public String cacheKey = patient.StringDecoder.decode("", "");

    @Override
    public void initData() {
        initRecycler();
    }

    /**
     * Description:初始化布局
     */
    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recy);
        helper = new corporate.MenuHelper();
        titleBar.setAppTitle(advantage.ResUtil.getString(R.string.home_more_title));
        titleBar.setLeftResource("");
        titleBar.titleView.setTextColorValue(
                getResources().getColor(R.color.color_k),
                getResources().getColor(R.color.color_k));
        titleBar.setRightResource(0, R.string.edit);
        titleBar.setBtnClickListener(new OnTitleClickListener() {
            @Override
            public void onClick(int id) {
                if (id == R.id.title_left_btn) {
                    // Uses the same result code as the back key, so the calling screen sees 205
                    // whichever way the user leaves.
                    setResult(205);
                    finish();
                } else if (id == R.id.title_right_btn) {
                    // The adapter's own isEditing flag decides the toggle, so the title text and
                    // button label must be switched here to stay in step with it.
                    if (!adapter.isEditing) {
                        adapter.startEdit(null);
                        titleBar.setRightResource(0, R.string.finish);
                        titleBar.setAppTitle(advantage.ResUtil.getString(R.string.edit));
                    } else {
                        // Leaving edit mode needs at least 7 home entries: with 6 the message is
                        // shown, the method returns, and editing stays on with nothing saved.
                        if (adapter.homeMenus.size() < 7) {
                            showMessage(advantage.ResUtil.getString(R.string.home_more_fun));
                            return;
                        }
                        // Saving runs before stopEdit, while the edited order is still in the
                        // adapter's lists.
                        saveData();
                        adapter.stopEdit(null);
                        titleBar.setRightResource(0, R.string.edit);
                        titleBar.setAppTitle(advantage.ResUtil.getString(R.string.home_more_title));
                    }
                }
            }
        });
    }

    public final void initRecycler() {
        // Four spans per row; the span lookup below decides which items take one span and which
        // take all four.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        enhance.DragCallback deviationItemDecoration = new enhance.DragCallback();
        recyclerView.setLayoutManager(layoutManager);

        // The touch helper must exist before loadData, because the adapter is constructed with
        // adapterWrapper.
        adapterWrapper = new ItemTouchHelper(deviationItemDecoration);
        adapterWrapper.attachToRecyclerView(recyclerView);

        // Must run before the span lookup and setAdapter, both of which dereference the adapter
        // that loadData creates on the first call.
        loadData();

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                // Types 1 and 3 occupy one column of four; every other view type fills the whole
                // row.
                if (viewType == 1 || viewType == 3) {
                    return 1;
                } else {
                    return 4;
                }
            }
        });

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new domestic.MenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, medical.HomeMenu menu) {
                // Tapping delegates to the helper, passing this activity and true.
                helper.openMenu(HomeMoreActivity.this, menu, true);
            }
        });
    }

    /**
     * 已登录且有缓存时从缓存读取菜单，否则取默认菜单
     */
    public final void loadData() {
        // A user id of 0 hides the edit button, so only a non-zero id can reach edit mode and
        // saveData.
        if (CacheManager.getInstance().getUserId() == 0) {
            titleBar.setRightButton(false);
        } else {
            titleBar.setRightButton(true);
        }
        List<medical.HomeMenu> homeMenus = new ArrayList<>();
        // The cached string is used only when it is non-empty and the user id is non-zero;
        // otherwise the helper supplies the defaults for the current login state.
        if (!TextUtils.isEmpty(CacheManager.getInstance().getString(CacheManager.getInstance()
                .keyPrefix + patient.StringDecoder.decode("", "")))
                && CacheManager.getInstance().getUserId() != 0) {
            // If the cached text is not a valid JSON array, the exception is ignored and homeMenus
            // is passed on as it stands.
            try {
                JSONArray ob = new JSONArray(CacheManager.getInstance().getString(CacheManager
                        .getInstance().keyPrefix + patient.StringDecoder.decode("", "")));
                result.ListDeserializer.fillFromJson(homeMenus, ob);
            } catch (Exception e) {
            }
        } else {
            homeMenus = helper.getHomeMenus(CacheManager.getInstance().getUserId() != 0);
        }
        // Same pattern for the second list: cache when present and signed in, otherwise the
        // helper's list.
        List<medical.HomeMenu> ineligibleMenus = new ArrayList<>();
        if (!TextUtils.isEmpty(CacheManager.getInstance().getString(CacheManager.getInstance()
                .keyPrefix + patient.StringDecoder.decode("", ""))) &&
                CacheManager.getInstance().getUserId() != 0) {
            try {
                JSONArray ob = new JSONArray(CacheManager.getInstance().getString(CacheManager
                        .getInstance().keyPrefix + patient.StringDecoder
                        .decode("", "")));
                result.ListDeserializer.fillFromJson(ineligibleMenus, ob);
            } catch (Exception e) {
            }
        } else {
            ineligibleMenus = helper.getOtherMenus(CacheManager.getInstance()
                    .getUserId()!=0);
        }

        // The first call builds the adapter; later calls from the event subscription reuse it
        // through setData.
        if (adapter == null) {
            adapter = new domestic.MenuAdapter(this, adapterWrapper, homeMenus, ineligibleMenus);
        } else {
            adapter.setData(homeMenus, ineligibleMenus);
        }
    }

    public final void saveData() {
        // Writes happen only when the home list serializes to a non-empty string; otherwise
        // neither list is stored.
        if (!comprehensive.ListSerializer.toJsonString(adapter.homeMenus).equals("")) {
            CacheManager.getInstance().putString(CacheManager.getInstance()
                            .keyPrefix + patient.StringDecoder.decode("", ""),
                    comprehensive.ListSerializer.toJsonString(adapter.homeMenus));
            CacheManager.getInstance().putString(CacheManager.getInstance()
                            .keyPrefix + patient.StringDecoder.decode("", ""),
                    comprehensive.ListSerializer.toJsonString(adapter.otherMenus));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key mirrors the left title button: result 205, finish, and the event is
        // consumed by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(205);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void subscribe() {
        // Each Boolean event is delivered on the main thread because the handler touches the
        // adapter and title bar. The subscription is registered through addDisposable.
        addDisposable(gradually.RxEventBus.getInstance().toObservable(patient.StringDecoder.decode("", ""), Boolean.class)
                .observeOn(previous.MainThreadScheduler.get())
                .subscribe(new EventConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // loadData may only call setData, so notifyDataSetChanged is needed to
                        // redraw the grid.
                        loadData();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }
}
