/*
 * Forwards ad requests (load and show for splash, banner and interstitial ads) and lifecycle calls
 * (pause, resume, destroy, clear) to one pluggable Listener held by a shared instance. Callers
 * take the shared object from getInstance, assign listener, then call the methods. Each method
 * checks the listener first, so with no listener set every call silently does nothing.
 */
package anger;

import android.app.Activity;

public class AdController {

    /**
     * Public and mutable. Null means every forwarding method below is skipped, and replacing it
     * redirects all later calls.
     */
    public Listener listener;

    /**
     * Created eagerly but not final, so any code can reassign or null it. Setting it to null drops
     * the current listener.
     */
    public static AdController instance = new AdController();

    /**
     * The null branch runs only after instance has been nulled. The method is not synchronized, so
     * concurrent first calls could each create a separate object.
     */
    public static AdController getInstance() {
        if (instance == null) {
            instance = new AdController();
        }
        return instance;
    }

    public void loadSplash(Activity context) {
        if (listener != null) {
            listener.loadSplash(context);
        }
    }

    public void loadBanner(Activity context) {
        if (listener != null) {
            listener.loadBanner(context);
        }
    }

    public void showBanner(Activity context) {
        if (listener != null) {
            listener.showBanner(context);
        }
    }

    public void loadInterstitial(Activity context) {
        if (listener != null) {
            listener.loadInterstitial(context);
        }
    }

    public void showInterstitial(Activity context) {
        if (listener != null) {
            listener.showInterstitial(context);
        }
    }


    public void pause() {
        if (listener != null) {
            listener.pause();
        }
    }

    public void resume() {
        if (listener != null) {
            listener.resume();
        }
    }

    public void destroy() {
        if (listener != null) {
            listener.destroy();
        }
    }

    public void clear() {
        if (listener != null) {
            listener.clear();
        }
    }

    /**
     * Each method mirrors one AdController method of the same name. The Activity passed in is the
     * one the caller gave AdController.
     */
    public interface Listener {
        void showInterstitial(Activity context);

        void showBanner(Activity context);

        void pause();

        void resume();

        void destroy();

        void clear();

        void loadSplash(Activity context);

        void loadInterstitial(Activity context);

        void loadBanner(Activity context);
    }


    /**
     * Both keys are computed once, when the class initializes, through
     * patient.StringDecoder.decode.
     */
    public static final String APP_KEY = patient.StringDecoder.decode("", "");

    public static final String UNIT_KEY = patient.StringDecoder.decode("", "");

}
