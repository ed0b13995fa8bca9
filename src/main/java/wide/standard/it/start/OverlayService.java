/*
 * A service that shows or hides a QuoteFloatView overlay. Static start and stop check the static
 * running flag, which is true only while an overlay is shown, not just while the service exists;
 * created follows the service's own lifecycle. onCreate sets up foreground mode on Android O and
 * later, subscribes to a Boolean RxBus event, and applies a stored preference once. True shows the
 * overlay only when a tracked current activity exists and may draw overlays; otherwise a decoded
 * preference is set to false. False dismisses the overlay.
 */
package wide.standard.it.start;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.IBinder;

import advantage.AppContext;

import data.NotificationConfig;

import patient.Strings;

import pursue.Disposable;

import habit.QuoteFloatView;

import prime.seven.AbortionTransportationActivity;

import atmosphere.ValueConsumer;

import gradually.RxBus;

import previous.UiSchedulers;

import struggle.ActivityTracker;

import wealth.PreferenceStore;

public class OverlayService extends Service {

    public static final String CHANNEL_ID = Strings.decode("", "");
    public static boolean running = false;
    public static boolean created = false;
    public QuoteFloatView overlayWindow;
    public Disposable monitorSubscription;
    public Notification notification;

    /**
     * Exceptions from starting are caught and ignored, so the caller gets no signal when the start
     * fails.
     */
    public static void start(Context context) {
        if (!running) {
            Intent intent = new Intent(context, OverlayService.class);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Does nothing while running is false, for example when the service exists but its overlay is
     * hidden.
     */
    public static void stop(Context context) {
        if (running) {
            created = false;
            Intent intent = new Intent(context, OverlayService.class);
            context.stopService(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Dismisses any existing overlay first, so at most one QuoteFloatView from this service is on
     * screen.
     */
    public final void showOverlay() {
        if (overlayWindow != null) {
            overlayWindow.dismiss();
            overlayWindow = null;
        }
        overlayWindow = new QuoteFloatView(AppContext.context());
        overlayWindow.show();
    }

    /**
     * When no current activity is tracked, nothing happens: no overlay is shown and the preference
     * is left as it is.
     */
    public void checkOverlayAndShow() {
        Activity activity = ActivityTracker.instance().currentActivity();
        if (activity != null) {
            if (AbortionTransportationActivity.canDrawOverlays(activity)) {
                showOverlay();
                running = true;
            } else {
                PreferenceStore.getInstance().putBoolean(Strings.decode("", ""), false);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = (NotificationManager) AppContext.context()
                .getSystemService(Strings.decode("", ""));
        // A service started with startForegroundService must call startForeground promptly, so on
        // O and later a low-importance channel and a minimal notification with id 1 are created
        // here.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    NotificationConfig.channelName,
                    NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(
                    getApplicationContext(), CHANNEL_ID);
            notification = builder.build();
            startForeground(1, notification);
        }
        created = true;
        // The subscription is kept so onDestroy can dispose it.
        monitorSubscription = RxBus.getDefault()
                .onEventValue(Strings.decode("", ""), Boolean.class)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new ValueConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean visible) throws Exception {
                        if (visible) {
                            checkOverlayAndShow();
                        } else {
                            hideOverlay();
                        }
                    }
                });
        // Applies the stored flag once, treating a missing value as hidden.
        boolean visible = PreferenceStore.getInstance().getBoolean(Strings.decode("", ""), false);
        if (visible) {
            checkOverlayAndShow();
        } else {
            hideOverlay();
        }
    }

    /**
     * Clears both static flags after cleanup, so a later start call is not skipped because of
     * stale state.
     */
    @Override
    public void onDestroy() {
        if (overlayWindow != null) {
            overlayWindow.dismiss();
            overlayWindow = null;
        }
        if (monitorSubscription != null && !monitorSubscription.isDisposed()) {
            monitorSubscription.dispose();
        }
        running = false;
        created = false;
        super.onDestroy();
    }

    /**
     * Resets running even when no overlay existed, so a later start will not be skipped.
     */
    public void hideOverlay() {
        if (overlayWindow != null) {
            overlayWindow.dismiss();
            overlayWindow = null;
        }
        running = false;
    }
}
