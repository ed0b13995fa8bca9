package com.selbedor.mkapp.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import hxzt.AccountServer;
import hxzt.RateServer;

/** The shell's two stand-in servers, started once and named by the app's settings, and a wait. */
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
