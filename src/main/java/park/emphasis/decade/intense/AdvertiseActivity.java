/*
 * Shows a full-screen splash image with a transparent window background, taken from the JetSelf
 * singleton's cache file, plus a tappable skip label that counts down once per second on the
 * shared main handler. initData picks the flow: if the file is missing the screen closes at once;
 * otherwise it shows the image, records the display, binds the click and starts the countdown from
 * the configured timeout. Every exit path (countdown reaching zero, skip tap, image tap, destroy)
 * removes or clears countdownRunnable so no stale tick fires later. closeAd either just finishes
 * or routes onward through Navigator, depending on the launching intent's extras.
 */
package park.emphasis.decade.intense;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import advantage.AppGlobals;

import com.bumptech.glide.Glide;

import data.Navigator;

import hyh.ph.bn.R;

import java.io.File;
import java.util.Locale;

import park.numerous.tube.engineering.WebPageActivity;
import patient.StringDecoder;
import sake.BaseActivity;
import shoulder.ThemeManager;
import story.PhotoUtils;

public class AdvertiseActivity extends BaseActivity {
    public ImageView adImage;
    public TextView skipText;
    public final String placeholder = StringDecoder.decode("", "");
    /**
     * Holds the tick that is currently posted to the main handler, or null when none is pending;
     * any early exit must remove it so startCountdown cannot run after the screen is gone.
     */
    public Runnable countdownRunnable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertise;
    }

    @Override
    public void initView() {
        adImage = findViewById(R.id.iv_ad);
        skipText = findViewById(R.id.tv_skip);
        // The pending tick is cancelled before closing; otherwise it could still reach zero later
        // and call closeAd a second time.
        skipText.setOnClickListener(view -> {
            if (countdownRunnable != null) {
                AppGlobals.getInstance().getMainHandler().removeCallbacks(countdownRunnable);
            }
            closeAd();
        });
    }

    @Override
    public void initWindow() {
        super.initWindow();

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initData() {
        // A missing cache file skips the whole display and closes straight away through the else
        // branch.
        File myImage = painting.JetSelf.getInstance().getCacheFile();
        if (myImage.exists()) {
            // Names ending in either decoded suffix go through Glide; any other file is decoded to
            // a Bitmap and set on the view directly.
            if (myImage.getName().endsWith(StringDecoder.decode("", "")) || myImage.getName().endsWith(StringDecoder.decode("", ""))) {
                Glide.with(this).load(myImage).into(adImage);
            } else {
                Bitmap bitmap = PhotoUtils.decodeBitmap(myImage);
                adImage.setImageBitmap(bitmap);
            }
            painting.JetSelf.getInstance().recordShown();
            bindAdClick();
            // The timeout is in milliseconds and integer division truncates it, e.g. 3500 gives 3
            // seconds; anything under 1000 gives 0, so the label shows 0 and the screen closes
            // immediately.
            startCountdown((int) (painting.JetSelf.getInstance().getTimeout() / 1000));
        } else {
            closeAd();
        }
    }

    // Back is ignored while the ad is showing.
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback keeps the handler from re-entering startCountdown on a destroyed
        // activity.
        if (countdownRunnable != null) {
            AppGlobals.getInstance().getMainHandler().removeCallbacks(countdownRunnable);
            countdownRunnable = null;
        }
    }

    /**
     * Counts down by re-posting itself: each call shows the label, then schedules the next call
     * with seconds - 1 after 1000 ms. Starting from 3 it shows 3, 2, 1 and 0, then closeAd runs
     * about three seconds after the start.
     */
    public final void startCountdown(final int seconds) {
        skipText.setText(buildSkipLabel(seconds));
        if (seconds <= 0) {
            closeAd();
            return;
        }
        countdownRunnable = () -> startCountdown(seconds - 1);
        AppGlobals.getInstance().getMainHandler().postDelayed(countdownRunnable, 1000);
    }

    public final void closeAd() {
        countdownRunnable = null;
        // When this boolean extra is set, the activity only finishes and returns to whatever
        // launched it, without opening anything.
        if (getIntent().getBooleanExtra(StringDecoder.decode("", ""), false)) {
            finish();
            return;
        }
        // An int extra equal to 15 forwards all of the original extras to the next screen; every
        // other case opens the default target with 0.
        if (getIntent().getExtras() != null && getIntent().getIntExtra(StringDecoder.decode("", ""), 0) == 15) {
            Navigator.openWithExtras(this, StringDecoder.decode("", ""), getIntent().getExtras());
        } else {
            Navigator.open(this, StringDecoder.decode("", ""), 0);
        }
        finish();
    }

    public final CharSequence buildSkipLabel(int seconds) {
        String labelTemplate = AppGlobals.getResString(R.string.advertise_skip);
        SpannableStringBuilder builder = new SpannableStringBuilder(String.format(Locale.getDefault(), labelTemplate, seconds));
        int red = ThemeManager.getCurrent().accentColor;
        // Only the first characters get the accent colour and the 15dp size, as many as seconds
        // has digits (10 covers two). This matches the number only when the formatted template
        // starts with it. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        builder.setSpan(new ForegroundColorSpan(red), 0, String.valueOf(seconds).length(), 33);
        builder.setSpan(new AbsoluteSizeSpan(15, true), 0, String.valueOf(seconds).length(), 33);
        return builder;
    }

    public final void bindAdClick() {
        String secondary = painting.JetSelf.getInstance().key;
        String primary = painting.JetSelf.getInstance().link;
        // With no link the image gets no listener and stays unclickable; only the countdown or the
        // skip label can leave.
        if (TextUtils.isEmpty(primary)) {
            return;
        }
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countdownRunnable != null) {
                    AppGlobals.getInstance().getMainHandler().removeCallbacks(countdownRunnable);
                    countdownRunnable = null;
                }
                medical.Params jumpData = new medical.Params();
                jumpData.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                jumpData.putString(StringDecoder.decode("", ""), primary);
                jumpData.putString(StringDecoder.decode("", ""), secondary);
                jumpData.putBoolean(StringDecoder.decode("", ""), Boolean.TRUE);
                Intent intent = new Intent(AdvertiseActivity.this, WebPageActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), jumpData);
                intent.putExtra(StringDecoder.decode("", ""), getIntent().getBooleanExtra(StringDecoder.decode("", ""), false));
                intent.putExtra(StringDecoder.decode("", ""), true);
                // putExtras runs after the putExtra calls, so any original extra that shares a key
                // with one of them replaces the value set above.
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                // Finishing here leaves the web page in place of the splash instead of stacking on
                // top of it.
                finish();
            }
        });
    }
}
