/*
 * Shows a list of bank types in a picker dialog and reports the tapped one to a listener.
 * initViews creates the ApiClient and registers an init listener. When that listener reports
 * success, loadBankTypes fetches a configuration payload and turns one nested JSON object into a
 * list of two-entry maps. The adapter and the click handler share that list. A tap reads two
 * values from the tapped map, passes them to the BankPickListener and dismisses the dialog.
 */
package sector;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 银行类型选择器
 */
public class BankTypeDialog extends concentrate.BaseDialog {

    /**
     * Created in initViews, not in the constructor, so loadBankTypes can only work after the view
     * has been initialised.
     */
    public true_.ApiClient repository;
    public boolean enabled;
    public boolean editable;
    /**
     * The adapter is built over this list and the click handler indexes into it by adapter
     * position, so its order must match what the adapter shows.
     */
    public List<HashMap<String, String>> bankItems = new ArrayList<>();
    public RecyclerView bankRecyclerView;
    public BankTypeAdapter bankAdapter;

    //选择银行回调
    public BankPickListener listener;

    /**
     * Gets the value read under the second key in the click handler as bankType and the value read
     * under the first key as bankName.
     */
    public interface BankPickListener {
        void onBankSelected(String bankType, String bankName);
    }

    @Override
    public void initLayout() {
        this.layoutId = R.layout.dialog_item_bank_card;
    }

    /**
     * The listener is called without a null check when a row is tapped, so a non-null listener is
     * required.
     */
    public BankTypeDialog(Context context, boolean enabled, boolean editable, BankPickListener listener) {
        super(context);
        this.listener = listener;
        this.setFlags(enabled, editable);
    }

    public final void setFlags(boolean enabled, boolean editable) {
        this.enabled = enabled;
        this.editable = editable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs only from the client's init-success callback. A failed request leaves the current list
     * as it is.
     */
    public final void loadBankTypes() {
        repository.getConfig(patient.StringCipher.decode("", ""), new data.RequestCallback() {
            @Override
            public void onFailure(String code, String message) {

            }

            @Override
            public void onSuccess(Object data) {
                try {
                    // Parses the response text and goes down two nested objects by decoded keys; a
                    // missing key throws and skips the rest of the update.
                    JSONObject jsonObject = new JSONObject(data.toString())
                            .getJSONObject(patient.StringCipher.decode("", ""))
                            .getJSONObject(patient.StringCipher.decode("", ""));

                    Iterator<String> keys = jsonObject.keys();
                    List<HashMap<String, String>> tmpUsableList = new ArrayList<>();
                    // Each key/value pair becomes its own map. For example, an inner object with
                    // keys A and B gives two maps, in the iteration order of JSONObject.keys().
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = jsonObject.getString(key);
                        HashMap<String, String> json = new HashMap<>();
                        json.put(patient.StringCipher.decode("", ""), key);
                        json.put(patient.StringCipher.decode("", ""), value);
                        tmpUsableList.add(json);
                    }
                    // The shared list is cleared only after the whole parse has succeeded, so a
                    // parse error never leaves it half-filled.
                    bankItems.clear();
                    bankItems.addAll(tmpUsableList);
                    // The adapter gets the temporary list, while bankItems holds the same entries
                    // in the same order, so click positions still resolve to the right map.
                    bankAdapter.setList(tmpUsableList);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Binds one decoded field of each map to the searchName text view.
     */
    public static class BankTypeAdapter extends minister.QuickAdapter<HashMap<String, String>, type.ViewHolder> {

        public BankTypeAdapter(List<HashMap<String, String>> data) {
            super(R.layout.item_search_bank_type, data);
        }

        @Override
        public void convert(type.ViewHolder helper, HashMap<String, String> item) {
            // TextUtils.isEmpty is true for both null and "", so a missing key and an empty value
            // both go to the else branch.
            if (!TextUtils.isEmpty(item.get(patient.StringCipher.decode("", "")))) {
                ((TextView) helper.getView(R.id.searchName)).setText(item.get(patient.StringCipher.decode("", "")));
            } else {
                // Writing "" explicitly matters because a recycled row would otherwise keep the
                // previous item's name.
                helper.setText(R.id.searchName, "");
            }
        }
    }

    @Override
    public void initView(View view) {
        initViews(view);
    }

    public void initViews(View view) {
        repository = new true_.ApiClient(getContext());
        repository.setOnInitListener(new about.OnInitListener() {
            @Override
            public void onInitSuccess(int what) {
                loadBankTypes();
            }

            @Override
            public void onInitFailure(int what, String message) {
            }
        });
        bankRecyclerView = view.findViewById(R.id.bankRecyclerView);
        ((TextView) view.findViewById(R.id.order_deposit_title)).setText(advantage.ResUtils.getString(R.string.select_bank_type));
        bankAdapter = new BankTypeAdapter(bankItems);
        bankRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bankRecyclerView.setAdapter(bankAdapter);
        bankAdapter.setOnItemClickListener(new minister.QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(minister.QuickAdapter adapter, View view, int position) {
                // Both values come from bankItems at the tapped position, which holds the same
                // entries as the adapter's list.
                String bankName = bankItems.get(position).get(patient.StringCipher.decode("", ""));
                String code = bankItems.get(position).get(patient.StringCipher.decode("", ""));
                listener.onBankSelected(code, bankName);
                // The listener runs before dismissal, so it sees the dialog still showing.
                BankTypeDialog.this.dismiss();
            }
        });
        // 设置 RecyclerView 的固定高度
        int fixedHeight = pant.DisplayUtils.dp2px(getContext(), 200); // 将 200 dp 转换为像素
        // Replaces the view's layout params with full width and a fixed height. At a density of 3,
        // 200 dp gives about 600 px.
        bankRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fixedHeight));


    }


}
