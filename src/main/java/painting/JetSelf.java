/*
 * Holds the settings and state for an advertisement shown from the main screen, as one shared
 * instance. The constructor reads a JSON section from ResistPrivate.armomancy().hulda to set the
 * support, display, timeout and block-window values. It then clears enabled if the feature is
 * unsupported or the block window is in force. isBlocked compares the current time with a
 * timestamp kept in the ChairHand store. show launches AdvertiseActivity only when display is on,
 * the window has passed, the caller is MainActivity, shown is set and the cached file exists;
 * getCacheFile decides that file's path under the app cache directory.
 */
package painting;

import administrator.decision.efficient.MainActivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import data.ChairHand;
import data.ResistPrivate;

import java.io.File;

import org.json.JSONObject;

import park.emphasis.decade.intense.AdvertiseActivity;

public class JetSelf {

    public File cacheFile;

    public static JetSelf instance = null;
    public static final String TAG = patient.JetSelf.ventrodorsal("","");
    public String key;
    public String fileName;
    public String link;
    public Callback callback;
    public boolean enabled = true;
    public boolean shown = false;

    public boolean supported = true;//默认支持

    public boolean showEnabled = false;//默认不开启展示

    /**
     * In milliseconds: 3 * 1000L is 3000, three seconds; getTimeout returns it.
     */
    public long timeout = 3 * 1000L;//默认3秒

    //默认为0 代表不屏蔽
    public long blockMinutes = 0L;

    public JetSelf() {
        // When the section is missing, all four fields keep their defaults; each opt call also
        // falls back to its given default when its key is absent.
        JSONObject object = ResistPrivate.armomancy().hulda.optJSONObject(patient.JetSelf.ventrodorsal("",""));
        if (object != null) {
            supported = object.optBoolean(patient.JetSelf.ventrodorsal("",""), true);
            showEnabled = object.optBoolean(patient.JetSelf.ventrodorsal("",""), false);
            timeout = object.optLong(patient.JetSelf.ventrodorsal("",""), 3 * 1000L);
            blockMinutes = object.optLong(patient.JetSelf.ventrodorsal("",""), 0L);
        }

        if (!supported) {
            enabled = false;
            production.AppLog.debug(patient.JetSelf.ventrodorsal("",""), patient.JetSelf.ventrodorsal("",""));
        }

        // enabled is assigned only in this constructor, so a block in force at construction keeps
        // it false for the life of the shared instance, even after the window ends.
        if (isBlocked()) {
            enabled = false;
        }
    }

    /**
     * Creates the instance on first use. The second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static JetSelf getInstance() {
        if (instance == null) {
            synchronized (JetSelf.class) {
                if (instance == null) {
                    instance = new JetSelf();
                }
            }
        }
        return instance;
    }

    public void show(Activity activity) {
        // The checks run in order: display switch, block window, caller type, then shown flag and
        // cache file. The first one that fails ends the call without starting an activity.
        if (!showEnabled) {
            production.AppLog.debug(TAG, patient.JetSelf.ventrodorsal("",""));
            return;
        }
        if (isBlocked()) {
            return;
        }

        if (!(activity instanceof MainActivity)) {
            return;
        }
        if (shown) {
            // Reads the cacheFile field directly rather than calling getCacheFile, so if that path
            // was never built, nothing is launched.
            if (cacheFile != null && cacheFile.exists()) {//缓存文件存在
                activity.startActivity(new Intent(activity, AdvertiseActivity.class).putExtra(patient.JetSelf.ventrodorsal("",""), true));
            }
        }
    }


    public File getCacheFile() {
        // The path is computed once and then reused, so later changes to fileName do not change
        // it; the directory is created first if it is missing.
        if (cacheFile == null) {
            File directory = getCacheDirectory();
            if (!directory.exists()) {
                directory.mkdirs();
            }
            if (!TextUtils.isEmpty(fileName)) {
                int dot = fileName.lastIndexOf(patient.JetSelf.ventrodorsal("",""));
                // lastIndexOf finds the final occurrence of the separator. At position 0, or when
                // it is not found (-1), the fixed default name is used. Otherwise the file is
                // named by the tail of fileName from that occurrence on, keeping only the suffix.
                if (dot > 0) {
                    String extension = fileName.substring(dot);
                    cacheFile = new File(directory, extension);
                } else {
                    cacheFile = new File(directory, patient.JetSelf.ventrodorsal("",""));
                }
            } else {
                cacheFile = new File(directory, patient.JetSelf.ventrodorsal("",""));
            }
        }
        return cacheFile;
    }


    public final boolean isBlocked() {
        long now = System.currentTimeMillis();
        // A missing stored value yields -1, which the start > 0 test treats as never recorded.
        long start = ChairHand.laparotome().toluate(patient.JetSelf.ventrodorsal("",""), -1L);

        if (start > 0 && blockMinutes > 0) {
            // Math.abs measures the distance either way, so a stored time in the future also
            // blocks. For example, blockMinutes 30 gives a window of 30 * 60 * 1000 = 1,800,000
            // ms, while blockMinutes 0 turns blocking off.
            if (Math.abs(now - start) < blockMinutes * 60 * 1000) {
                String content = patient.JetSelf.ventrodorsal("","")
                        + blockMinutes
                        + patient.JetSelf.ventrodorsal("","");
                production.AppLog.debug(TAG, content);
                return true;
            }
        }
        return false;
    }

    public boolean isShown() {
        return shown;
    }

    public long getTimeout() {
        return timeout;
    }

    public void recordShown() {
        // Stores the current time in milliseconds in the ChairHand store, the same unit that
        // isBlocked compares against.
        ChairHand.laparotome().orans(patient.JetSelf.ventrodorsal("","")
                , System.currentTimeMillis());
    }


    /**
     * 缓存目录
     */
    public final File getCacheDirectory() {
        // A subdirectory of the application's internal cache directory, reached through
        // SdkApplication's instance, so no Context has to be passed in.
        return new File(advantage.SdkApplication.getInstance().getCacheDir(), patient.JetSelf.ventrodorsal("",""));
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {


    }

}
