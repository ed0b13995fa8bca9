package accept;

import administrator.plant.rose.StatusResponse;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import captain.TaskExecutor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import data.PathProvider;
import data.RequestCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DataSyncTask {

    public String destDir;

    public String sourcePath;

    public String tempDir;

    public String remoteKey;

    public static final String DECODED_TEXT = patient.StringDecoder.decode("", "");

    public DataSyncTask(String dest, String source, String tempDir, String remoteKey) {
        this.destDir = dest;
        this.sourcePath = source;
        this.tempDir = tempDir;
        this.remoteKey = remoteKey;
    }

    public final void copyFromCache() {
        String cachePath = PathProvider.getInstance().getBasePath() + File.separator + patient.StringDecoder.decode("", "");
        File cache = new File(cachePath);
        if (!cache.exists()) {
            return;
        }
        if (cache.isDirectory()) {
            List<String> dateList = recentDates();
            File[] sources = cache.listFiles();
            for (int i = 0; i < sources.length; i++) {
                File item = sources[i];
                if (containsAnyDate(dateList, item.getName())) {
                    copyFile(item, new File(destDir + File.separator + item.getName()));
                }
            }
        }
    }

    public final List<String> recentDates() {
        List<String> result = new ArrayList<>();
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        SimpleDateFormat format = new SimpleDateFormat(patient.StringDecoder.decode("", ""));
        result.add(format.format(cal.getTime()));
        cal.add(Calendar.DATE, -1);
        result.add(format.format(cal.getTime()));
        cal.add(Calendar.DATE, -1);
        result.add(format.format(cal.getTime()));

        return result;
    }

    public final void copyFromTemp() {
        File temp = new File(tempDir);
        if (!temp.exists()) {
            return;
        }
        if (temp.isDirectory()) {
            List<String> dateList = lastThreeDates();
            File[] sources = temp.listFiles();
            for (int i = 0; i < sources.length; i++) {
                File item = sources[i];
                if (containsAnyDate(dateList, item.getName())) {
                    copyFile(item, new File(destDir + File.separator + item.getName()));
                }
            }
        }
    }

    public final void deleteSourceFile() {
        File file = new File(sourcePath);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    public final void copyFile(File source, File dest) {
        if (!source.exists()) {
            return;
        }
        if (!dest.exists()) {
            try {
                dest.createNewFile();
            } catch (IOException e) {
                return;
            }
        }

        BufferedSource in = null;
        BufferedSink out = null;
        try {
            in = Okio.buffer(Okio.source(source));
            out = Okio.buffer(Okio.sink(dest));
            out.writeAll(in);
            out.flush();
            out.close();
            in.close();
        } catch (IOException e) {
            // copy failures are ignored
        }
    }

    public final List<String> lastThreeDates() {
        List<String> result = new ArrayList<>();
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        SimpleDateFormat format = new SimpleDateFormat(patient.StringDecoder.decode("", ""));
        result.add(format.format(cal.getTime()));
        cal.add(Calendar.DATE, -1);
        result.add(format.format(cal.getTime()));
        cal.add(Calendar.DATE, -1);
        result.add(format.format(cal.getTime()));

        return result;
    }

    public final boolean sync() {
        copyFromCache();
        copyFromTemp();
        return shoe.ZipUtils.zipFile(destDir, sourcePath);
    }

    public final boolean containsAnyDate(List<String> dateList, String name) {
        for (int i = 0; i < dateList.size(); i++) {
            if (name.contains(dateList.get(i))) {
                return true;
            }
        }
        return false;
    }

    public void fetch(String push, Callback callback) {
        approximately.DataEngine dataEngine = new approximately.DataEngine();
        dataEngine.query(advantage.AppContext.get(), remoteKey, new RequestCallback() {

            @Override
            public void onSuccess(Object object) {
                if (object instanceof String) {
                    try {
                        String sobj = (String) object;
                        if (result.JsonUtils.isJson(sobj)) {
                            Gson gson = new GsonBuilder().create();
                            StatusResponse status = gson.fromJson(sobj, StatusResponse.class);
                            if (status.getStatus().equals(patient.StringDecoder.decode("", ""))) {
                                TaskExecutor.getInstance().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        clothing.CacheManager.getInstance().flush();
                                        syncOf(DataSyncTask.this);
                                        startDownload(DataSyncTask.this, push, callback);
                                    }
                                });
                            } else {
                                callback.onFailure();
                            }
                        } else {
                            callback.onFailure();
                        }
                    } catch (Exception e) {
                        callback.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(String code, String message) {
                callback.onFailure();
            }
        });
    }

    public final void download(String push, Callback callback) {
        File dest = toFile(sourcePath);
        approximately.DataEngine cdsDataEngine = new approximately.DataEngine();
        cdsDataEngine.transferFile(advantage.AppContext.get(), remoteKey, dest, new RequestCallback() {

            @Override
            public void onSuccess(Object object) {
                if (object instanceof String) {
                    try {
                        String sobj = (String) object;
                        Gson gson = new GsonBuilder().create();
                        devote.ResultResponse response = gson.fromJson(sobj, devote.ResultResponse.class);
                        if (response != null && response.getStatus() != null && response.getStatus().equals(patient.StringDecoder.decode("", ""))) {
                            removeSourceOf(DataSyncTask.this);
                            deleteDestinationOf(DataSyncTask.this);
                        } else {
                            removeSourceOf(DataSyncTask.this);
                        }
                        callback.onSuccess();
                    } catch (Exception e) {
                        callback.onFailure();
                    }

                }
            }

            @Override
            public void onFailure(String code, String message) {
                removeSourceOf(DataSyncTask.this);
                callback.onFailure();
            }

        });
    }

    public final File toFile(String path) {
        return new File(path);
    }

    public final void deleteDestination() {
        try {
            ability.FileUtils.deleteRecursively(new File(destDir));
        } catch (Exception e) {
            // deletion errors are ignored
        }
    }

    public interface Callback {
        void onSuccess();

        void onFailure();
    }

    public static void startDownload(DataSyncTask dataSyncTask, String push, Callback callback) {
        dataSyncTask.download(push, callback);
    }

    public static void deleteDestinationOf(DataSyncTask dataSyncTask) {
        dataSyncTask.deleteDestination();
    }

    public static void removeSourceOf(DataSyncTask dataSyncTask) {
        dataSyncTask.deleteSourceFile();
    }

    public static boolean syncOf(DataSyncTask dataSyncTask) {
        return dataSyncTask.sync();
    }
}
