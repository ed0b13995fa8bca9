/*
 * Base for input screens that validate a form and leave the actual request to a subclass. A
 * confirm click goes through onConfirmClick and a fast-click check, then submit, which checks the
 * network, uses the host activity's idle flag as a lock, and calls the abstract isInputValid and
 * submitRequest. Results come back through onScrolled, which filters by requestId and reports to
 * the registered InputListener. computeResult and loadItems call recover.DataStore synchronously
 * and turn any failure into an empty string or an unchanged cache.
 */
package wire;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

import lip.PrimaryPan;

import org.json.JSONObject;

public abstract class BaseInputFragment extends housing.BaseFragment implements View.OnFocusChangeListener, View.OnClickListener{

    public JSONObject params;

    /**
     * Set in onCreate only when the activity is a PrimaryPan; it stays null otherwise, and submit
     * then skips the idle lock.
     */
    public PrimaryPan host;

    public int status;

    public int pageNo;
    public int pageSize = 1;

    public String keyword="";

    /**
     * Compared in onScrolled against the incoming id; callbacks carrying any other id are dropped.
     */
    public int requestId=0;

    public int errorCode;

    public hat.DataSource dataSource;

    public medical.DataBundle itemInfo = new medical.DataBundle();
    public medical.DataBundle currentInfo = null;
    public medical.DataBundle selectedInfo = null;
    public medical.DataBundle cacheInfo = new medical.DataBundle();

    public TextView priceView = null;
    public TextView totalView = null;
    public counselor.ProgressHelper progressHelper = null;

    public View loadingView;
    public TextView confirmButton;

    public String cachedText;
    /**
     * Reused across computeResult calls, so each call overwrites the same keys rather than
     * starting from an empty object.
     */
    public JSONObject requestBody = new JSONObject();


    @Override
    public void initViews() {
        confirmButton = rootView.findViewById(R.id.btn_custom_confirm);
        loadingView = rootView.findViewById(R.id.loading_in_progress);

        confirmButton.setOnClickListener(this);
        progressHelper = new counselor.ProgressHelper(getActivity());
    }

    public abstract boolean isInputValid();
    public abstract void onPayloadChanged(int sourceId, int status, medical.DataBundle item);

