/*
 * Screen that shows one community topic, loaded from an object store by an Intent key, together
 * with live quote data for the product the topic refers to. initView loads the topic map and binds
 * the views, and initData reads the topic and product ids, subscribes to quotes and fills the
 * screen. An RxBus subscription feeds product updates into updateProduct. Vote taps depend on the
 * login type: they send a vote through the presenter and then patch the local counts, ask the user
 * to switch accounts, or open the login screen.
 */
package administrator.justice.friendly;

import administrator.decision.efficient.MainActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import jalvefen.steal.oiliness.lurch.AppGlobals;

import block.seven.submit.educational.ImagePreviewActivity;

import com.bumptech.glide.Glide;

import data.RequestCallback;
import data.UserSession;

import hyh.ph.bn.R;

import java.util.ArrayList;

import management.scholarship.night.permit.PriceButtonLayout;

import struggle.ClickCallback;

/**
 * 社区话题详情
 */
public class CommunityDetailActivity extends sake.BaseActivity {

    /**
     * Sends vote requests; created in initData.
     */
    public true_.CommunityPresenter presenter;

    /**
     * Topic map pulled from the object store in initView; it also takes the local vote-count
     * changes after a vote succeeds.
     */
    public medical.DataMap communityData;
    public TextView tvNewsTitle;
    public TextView tvNewsName;
    public TextView tvNewsTime;
    public TextView tvNewsComment;
    public TextView tvAnalyzeComment;
    public TextView tvSuggestionComment;

    public TextView tvProValue1;
    public TextView tvProValue2;
    public TextView tvProValue3;

    /**
     * Stays 0 until initData reads it from communityData.
     */
    public int communityId = 0;
    public TextView tvSeekTitleLeft;
    public TextView tvSeekTitleRight;
    public TextView tvSeekBtnLeft;
    public TextView tvSeekBtnRight;
    public TextView tvSeekNum;
    public TextView tvSeekQuestion;

