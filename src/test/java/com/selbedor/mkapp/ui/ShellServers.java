package com.selbedor.mkapp.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selbedor.mkapp.ui.activity.HXZTMainActivity;
import com.selbedor.mkapp.ui.activity.HXZTRegisterActivity;
import com.selbedor.mktapp.R;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import hxzt.AccountServer;
import hxzt.RateServer;

import org.robolectric.Robolectric;

/** The shell's two stand-in servers, started once and named by the app's settings, a wait, and steps several tests take. */
final class ShellServers {

    static final RateServer RATES;
    static final AccountServer ACCOUNTS;

    static {
        try {
            RATES = new RateServer();
            ACCOUNTS = new AccountServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("hxzt.rate.url", RATES.url());
        System.setProperty("hxzt.api.url", ACCOUNTS.baseUrl());
    }

    private ShellServers() {
    }

    /** A fresh start: the app's stores are singletons that would outlive the test's application. */
    static void freshStores() {
        pale.MapActivist.instance = null;
        pale.WishMoral.helix = null;
        operating.NuclearGreatest.lastClickTime = 0;
    }

    /** Points the account calls at the stand-in (the setting is read again on refresh). */
    static void useAccounts() {
        data.ServerConfig.getInstance().refresh();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Registers phone through the register screen, with the code the stand-in sent. */
    static HXZTRegisterActivity register(String phone, String password) {
        HXZTRegisterActivity register = Robolectric.buildActivity(HXZTRegisterActivity.class).setup().get();
        type(register, R.id.register_phone, phone);
        register.findViewById(R.id.register_send_code).performClick();
        waitFor(() -> ACCOUNTS.codeFor(phone) != null);
        type(register, R.id.register_code, ACCOUNTS.codeFor(phone));
        type(register, R.id.register_password, password);
        register.findViewById(R.id.register_submit).performClick();
        waitFor(register::isFinishing);
        return register;
    }

    /** Lays the list out so that its rows exist, and taps the row at position. */
    static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the main screen's mine tab by its tab. */
    static nervous.ResistPrivate mineTab(HXZTMainActivity main) {
        tapRow((RecyclerView) ((ViewGroup) main.findViewById(R.id.bottom_tab_navigation)).getChildAt(0), 3);
        shadowOf(Looper.getMainLooper()).idle();
        return (nervous.ResistPrivate) main.getSupportFragmentManager().findFragmentByTag("mine");
    }

    /** Runs the main looper until done holds (network replies arrive from other threads). */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