    /**
     * NumberUtils.multiply and subtract both receive orderCount and the parsed discount, so for
     * "3" and "0.5" each gets (3.0, 0.5). itemUnitPrice is never parsed and goes into the request
     * as given. Both results are formatted with an integer read from currentInfo, so a null
     * currentInfo, a parse error or a bad reply all land in the catch and return an empty string.
     */
    public String computeResult(String orderCount, String itemUnitPrice, String itemDiscountPrice){
        try{

            float discountPriceFloat = roll.NumberUtils.parseFloat(itemDiscountPrice);


            float itemPriceFloat = roll.NumberUtils.parseFloat(orderCount);
            float totalProductDiscountFloat = roll.NumberUtils.multiply(itemPriceFloat, discountPriceFloat);

            float ItemDiscountPriceFloat = roll.NumberUtils.parseFloat(orderCount);
            float subtotalPriceFloat = roll.NumberUtils.subtract(ItemDiscountPriceFloat, discountPriceFloat);


            String totalProductDiscountStr = roll.NumberUtils.format(totalProductDiscountFloat, currentInfo.getInt(patient.StringDecoder.decode("","") ) );
            String subtotalPriceStr = roll.NumberUtils.format(subtotalPriceFloat, currentInfo.getInt(patient.StringDecoder.decode("","") ) );

            requestBody.put(patient.StringDecoder.decode("",""), pageSize);
            requestBody.put(patient.StringDecoder.decode("",""), pageNo);
            requestBody.put(patient.StringDecoder.decode("",""), orderCount);
            requestBody.put(patient.StringDecoder.decode("",""), itemUnitPrice);
            requestBody.put(patient.StringDecoder.decode("",""), subtotalPriceStr);
            requestBody.put(patient.StringDecoder.decode("",""), totalProductDiscountStr);

            // Blocking call; the reply is used only when it is non-empty and holds the expected
            // key, and one substring is stripped from that key's value.
            String pl = recover.DataStore.getInstance().request(requestBody.toString());
            if (!TextUtils.isEmpty(pl)) {
                JSONObject json = new JSONObject(pl);
                if (json.has(patient.StringDecoder.decode("",""))) {
                    return json.getString(patient.StringDecoder.decode("",""))
                            .replace(patient.StringDecoder.decode("",""), "");
                }
            }
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * The network check comes before the lock, so an offline attempt leaves host.idle untouched.
     * An invalid form puts idle back to true; after a valid one, idle stays false in this class.
     */
    public void submit() {
            if (!terrorist.NetworkUtils.isConnected()) {
                showToast(advantage.ResUtils.getString(R.string.no_network_error2));
                return;
            }
        // the host flag blocks repeated submits until the current one is done
        if (host != null && !host.idle) {
            return;
        }
        if (host != null) {
            host.idle = false;
        }
        if (isInputValid()) {
            // The listener is told to reset before the loading view shows and the subclass request
            // starts.
            if(listener != null) listener.onReset();
            showLoading();
            submitRequest();
        }
        else{
            if(host != null) host.idle = true;
        }
    }

    public abstract void submitRequest();
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_custom_confirm:{
                onConfirmClick();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params = new JSONObject();
        if( getActivity() != null && getActivity() instanceof PrimaryPan) host = (PrimaryPan) getActivity();
    }

    public void showLoading(){
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
        // The label is blanked here, and hideLoading does not restore it.
        if (confirmButton != null) confirmButton.setText("");
    }

    public void onConfirmClick() {

        if(campus.ClickUtils.isFastClick()) {
            return;
        }

        submit();

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Writes only when currentInfo and both views are non-null; the empty-string prefix turns a
     * null from getString into the text "null".
     */
    public void refreshPrice() {
        if( currentInfo != null && priceView != null && totalView != null ) {
            priceView.setText( ""+currentInfo.getString(patient.StringDecoder.decode("","")) );
            totalView.setText( ""+currentInfo.getString(patient.StringDecoder.decode("","")) );
        }
    }


    public void hideLoading(){
        if(loadingView!=null) loadingView.setVisibility(View.INVISIBLE);
    }
    /**
     * The errorCode parameter shadows the field, which stays unchanged. Code 0 returns without
     * notifying or hiding the loading view; code 1 stores a fixed parsed integer and any other
     * code stores the code itself, then the listener receives itemInfo and loading is hidden.
     */
    @Override
    public void onScrolled(int rid, int errorCode) {
        if(this.requestId != rid || listener == null) {
            return;
        }
        if(errorCode == 0) {
            return;
        } else if(errorCode == 1) {
            itemInfo.put(patient.StringDecoder.decode("",""), roll.NumberUtils.parseInt(patient.StringDecoder.decode("","")));
        } else {
            itemInfo.put(patient.StringDecoder.decode("",""), errorCode);
        }
        listener.onItemLoaded(itemInfo);
        hideLoading();
    }

    /**
     * The mapping flips with the colour scheme: when the scheme matches the constant, active is
     * red and inactive green; otherwise active is green and inactive red.
     */
    public void updateButtonBackground(boolean isActive) {
        String colorExt = data.AppSettings.getInstance().getColorScheme();
        if (colorExt.equals(patient.StringDecoder.decode("",""))) {
            if (isActive) {
                confirmButton.setBackgroundResource(R.drawable.position_direction_red_bg);
            } else {
                confirmButton.setBackgroundResource(R.drawable.position_direction_green_bg);
            }
        } else {
            if (isActive) {
                confirmButton.setBackgroundResource(R.drawable.position_direction_green_bg);
            } else {
                confirmButton.setBackgroundResource(R.drawable.position_direction_red_bg);
            }
        }
    }


    /**
     * cacheInfo is cleared only after the reply is known to be JSON, so a non-JSON reply or an
     * exception before the clear keeps the previous contents.
     */
    public void loadItems() {
        try {
            String str = recover.DataStore.getInstance().getPage(pageNo, pageSize);
            if(result.JsonUtils.isJson(str)) {
                JSONObject json = new JSONObject(str);
                cacheInfo.clear();

                result.JsonUtils.fill(cacheInfo, json);
            }
        } catch(Exception e) {
        }
    }

    /**
     * The item argument is ignored; any change just reloads the current page into cacheInfo.
     */
    public void onItemChanged(medical.DataBundle item) {
        loadItems();
    }

    public InputListener listener;

    public void setListener(InputListener listener) {
        this.listener = listener;
    }
    /**
     * Callbacks to the owner: submit fires onReset and onScrolled fires onItemLoaded.
     */
    public interface InputListener{
        void onMessage(String text);
        void onRefresh();
        void onReset();
        void onItemLoaded(medical.DataBundle info);

        void onItemUpdated(medical.DataBundle currentInfo);
    }

}