    public SeekBar seekView;
    public PriceButtonLayout priceBtnLayout;
    /**
     * Product the topic refers to; quote subscriptions, RxBus updates and order opening all use
     * it.
     */
    public int productId;
    public int productValue;
    /**
     * Null until the product manager returns an entry or an RxBus update arrives; openOrder and
     * updateProduct check for null.
     */
    public medical.DataMap product = null;
    public ImageView imgIcon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_detail;
    }

    @Override
    public void initData() {
        presenter = new true_.CommunityPresenter(this);
        if (communityData != null) {
            // Reads nothing unless communityData was loaded by initView first; if it is null, no
            // ids, quotes or detail are set.
            communityId = communityData.getInt(patient.StringCipher.decrypt("", ""));
            productId = communityData.getInt(patient.StringCipher.decrypt("", ""));
            // Runs after productId is assigned, since the quote key is built from productId.
            subscribeQuotes();
            product = spread.ProductManager.getInstance().getProduct(productId);
            // Falls back to 0 when the product manager has no entry for productId.
            productValue = product != null ? product.getInt(patient.StringCipher.decrypt("", "")) : 0;
            showDetail();
        }
    }

    @Override
    public void subscribeQuotes() {
        // Subscribes by the quote key for the current productId, so a productId still at 0 would
        // subscribe under product 0's key.
        recover.QuoteSubscriber.getInstance().subscribe(spread.ProductManager.getInstance().getQuoteKey(productId));
    }

    @Override
    public void initView() {
        // Looks the topic map up in the object store using a string extra from the launching
        // Intent; parse must run before any getter reads it.
        communityData = (medical.DataMap) stroke.ObjectStore.load(getIntent().getStringExtra(patient.StringCipher.decrypt("", "")));
        communityData.parse();
        head_view.setAppTitle(R.string.community_time_title);
        head_view.setRightBitmap(file.BitmapUtils.fromResource(this, anything.IconRes.titleRight), 0);
        head_view.setBtnClickListener(new ClickCallback() {
            @Override
            public void onClick(int viewId) {
                // Left title button closes the screen and the right one goes through openOrder.
                if (viewId == R.id.title_left_btn) {
                    finish();
                } else if (viewId == R.id.title_right_btn) {
                    openOrder();
                }
            }
        });
        tvNewsTitle = findViewById(R.id.tv_news_title);
        tvNewsName = findViewById(R.id.tv_news_name);
        tvNewsTime = findViewById(R.id.tv_news_time);
        tvNewsComment = findViewById(R.id.tv_news_comment);
        tvProValue1 = findViewById(R.id.tv_pro_value1);
        tvProValue2 = findViewById(R.id.tv_pro_value2);
        tvProValue3 = findViewById(R.id.tv_pro_value3);
        tvSeekTitleLeft = findViewById(R.id.seek_title_left);
        tvSeekTitleRight = findViewById(R.id.seek_title_right);
        tvSeekBtnLeft = findViewById(R.id.seek_btn_left);
        tvSeekBtnRight = findViewById(R.id.seek_btn_right);
        tvSeekNum = findViewById(R.id.seek_num_value);
        tvSeekQuestion = findViewById(R.id.seek_title_question);
        tvAnalyzeComment = findViewById(R.id.tv_analyze_comment);
        tvSuggestionComment = findViewById(R.id.tv_suggestion_comment);
        seekView = findViewById(R.id.seek_view);
        imgIcon = findViewById(R.id.img_icon);
        priceBtnLayout = findViewById(R.id.price_btn_layout);
        tvSeekBtnLeft.setOnClickListener(this);
        tvSeekBtnRight.setOnClickListener(this);
        tvSeekQuestion.setOnClickListener(this);
        imgIcon.setOnClickListener(this);
        // Every button in the price layout leads to the same openOrder check, whichever id it
        // reports.
        priceBtnLayout.setBtnClickListener(new ClickCallback() {
            @Override
            public void onClick(int i) {
                openOrder();
            }
        });
        priceBtnLayout.setVisibility(View.VISIBLE);
        // Disabled so the bar only shows vote shares and the user cannot drag it.
        seekView.setEnabled(false);
    }

    public final void openOrder() {
        // Opens the order screen only when a product is known and one of its int fields is
        // non-zero; otherwise the user sees a quote tip instead.
        if (product != null && product.getInt(patient.StringCipher.decrypt("", "")) != 0) {
            data.Navigator.openOrder(this, productId, productValue, 0, null);
        } else {
            showToast(advantage.ResUtils.getString(R.string.bulletin_quote_tips));
        }
    }

    @Override
    public void initEvents() {
        super.initEvents();

        // Listens on the RxBus for DataMap events and keeps only those whose id matches productId;
        // the subscription is registered through addDisposable.
        addDisposable(gradually.RxBus.getDefault().toObservable(patient.StringCipher.decrypt("", ""), medical.DataMap.class).compose(previous.RxSchedulers.applySchedulers()).subscribe(new atmosphere.EventConsumer<medical.DataMap>() {
            @Override
            public void onEvent(medical.DataMap medical) throws Exception {
                //更新
                int id = medical.getInt(patient.StringCipher.decrypt("", ""));
                if (id == productId) {
                    updateProduct(medical);
                }
            }
        }));
    }

    public final void updateProduct(medical.DataMap medical) {
        // Returns early on null, which covers showDetail calling this before any product has
        // arrived.
        if (medical == null) {
            return;
        }
        product = medical;
        // Turns two prefix checks on a product string into a direction: -1 for the first prefix, 1
        // for the second, 0 for neither; QuoteColors uses it to color tvProValue3.
        int l = product.getString(patient.StringCipher.decrypt("", "")).startsWith(patient.StringCipher.decrypt("", "")) ? -1 : (product.getString(patient.StringCipher.decrypt("", "")).startsWith(patient.StringCipher.decrypt("", "")) ? 1 : 0);
        // Builds the third value by appending a suffix to a product string.
        String per = product.getString(patient.StringCipher.decrypt("", "")) + patient.StringCipher.decrypt("", "");
        tvProValue1.setText(product.getString(patient.StringCipher.decrypt("", "")));
        tvProValue2.setText(product.getString(patient.StringCipher.decrypt("", "")));
        tvProValue3.setText(per);
        shoulder.QuoteColors.getInstance().setColor(tvProValue3, l);
        if (priceBtnLayout != null) {
            priceBtnLayout.setTickData(product, 0);
        }
    }

    /**
     * 社区详情
     */
    public final void showDetail() {
        if (communityData != null) {
            tvNewsName.setText(communityData.getString(patient.StringCipher.decrypt("", "")));
            tvNewsTitle.setText(communityData.getString(patient.StringCipher.decrypt("", "")));
            tvNewsComment.setText(communityData.getString(patient.StringCipher.decrypt("", "")));
            long l = communityData.getLong(patient.StringCipher.decrypt("", ""));
            // Divides the stored long by 1000 before formatting, so 5000 becomes 5.
            tvNewsTime.setText(blow.DateFormatter.getInstance().formatTime(l / 1000));
            String icon = communityData.getString(patient.StringCipher.decrypt("", ""));
            // Shows a placeholder while the icon loads and the same image if the load fails.
            Glide.with(context).load(icon).placeholder(R.mipmap.a_news_nopic).error(R.mipmap.a_news_nopic).into(imgIcon);
            tvAnalyzeComment.setText(communityData.getString(patient.StringCipher.decrypt("", "")));
            tvSuggestionComment.setText(communityData.getString(patient.StringCipher.decrypt("", "")));
            // Refreshes the quote views from whatever product is known at this point, which may be
            // null.
            updateProduct(product);
            updateVoteView();
        }
    }

    public final void updateVoteView() {
        if (communityData != null) {
            // The redUp setting decides which button gets the red background and which progress
            // drawable is used; the zero-vote case below replaces the drawable with gray.
            if (shoulder.QuoteColors.getInstance().redUp) {
                tvSeekBtnLeft.setBackgroundResource(R.drawable.community_detail_red_bg);
                tvSeekBtnRight.setBackgroundResource(R.drawable.community_detail_green_bg);
                seekView.setProgressDrawable(getResources().getDrawable(R.drawable.community_detail_red_seekbar));
            } else {
                tvSeekBtnLeft.setBackgroundResource(R.drawable.community_detail_green_bg);
                tvSeekBtnRight.setBackgroundResource(R.drawable.community_detail_red_bg);
                seekView.setProgressDrawable(getResources().getDrawable(R.drawable.community_detail_green_seekbar));
            }
            tvSeekBtnLeft.setTextColor(shoulder.QuoteColors.getInstance().upColor);
            tvSeekBtnRight.setTextColor(shoulder.QuoteColors.getInstance().downColor);
            tvSeekTitleLeft.setTextColor(shoulder.QuoteColors.getInstance().upColor);
            tvSeekTitleRight.setTextColor(shoulder.QuoteColors.getInstance().downColor);
            int buyNum = communityData.getInt(patient.StringCipher.decrypt("", ""));
            int sellNum = communityData.getInt(patient.StringCipher.decrypt("", ""));
            int sumNum = communityData.getInt(patient.StringCipher.decrypt("", ""));

            // With no votes the bar is empty, has no thumb and is drawn gray.
            if (sumNum == 0) {
                seekView.setProgress(0);
                tvSeekTitleLeft.setText(patient.StringCipher.decrypt("", ""));
                tvSeekTitleRight.setText(patient.StringCipher.decrypt("", ""));
                seekView.setThumb(null);
                seekView.setProgressDrawable(getResources().getDrawable(R.drawable.community_detail_gray_seekbar));
            } else if (buyNum == sumNum) {
                seekView.setProgress(100);
                tvSeekTitleLeft.setText(patient.StringCipher.decrypt("", ""));
                tvSeekTitleRight.setText(patient.StringCipher.decrypt("", ""));
                seekView.setThumb(null);
            } else if (sellNum == sumNum) {
                seekView.setProgress(0);
                tvSeekTitleLeft.setText(patient.StringCipher.decrypt("", ""));
                tvSeekTitleRight.setText(patient.StringCipher.decrypt("", ""));
                seekView.setThumb(null);
            } else {
                int total = 100;
                // Integer percentage rounded down: 3 left votes out of 7 gives 300 / 7 = 42, and
                // the right title shows 100 - 42 = 58, so the two always add up to 100.
                int per = buyNum * total / sumNum;
                seekView.setProgress(per);
                tvSeekTitleLeft.setText(per + patient.StringCipher.decrypt("", ""));
                tvSeekTitleRight.setText((total - per) + patient.StringCipher.decrypt("", ""));
            }
            tvSeekNum.setText(sumNum + "");
        }
    }

    @Override
    public void onClick(final View v) {
        // Tapping the icon opens the image preview with a one-item list and starting index 0,
        // whatever the login state.
        if (v.getId() == R.id.img_icon) {
            ArrayList<String> img = new ArrayList<String>();
            img.add(communityData.getString(patient.StringCipher.decrypt("", "")));
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList(patient.StringCipher.decrypt("", ""), img);
            bundle.putInt(patient.StringCipher.decrypt("", ""), 0);
            intent.putExtra(patient.StringCipher.decrypt("", ""), bundle);
            intent.setClass(context, ImagePreviewActivity.class);
            context.startActivity(intent);
        } else {
            // Login type 1 may vote or open the question page; type 2 gets a dialog to switch
            // account; any other type is sent to login with request code 317.
            if (UserSession.getInstance().getLoginType() == 1) {
                if (v.getId() == R.id.seek_btn_left) {
                    vote(0);
                } else if (v.getId() == R.id.seek_btn_right) {
                    // The right button votes with type 1 and the left button with type 0.
                    vote(1);
                } else if (v.getId() == R.id.seek_title_question) {
                    data.Navigator.openWebPage(context, 0, communityData.getString(patient.StringCipher.decrypt("", "")));
                }
            } else if (UserSession.getInstance().getLoginType() == 2) {
                district.DialogHelper.showConfirmDialog(context, advantage.ResUtils.getString(R.string.change_real_account_title), advantage.ResUtils.getString(R.string.btn_change_trade_real), new ClickCallback() {
                    @Override
                    public void onClick(int id) {
                        // Looks up the main screen in the object store under its simple class name
                        // plus AppGlobals.mainNum; if none is found, the dialog does nothing and
                        // this screen stays open.
                        MainActivity tradeFragment = (MainActivity) stroke.ObjectStore.lookup(MainActivity.class.getSimpleName() + AppGlobals.mainNum);
                        if (tradeFragment != null) {
                            tradeFragment.setExtra(patient.StringCipher.decrypt("", ""), "");
                            tradeFragment.reload();
                            finish();
                        }
                    }
                });
            } else {
                data.Navigator.toLogin(context, 317, 2);
            }
        }
    }

    public final void vote(final int uptype) {
        // A boolean flag in the topic map blocks a second vote and shows a toast instead of
        // calling the presenter.
        if (communityData.getBoolean(patient.StringCipher.decrypt("", ""))) {
            showToast(advantage.ResUtils.getString(R.string.community_vote_check));
            return;
        }
        // Counts change only after the server reports success, so on failure the view keeps its
        // old numbers.
        presenter.vote(this, communityId, uptype, new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                showToast(advantage.ResUtils.getString(R.string.community_vote_suc));
                int oldType = communityData.getInt(patient.StringCipher.decrypt("", ""));
                int appraiseNum = communityData.getInt(patient.StringCipher.decrypt("", ""));
                int addition = communityData.getInt(patient.StringCipher.decrypt("", ""));
                // Sets the voted flag locally so a repeat tap is refused without another round
                // trip.
                communityData.putBoolean(patient.StringCipher.decrypt("", ""), true);
                // Type 1 raises one counter plus the total; any other type raises a different
                // counter plus the total, and updateVoteView then redraws the bar from the new
                // numbers.
                if (uptype == 1) {
                    communityData.putInt(patient.StringCipher.decrypt("", ""), appraiseNum + 1);
                    communityData.putInt(patient.StringCipher.decrypt("", ""), addition + 1);
                } else {
                    communityData.putInt(patient.StringCipher.decrypt("", ""), oldType + 1);
                    communityData.putInt(patient.StringCipher.decrypt("", ""), addition + 1);
                }
                updateVoteView();
            }

            @Override
            public void onFailure(String erroCode, String errorMsg) {
                showToast(advantage.ResUtils.getString(R.string.community_vote_fail));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 200 and 316 are passed back to this screen's caller and the screen closes;
        // any other code leaves it open.
        if (resultCode == 200) {
            setResult(200);
            finish();
        } else if (resultCode == 316) {
            setResult(316);
            finish();
        }
    }
}
