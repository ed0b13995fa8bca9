/*
 * Transfer page that hosts a single transfer fragment plus two title-bar actions. parseIntent
 * reads the wallet type from an intent extra, and initData creates or reuses the fragment for that
 * type. One right button opens another page through Navigator with type 10. The other requests a
 * product list and, on success, shows it in a popup anchored to that button, where choosing an
 * entry opens the product page.
 */
package wide.wealth.wealth.approach;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import data.ValueCallback;

import hyh.ph.bn.R;

import mom.EvolutionWinner;

import propose.effort.approach.FundFollow;

import struggle.OnTitleClickListener;

import approximately.Requester;
import cloud.ListPopup;
import car.OnItemClickListener;
import advantage.AppContext;
import experiment.Settings;
import sake.BaseActivity;
import comprehensive.ProductList;
import medical.Product;
import patient.Strings;
import data.Navigator;

/**
 * 转账页面
 */
public class IntendDiseaseActivity extends BaseActivity {
    public EvolutionWinner transferFragment = null;
    /**
     * Stays NONE when there is no intent. If the intent lacks the extra, it becomes null, because
     * getSerializableExtra returns null.
     */
    public FundFollow.WalletType walletType = FundFollow.WalletType.NONE;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        initTransferFragment();
    }


    @Override
    public void parseIntent() {
        if (getIntent() != null) {
            this.walletType = (FundFollow.WalletType) getIntent()
                    .getSerializableExtra(Strings.resolve("", ""));

        }
    }

    @Override
    public void initViews() {
        titleBar.setAppTitle(R.string.transfer_inter_title4);
        titleBar.setRightResource2(R.mipmap.icon_transfer_image1, 0);
        titleBar.setRightResource(R.mipmap.icon_transfer_image2, 0);
        titleBar.setBtnClickListener(new OnTitleClickListener() {
            @Override
            public void onTitleClick(int id) {
                if (id == R.id.title_left_btn) {
                    finish();
                } else if (id == R.id.title_right_btn2) {
                    // Requests products with no delay; the popup appears only when the request
                    // returns a list.
                    IntendDiseaseActivity.startProductRequest(IntendDiseaseActivity.this, 0L);
                } else if (id == R.id.title_right_btn) {
                    Navigator.openPageForType(IntendDiseaseActivity.this, 10);
                }
            }
        });
    }

    public void initTransferFragment() {
        // The same tag is also stored in the inherited fragmentTag field.
        String tag = fragmentTag = Strings.resolve("", "");
        // A fragment already registered under the tag is reused, for example after the activity is
        // recreated, and in that case walletType is not applied to it again.
        transferFragment = (EvolutionWinner) fragmentManager.findFragmentByTag(tag);
        if (transferFragment == null) {
            // A new fragment takes walletType, so parseIntent must have run before this.
            transferFragment = EvolutionWinner.newInstance(walletType);
        }
        showFragment(transferFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取产品列表(选择标题下拉框)
     */
    public final void requestProducts(long delay) {
        // Asks the Requester for products with Settings.userType, 15, the given delay and an empty
        // string; failures are silently ignored.
        new Requester().request(this, Settings.userType, 15, delay, "", new ValueCallback() {
            @Override
            public void onResult(Object values) {
                // Values are cast to ProductList, and a null result shows no popup.
                ProductList products = (ProductList) values;
                if (products != null) {
                    IntendDiseaseActivity.openProductList(IntendDiseaseActivity.this, products);
                }
            }

            @Override
            public void onFailure(final String code, final String msg) {
            }
        });
    }

    /**
     * 下载完产品之后，显示产品弹出对话框
     */
    public final void showProductList(final ProductList products) {
        // Builds one label per product, in the same order as the list, so a popup position maps
        // straight back to products.get(position).
        String[] itemStrArray = new String[products.size()];
        for (int i = 0; i < products.size(); i++) {
            Product product = products.get(i);
            itemStrArray[i] = product.getStringField(Strings.resolve("", ""));
        }
        ListPopup optionPopup = new ListPopup(context, titleBar.rightButton2, "", -1, itemStrArray, new OnItemClickListener() {
            @Override
            public void onItemClick(int position, medical.DataItem item) {
                Product product = products.get(position);

                // Opens the product page with a string field of the chosen product, the product
                // itself and the user type converted to text.
                Navigator.startProductPage(context, product.getStringField(Strings.resolve("", "")), product, "" + Settings.userType);
            }
        });
        optionPopup.popupWindow.setBackgroundDrawable(new BitmapDrawable(AppContext.getInstance().getResources(), (Bitmap) null));
        // The popup is anchored to the second right title button, the same button that triggered
        // the request.
        optionPopup.show(titleBar.rightButton2);
    }

    public static void startProductRequest(IntendDiseaseActivity activity, long delay) {
        activity.requestProducts(delay);
    }

    public static void openProductList(IntendDiseaseActivity activity, ProductList products) {
        activity.showProductList(products);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
