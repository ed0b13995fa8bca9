/*
 * Shows the result of a risk assessment. It reads an item id from the launching intent and fetches
 * the result from the api. It then sets the level text and background, and fills a two-column grid
 * with the recommended products that the local product store can resolve. The activity and its
 * inner adapter share selectedId: the adapter loads it from preferences when built, falls back to
 * the first listed id while binding, and updates it on taps, and the sign-in button reads it to
 * open that product. initView must run before initData, because initData sets a layout manager on
 * the list that initView looks up.
 */
package management.sister.mountain.culture;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.PrefsManager;
import data.RequestCallback;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import patient.StringDecoder;
import propose.effort.testing.script.RiskResultResponse;

public class RiskResultActivity extends nearly.BaseActivity {
    public String text = StringDecoder.decode("", "");

    /**
     * Item id read from the intent in initData and sent to getRiskResult; it stays 0 when the
     * extra is absent.
     */
    public int itemId = 0;

    public TextView restartButton;
    public TextView signInButton;

    public RecyclerView recommendList;
    public RiskAdapter recommendAdapter;

    public LinearLayout riskLayout;
    public TextView riskResultText;

    /**
     * Id of the highlighted product, shared with the adapter; 0 means none is chosen yet.
     */
    public int selectedId = 0;
    /**
     * Raw ids split from the response, kept before they are filtered against the product store.
     */
    public String[] recommendIds;
    public medical.Product pendingMedical = null;
    public comprehensive.Record pendingSelf = null;
    public int selectedIndex = 0;

    @Override
    public void initView() {
        titleBar.setAppTitle(advantage.ResUtils.getString(R.string.risk_assessment));

        riskLayout = (LinearLayout) findViewById(R.id.ll_risk_result);
        riskResultText = (TextView) findViewById(R.id.tv_risk_result);

        recommendList = (RecyclerView) findViewById(R.id.rv_risk_recomment);
        restartButton = (TextView) findViewById(R.id.restart_in_button);
        signInButton = (TextView) findViewById(R.id.sign_in_button);

        restartButton.setOnClickListener(this);
        signInButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        itemId = getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
        // Two tiles per row for the recommended products.
        recommendList.setLayoutManager(new GridLayoutManager(context, 2));
    }

