/*
 * Shows an analysis detail screen for the chart type taken from the intent, with its labels and
 * texts themed for night or day. loadData requests the detail; a usable response goes to
 * showContent, which fills the texts and may reveal a countdown, and any failure goes to
 * showError. A stream subscribed in initEvents retries through errorClick, but only while the
 * error layout is visible. Clicking the error layout does the same, and errorClick proceeds only
 * for a logged-in session. Views must be bound in initViews before any of this runs.
 */
package collective.marry.adjust.horse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import advantage.Res;
import approximately.ChartRequest;
import atmosphere.ValueConsumer;
import comprehensive.ChartResponse;

import data.ByMexican;
import data.ChairHand;
import data.SilentGate;

import gradually.Http;

import hyh.ph.bn.R;

import management.mouse.professional.lack.DressFifteen;
import management.sister.mountain.lawyer.BitDangerous;

import medical.ChartDetail;
import patient.StringDecoder;
import previous.AppSchedulers;

import propose.islamic.criticism.nor.WakeFuture;

import quietly.JetSelf;
import shoulder.Theme;
import spiritual.Util;

import stroke.PrimaryPan;

import terrorist.Session;

public class CognitiveExhibitionActivity extends sake.BaseActivity {
    /**
     * Title views (pointView and so on) and their matching ...ContentView fields are colored
     * separately by applyTheme; only the content views receive loaded text.
     */
    public ImageView defaultImage, iconView;
    public LinearLayout contentLayout;
    public TextView pointView, commentView, comment2View, trendView, supportView, resistanceView;
    public TextView pointContentView, commentContentView, comment2ContentView, trendContentView, supportContentView, resistanceContentView;
    /**
     * Set from JetSelf.shammy in initViews and again by applyTheme; showContent reads it to choose
     * which icon URL to load.
     */
    public boolean nightMode;
    /**
     * First item of the last successful response, null until one arrives.
     */
    public ChartDetail detail;
    public DressFifteen netErrorView;
    public WakeFuture countDownView;
    public BitDangerous animView;
    /**
     * Passed to ChartRequest.load; it stays 0 when there is no intent or the extra is missing.
     */
    public int chartType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chart4_analysis_detail;
    }


    @Override
    public void initViews() {
        if (getIntent() != null) {
            chartType = getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
        }

        contentLayout = findViewById(R.id.content_layout);
        iconView = findViewById(R.id.image_icon);
        defaultImage = findViewById(R.id.image_default);
        pointView = findViewById(R.id.tv_point);
        commentView = findViewById(R.id.tv_comment);
        comment2View = findViewById(R.id.tv_comment2);
        trendView = findViewById(R.id.tv_trend);
        supportView = findViewById(R.id.tv_support);
        resistanceView = findViewById(R.id.tv_resistance);

        pointContentView = findViewById(R.id.tv_point_content);
        commentContentView = findViewById(R.id.tv_comment_content);
        comment2ContentView = findViewById(R.id.tv_comment2_content);
        trendContentView = findViewById(R.id.tv_trend_content);
        supportContentView = findViewById(R.id.tv_support_content);
        resistanceContentView = findViewById(R.id.tv_resistance_content);

        animView = findViewById(R.id.anim_view);
        netErrorView = findViewById(R.id.net_error_layout);
        countDownView=findViewById(R.id.count_down_layout);

        netErrorView.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorClick(v);

            }
        });

        header.setAppTitle(Res.text(R.string.chart_tab_analysis));

        nightMode = JetSelf.shammy;
        ViewGroup.LayoutParams iconParams = iconView.getLayoutParams();
        // The icon spans the screen width and keeps a 738:500 shape. For example, a width of 1080
        // gives a height of 1080 / 738 * 500 = 731.7, which is truncated to 731.
        float width = PrimaryPan.screen().widthOf(context);
        iconParams.width = (int) width;
        iconParams.height = (int) (width / 738.f * 500);
        // Runs after nightMode is read, so the first render already uses the current theme.
        applyTheme(nightMode);
    }

    @Override
    public void initEvents() {
        // The subscription is handed to track. The event itself is ignored: it only triggers a
        // retry if the error layout is showing, so content already on screen is not reloaded.
        track(Http.instance().get(StringDecoder.decode("", ""), Bundle.class)
                .subscribeOn(AppSchedulers.io())
                .subscribe(new ValueConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        if (netErrorView != null && netErrorView.getVisibility() == View.VISIBLE) {
                            errorClick(netErrorView);
                        }
                    }
                }));
    }


    @Override
    public void onClick(View view) {

    }

    public void errorClick(View view) {
        // A logged-out session leaves the error layout as it is and sends no request.
        if (!Session.isLogin()) {
            return;
        }

        if (netErrorView != null) {
            // Hides content and error and shows the loading animation before the request, so the
            // user sees progress until showContent or showError swaps the views again.
            contentLayout.setVisibility(View.GONE);
            netErrorView.setVisibility(View.GONE);
            animView.setVisibility(View.VISIBLE);
        }
        loadData();
    }


    @Override
    public void initData() {
        loadData();
    }

    public final void loadData() {
        new ChartRequest().load(this, chartType, new ByMexican() {
            @Override
            public void onSuccess(Object o) {
                // The try covers the cast and everything showContent does, so an exception thrown
                // while filling the views also ends in showError instead of escaping the callback.
                try {
                    ChartResponse result = (ChartResponse) o;
                    if (result != null) {
                        // Only the first item of the response is used.
                        detail = result.getItem(0);
                        showContent();
                    } else {
                        showError();
                    }
                } catch (Exception e) {
                    showError();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                showError();
            }
        });
    }


    public final void showContent() {
        if (detail != null) {
            String iconUrl = detail.getText(StringDecoder.decode("", ""));
            // In night mode the URL under a second key replaces the day URL. When the chosen URL
            // is empty, no image is loaded and iconView keeps whatever it showed before.
            if (nightMode) {
                iconUrl = detail.getText(StringDecoder.decode("", ""));
            }
            if (!TextUtils.isEmpty(iconUrl)) {
                Glide.with(context).load(iconUrl).into(iconView);
            }

            pointContentView.setText(detail.getText(StringDecoder.decode("", "")));
            commentContentView.setText(detail.getText(StringDecoder.decode("", "")));
            comment2ContentView.setText(detail.getText(StringDecoder.decode("", "")));
            trendContentView.setText(detail.getText(StringDecoder.decode("", "")));

            String support = detail.getText(StringDecoder.decode("", ""));
            String resistance = detail.getText(StringDecoder.decode("", ""));
            // A non-empty value has each occurrence of the decoded separator turned into a line
            // break, so every part shows on its own line; an empty value is shown as empty.
            if (support.length() > 0) {
                if (support.contains(StringDecoder.decode("", ""))) {
                    support = support.replace(StringDecoder.decode("", ""), "\n");
                }
            } else {
                support = "";
            }
            supportContentView.setText(support);
            if (resistance.length() > 0) {
                if (resistance.contains(StringDecoder.decode("", ""))) {
                    resistance = resistance.replace(StringDecoder.decode("", ""), "\n");
                }
            } else {
                resistance = "";
            }
            resistanceContentView.setText(resistance);
        }
        // Runs even when detail is null, so the content layout becomes visible with whatever text
        // it already holds.
        contentLayout.setVisibility(View.VISIBLE);
        animView.setVisibility(View.GONE);
        netErrorView.setVisibility(View.GONE);

        updateCountDown();
    }

    /**
     * Shows the countdown only when it is not already visible, ChairHand reports order type 1,
     * simpleMode is off and the decoded string is non-empty. Once it is visible, later calls from
     * showContent do nothing, so it is set up once.
     */
    public final void updateCountDown() {
        if (countDownView != null) {
            if (countDownView.getVisibility() != View.VISIBLE) {
                if (ChairHand.instance().getOrderType() == 1) {
                    if (!ChairHand.instance().simpleMode) {
                        if (!Util.isEmpty(StringDecoder.decode("", ""))) {
                            countDownView.setVisibility(View.VISIBLE);
                            if (countDownView != null) {
                                countDownView.setVisibleView(true, StringDecoder.decode("", ""), 51);
                            }
                        }
                    }
                }
            }
        }
    }


    public final void showError() {
        animView.setVisibility(View.GONE);
        // Sets the message text from SilentGate before showing the error layout. The content
        // layout's visibility is left as it was.
        netErrorView.setTextValue2(SilentGate.instance().netErrorText);
        netErrorView.setVisibility(View.VISIBLE);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownView != null) {
            // Releases the countdown view when the screen is destroyed; this runs only if the view
            // was bound.
            countDownView.release();
        }
    }

    /**
     * Stores the flag first, because showContent reads nightMode when choosing the icon URL. It
     * then recolors the window, status bar, header, label and content texts, default image,
     * loading animation and error icon. Content texts use color_c in both modes. Labels use
     * color_e at night and color_b by day, and the backgrounds use color_night_bg or color_e.
     */
    public void applyTheme(boolean night) {
        nightMode = night;
        if (night) {
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.color_night_bg));
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_night_bg));

            header.title.setColorValue(Theme.current().nightColor, Theme.current().nightColor);
            header.titleText.setTextColor(getResources().getColor(R.color.color_e));

            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg));
            header.setBackgroundColor(getResources().getColor(R.color.color_night_bg));

            defaultImage.setBackgroundColor(getResources().getColor(R.color.color_c));
            defaultImage.setImageResource(R.mipmap.hy_chart_default_img_night);

            pointView.setTextColor(getResources().getColor(R.color.color_e));
            commentView.setTextColor(getResources().getColor(R.color.color_e));
            comment2View.setTextColor(getResources().getColor(R.color.color_e));
            trendView.setTextColor(getResources().getColor(R.color.color_e));
            supportView.setTextColor(getResources().getColor(R.color.color_e));
            resistanceView.setTextColor(getResources().getColor(R.color.color_e));

            pointContentView.setTextColor(getResources().getColor(R.color.color_c));
            commentContentView.setTextColor(getResources().getColor(R.color.color_c));
            comment2ContentView.setTextColor(getResources().getColor(R.color.color_c));
            trendContentView.setTextColor(getResources().getColor(R.color.color_c));
            supportContentView.setTextColor(getResources().getColor(R.color.color_c));
            resistanceContentView.setTextColor(getResources().getColor(R.color.color_c));

            animView.setImageSrc(R.mipmap.icon_anim_chart_analytics_des_night);
            // The icon drawable is placed in the top position of the compound drawables; the other
            // positions are set to none.
            netErrorView.icon.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ef_default_wifiweek2_drak, 0, 0);
        } else {
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.color_e));
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_e));

            header.title.setColorValue(Theme.current().dayColor, Theme.current().dayColor);
            header.titleText.setTextColor(getResources().getColor(R.color.color_b));

            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
            header.setBackgroundColor(getResources().getColor(R.color.color_e));

            defaultImage.setBackgroundColor(getResources().getColor(R.color.color_d));
            defaultImage.setImageResource(R.mipmap.hy_chart_default_img);

            pointView.setTextColor(getResources().getColor(R.color.color_b));
            commentView.setTextColor(getResources().getColor(R.color.color_b));
            comment2View.setTextColor(getResources().getColor(R.color.color_b));
            trendView.setTextColor(getResources().getColor(R.color.color_b));
            supportView.setTextColor(getResources().getColor(R.color.color_b));
            resistanceView.setTextColor(getResources().getColor(R.color.color_b));

            pointContentView.setTextColor(getResources().getColor(R.color.color_c));
            commentContentView.setTextColor(getResources().getColor(R.color.color_c));
            comment2ContentView.setTextColor(getResources().getColor(R.color.color_c));
            trendContentView.setTextColor(getResources().getColor(R.color.color_c));
            supportContentView.setTextColor(getResources().getColor(R.color.color_c));
            resistanceContentView.setTextColor(getResources().getColor(R.color.color_c));

            animView.setImageSrc(R.mipmap.icon_anim_chart_analytics_des);
            netErrorView.icon.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ef_default_wifiweek2, 0, 0);
        }
    }


}
