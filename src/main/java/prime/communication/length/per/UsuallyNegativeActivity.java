/*
 * Shows two option entries once a Presenter load succeeds. initViews hides both entries and shows
 * the animation view, then initData creates the Presenter and calls loadData. The load callback
 * goes to showError on failure and to handleResult on success. A non-empty JSONArray reveals both
 * entries, while an empty one opens another page and closes this screen. Tapping the error layout
 * retries through the same loadData path, and a returned result code of 214 or 213 also closes the
 * screen.
 */
package prime.communication.length.per;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import data.AppState;
import data.Navigator;
import data.ResultCallback;

import hyh.ph.bn.R;

import management.mouse.professional.lack.NetErrorLayout;
import management.sister.mountain.lawyer.AnimView;

import org.json.JSONArray;

import propose.effort.approach.Wallet;

import sake.BaseActivity;

import true_.Presenter;

import anything.Keys;
import file.Images;
import patient.Strings;

public class UsuallyNegativeActivity extends BaseActivity {

    public AnimView animView ;
    public View typeLayout1;
    public View typeLayout2;
    public TextView titleView3;
    public String text = Strings.concat("", "");
    /**
     * Stays null until initData runs, which is why the entry click handlers check it before
     * tracking.
     */
    public Presenter presenter;

    public ImageView imageView1;
    public ImageView imageView2;
    public NetErrorLayout netErrorLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_depo_draw_index;
    }

    /**
     * 初始化页面元素
     */
    @Override
    public void initViews() {
        titleBar.setAppTitle(R.string.me_top_withdraw);

        animView = (AnimView) findViewById(R.id.anim_view);
        typeLayout1 = findViewById(R.id.type_layout1);
        typeLayout2 = findViewById(R.id.type_layout2);
        imageView1 = (ImageView) findViewById(R.id.image_view1);
        imageView2 = (ImageView) findViewById(R.id.image_view2);
        titleView3 = (TextView) findViewById(R.id.title_view3);
        // OR-ing in UNDERLINE_TEXT_FLAG adds the underline while keeping whatever paint flags the
        // view already had.
        titleView3.setPaintFlags(titleView3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        imageView1.setImageBitmap(Images.load(this, Keys.typeImage1));
        imageView2.setImageBitmap(Images.load(this, Keys.typeImage2));

        netErrorLayout = (NetErrorLayout) findViewById(R.id.net_error_layout);
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               loadData();
            }
        });

        titleView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openWallet(context, Wallet.WalletType.UT);
            }
        });
        // Both entries stay hidden and the animation stays visible until handleResult receives
        // non-null data.
        typeLayout1.setVisibility(View.GONE);
        typeLayout2.setVisibility(View.GONE);
        animView.setVisibility(View.VISIBLE);

        typeLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click can fire before initData has assigned presenter, so tracking is
                // skipped in that case and navigation still happens.
                if (presenter != null) {
                    presenter.track(18);
                }
                Navigator.openPage(UsuallyNegativeActivity.this, "");
            }
        });

        typeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.track(17);
                }
                Navigator.openHelp(UsuallyNegativeActivity.this, "");
            }
        });
    }

    /**
     * Hides the animation and shows the error layout. The layout's text comes from AppState's
     * errorText, not from this argument. The argument is shown through showMessage only when it is
     * not equal to "".
     */
    public final void showError(String errorText) {
        if (animView != null) {
            animView.setVisibility(View.GONE);
        }

        if (netErrorLayout != null) {
            netErrorLayout.setTextValue2(AppState.getInstance().errorText);
            netErrorLayout.setVisibility(View.VISIBLE);

        }

        if (!"".equals(errorText)) {
            showMessage(errorText);
        }
    }

    /**
     * 初始化页面数据
     */
    @Override
    public void initData() {
        presenter = new Presenter(this);

        // loadData dereferences presenter, so it must run after the assignment above; the retry
        // handler on netErrorLayout depends on the same ordering.
        loadData();
    }

    public final void loadData() {
        presenter.load(context, new ResultCallback() {
            @Override
            public void onError(String code, String errorText) {
                showError(errorText);
            }

            @Override
            public void onSuccess(Object data) {
                handleResult(data);
            }
        });
    }

    /**
     * Null data changes nothing, so the animation keeps showing. Non-null data is cast to
     * JSONArray, and any other type throws ClassCastException here.
     */
    public final void handleResult(Object data) {
        if (data != null) {
            JSONArray typeArray = (JSONArray) data;

            if (netErrorLayout != null) {
                netErrorLayout.setVisibility(View.GONE);
            }
            if (animView != null) {
                animView.setVisibility(View.GONE);
            }

            if (typeArray.length() > 0) {
                typeLayout1.setVisibility(View.VISIBLE);
                typeLayout2.setVisibility(View.VISIBLE);
            } else {
                // With an empty array the next page is opened and finish() removes this screen
                // instead of leaving it with no entries.
                Navigator.openPage(this, "");
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either of these two result codes closes the screen; any other code leaves it open.
        if (resultCode == 214) {
            finish();
        } else if (resultCode == 213) {
            finish();
        }
    }
}