    @Override
    public void loadData() {
        // The loading indicator is hidden first in both callbacks, before any parsing or
        // finishing.
        showLoading();
        api.getRiskResult(itemId, new RequestCallback() {
            @Override
            public void onSuccess(Object value) {
                hideLoading();
                try {
                    // A parse error, a missing field or a non-numeric id lands in the empty catch
                    // below, leaving the level text and list unset.
                    RiskResultResponse result = gson.fromJson(value.toString(), RiskResultResponse.class);
                    String risk = result.getData().getRiskLevel();
                    // The level string is compared against two decoded values; any other value,
                    // including an unknown one, gets the third level's text and background.
                    if (risk.equals(StringDecoder.decode("", ""))) {
                        riskResultText.setText(advantage.ResUtils.getString(R.string.risk_level_1));
                        riskLayout.setBackgroundDrawable(file.DrawableUtils.getDrawable(advantage.ResUtils.getContext(), anything.Drawables.riskLevel1Bg));
                    } else if (risk.equals(StringDecoder.decode("", ""))) {
                        riskResultText.setText(advantage.ResUtils.getString(R.string.risk_level_2));
                        riskLayout.setBackgroundDrawable(file.DrawableUtils.getDrawable(advantage.ResUtils.getContext(), anything.Drawables.riskLevel2Bg));
                    } else {
                        riskResultText.setText(advantage.ResUtils.getString(R.string.risk_level_3));
                        riskLayout.setBackgroundDrawable(file.DrawableUtils.getDrawable(advantage.ResUtils.getContext(), anything.Drawables.riskLevel3Bg));
                    }
                    // The product id string is split on a decoded separator, and Integer.valueOf
                    // throws on any non-numeric piece, which abandons the whole list.
                    recommendIds = result.getData().getProductIds().split(StringDecoder.decode("", ""));
                    List<Integer> ids = new ArrayList<>();
                    // only keep recommended ids that are known locally
                    for (int i = 0; i < recommendIds.length; i++) {
                        // For example, the ids 3, 7 and 9, where 7 is not in the store, give the
                        // list 3, 9; duplicate ids are kept.
                        medical.Product product = spread.ProductStore.getInstance().findById(Integer.valueOf(recommendIds[i]));
                        if (product != null) {
                            ids.add(Integer.valueOf(recommendIds[i]));
                        }
                    }
                    // Building the adapter also replaces selectedId with the stored value, so it
                    // must happen after the ids are ready.
                    recommendAdapter = new RiskAdapter(ids);
                    recommendList.setAdapter(recommendAdapter);
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onFailure(String code, String message) {
                hideLoading();
                // A failed request closes the screen instead of showing an empty result.
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_risk_result;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        // The fast-click check comes after super.onClick, so the base class still sees every tap
        // and only the two buttons below are throttled.
        if(define.ClickUtils.isFastClick()){
            return;
        }
        if(id == R.id.restart_in_button){
            // Sets the stored selection back to 0 under a key built the same way as the one the
            // adapter reads and writes, then reopens the assessment and closes this screen.
            PrefsManager.getInstance().putInt(PrefsManager.getInstance().getKeyPrefix() + StringDecoder.decode("", "") + StringDecoder.decode("", ""), 0);
            data.Router.openRiskAssessment(context, true);
            finish();
        } else if (id == R.id.sign_in_button) {
            try {
                // If the store has no product for the selected id, nothing happens and the screen
                // stays open.
                int id1 = selectedId;
                medical.Product product = spread.ProductStore.getInstance().findById(id1);
                if (product != null) {
                    data.Router.openProduct(context, id1, product.getString(StringDecoder.decode("", "")), 18, null);
                    finish();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Binds recommended product ids to selectable text tiles; tapping a tile makes it the
     * selection and stores its id.
     */
    public class RiskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<Integer> ids;

        /**
         * A stored id that is not in this list leaves no tile highlighted, but the sign-in button
         * still uses it.
         */
        public RiskAdapter(List<Integer> ids) {
            this.ids = ids;
            // restore the last selected id
            selectedId =  PrefsManager.getInstance().getInt(PrefsManager.getInstance().getKeyPrefix()+StringDecoder.decode("", "")+StringDecoder.decode("", ""),0);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_risk_pro, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            try {
                int id = ids.get(position);
                medical.Product product = spread.ProductStore.getInstance().findById(id);
                // With no selection, binding picks the first id; for ids [3, 9] and selectedId 0,
                // binding position 0 sets 3 and highlights that tile.
                if(selectedId == 0){
                    selectedId = ids.get(0);
                }
                if(selectedId == id){
                    ((ItemHolder)holder).proText.setBackgroundResource(R.drawable.corners_gray_select);
                    ((ItemHolder)holder).proText.setTextColor(getResources().getColor(R.color.color_k));
                }else{
                    ((ItemHolder)holder).proText.setBackgroundResource(R.drawable.corners_gray);
                    ((ItemHolder)holder).proText.setTextColor(getResources().getColor(R.color.color_b));

                }
                ((ItemHolder)holder).proText.setText(product.getText(StringDecoder.decode("", "")));
                ((ItemHolder)holder).proText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped id becomes the shared selection and is stored, then every
                        // tile is rebound so the tile that matches it gets the selected style and
                        // the others revert.
                        selectedIndex = position;
                        selectedId = ids.get(position);
                        PrefsManager.getInstance().putInt(PrefsManager.getInstance().getKeyPrefix()+StringDecoder.decode("", "")+StringDecoder.decode("", ""),id);
                        notifyDataSetChanged();
                    }
                });
            }catch (Exception e){

            }

        }

        @Override
        public int getItemCount() {
            // A null list shows no tiles.
            return ids == null ? 0 : ids.size();
        }

        /**
         * Holds the single text view that each tile uses for the product name and the selection
         * style.
         */
        public class ItemHolder extends RecyclerView.ViewHolder {
            public TextView proText;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                proText = (TextView) itemView.findViewById(R.id.item_pro);
            }
        }
    }
}
