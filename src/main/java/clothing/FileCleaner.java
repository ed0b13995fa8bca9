/*
 * Deletes date-named files that are more than three days old under an app-private directory, on a
 * background thread. The single shared instance gets its paths from init, which joins decoded
 * names onto the context's files directory and then queues one recursive sweep of dirPath on a
 * single-thread executor. The sweep walks nested directories and deletes each file whose name, cut
 * at a decoded marker, parses with a decoded date pattern to a moment before the cutoff. Names
 * that fail to parse are kept. The path fields stay null until init has run, so getDirPath and
 * deleteStatusFile depend on it.
 */
package clothing;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import patient.StringDecoder;

/**
 * 清理过期文件
 */
public class FileCleaner {
    public static final String TAG = StringDecoder.decode("", "");
    public String dirPath;
    public String cachePath;
    public String logDirPath;
    public String basePath;
    public static final FileCleaner INSTANCE = new FileCleaner();
    public Context context;
    /**
     * One worker thread, so sweeps queued by repeated init calls run one after another, never at
     * the same time.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public static FileCleaner getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        dirPath = context.getFilesDir().getAbsolutePath() + File.separator +
                StringDecoder.decode("", "");
        cachePath = context.getFilesDir().getAbsolutePath() + File.separator +
                StringDecoder.decode("", "")
                + File.separator + StringDecoder.decode("", "");
        logDirPath = context.getFilesDir().getAbsolutePath() + File.separator +
                StringDecoder.decode("", "")
                + File.separator + StringDecoder.decode("", "");
        basePath = context.getFilesDir().getAbsolutePath() + File.separator;
        // The directory walk runs off the caller's thread, so init returns before any file is
        // checked or deleted.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                FileCleaner cleaner = FileCleaner.this;
                cleanInBackground(cleaner, cleaner.dirPath);
            }
        });
    }

    public void deleteStatusFile() {
        File file = new File(getStatusPath());
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 后台任务调用的清理入口
     */
    public static void cleanInBackground(FileCleaner cleaner, String dirPath) {
        cleaner.cleanDirectory(dirPath);
    }

    /**
     * 递归清理过期文件
     */
    public final void cleanDirectory(String basePath) {
        File[] files;
        File base = new File(basePath);
        if (base.isDirectory()) {
            files = base.listFiles();
            // Only files are deleted; directories, including ones left empty, stay in place while
            // the walk recurses into them.
            for (File childFile : files) {
                if (childFile.isDirectory()) {
                    cleanDirectory(childFile.getAbsolutePath());
                } else if (isExpired(trimSuffix(childFile.getName()))) {
                    childFile.delete();
                    Log.d(TAG, StringDecoder.decode("", "") +
                            childFile.getAbsolutePath());
                }
            }
        }
    }

    /**
     * 去掉通用后缀
     */
    public final String trimSuffix(String name) {
        // Cuts the name at the first occurrence of the marker, so for a name "A" + marker + "B"
        // only "A" is parsed; a name without the marker is returned whole.
        int index = name.indexOf(StringDecoder.decode("", ""));
        return index < 0 ? name : name.substring(0, index);
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getStatusPath() {
        return basePath + File.separator + StringDecoder.decode("", "");
    }

    /**
     * The cutoff is recomputed on every call as the current time minus three calendar days, time
     * of day included. For example, a check at 10:00 on day 10 gives a cutoff of 10:00 on day 7. A
     * name that parses to midnight on day 7 falls before it and is expired, but day 8 is not. The
     * comparison is strict, so a date exactly at the cutoff is kept.
     */
    public synchronized boolean isExpired(String date) {
        boolean result = false;

        Calendar calendar = Calendar.getInstance();
        //早于三天前的文件视为过期
        calendar.add(Calendar.DATE, -3);

        Date overDate = calendar.getTime();
        try {
            // A ParseException leaves result false, so files whose names do not parse are never
            // deleted.
            result = createDateFormat().parse(date).before(overDate);
        } catch (ParseException e) {
        }
        return result;
    }

    public final SimpleDateFormat createDateFormat() {
        // Each call builds a new formatter, so callers never share formatter state.
        return new SimpleDateFormat(StringDecoder.decode("", ""));
    }
}
