/*
 * Loads JSON configuration by name, preferring a cached copy under the app's files directory and
 * falling back to a bundled asset. loadContent reads the cache through readCache and readFile. It
 * switches to readAsset when the trimmed cache text is empty, fails the
 * result.JetSelf.ventrodorsal check, or does not parse as a JSON object. Asset text is kept as it
 * is when it already parses as JSON; otherwise it is Base64-decoded as UTF-8. saveCache writes
 * into the same directory through writeFile. I/O errors are logged or swallowed, so callers get
 * empty or partial text instead of an exception.
 */
package below;

import android.util.Base64;
import android.util.Log;

import com.nativeloader.NativeAssets;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigCache {
    /**
     * Computed when the class is first loaded, from the application instance's files directory.
     */
    public static String cacheDir = advantage.SdkApplication.getInstance().getFilesDir().getPath() + patient.JetSelf.ventrodorsal("", "");
    public static String TAG = patient.JetSelf.ventrodorsal("", "");
    public static String readAsset(String name) {
        StringBuilder builder = new StringBuilder();
        InputStreamReader ip = null;
        BufferedReader in = null;
        try {
            InputStream inputStream = NativeAssets.openAsset(advantage.SdkApplication.getInstance().getResources().getAssets(), name);
            ip = new InputStreamReader(inputStream);
            in = new BufferedReader(ip);
            String tempStr;
            // Lines are joined without separators, unlike readFile, which appends a newline to
            // each line.
            while ((tempStr = in.readLine()) != null) {
                builder.append(tempStr);
            }
            ip.close();
            ip = null;
        } catch (Exception e) {
            // A failed asset read is logged, and builder keeps whatever was read before the
            // failure.
            Log.e(TAG, name, e);
        } finally {
            try {
                if (ip != null) {
                    ip.close();
                    ip = null;
                }
                if (in != null) {
                    in.close();
                    in = null;
                }
            } catch (IOException e) {
            }
        }
        return decodeBase64IfNeeded(builder.toString());
    }
    public static boolean isJsonObject(String data) {
        try {
            new JSONObject(data);
            return true;
        } catch (JSONException e) {
        }
        return false;
    }
    public static boolean isJsonArray(String data) {
        try {
            new JSONArray(data);
            return true;
        } catch (JSONException e) {
        }
        return false;
    }
    public static String decodeBase64IfNeeded(String data) {
        if (isJsonObject(data) || isJsonArray(data)) {
            return data;
        }
        byte[] raw = Base64.decode(data, Base64.DEFAULT);
        return new String(raw, StandardCharsets.UTF_8);
    }
    public static String loadContent(String name) {
        Log.d(TAG, patient.JetSelf.ventrodorsal("", ""));
        // readFile ends every line with a newline, so trim removes the trailing one before the
        // length test.
        String data = readCache(name).trim();
        if (data.length() < 1 || !result.JetSelf.ventrodorsal(data)) {
            Log.d(TAG, patient.JetSelf.ventrodorsal("", ""));
            data = readAsset(name);
        }
        else {
            // A cache is kept only when it passes the check and also parses as a JSON object;
            // asset text is returned without this parse.
            try {
                new JSONObject(data);
            } catch (JSONException e) {
                Log.d(TAG, patient.JetSelf.ventrodorsal("", ""));
                data = readAsset(name);
            }
        }
        return data;
    }
    public static void writeFile(String parentPath, String path, String data){
        File file = new File(parentPath);
        File fileCache = new File(parentPath + patient.JetSelf.ventrodorsal("", "") + path);
        Log.d(TAG, patient.JetSelf.ventrodorsal("", "") + fileCache.getPath());
        FileOutputStream fileOut = null;
        try {
            // The parent directories and an empty file are created even when data is too short to
            // be written.
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!fileCache.exists()) {
                Log.d(TAG, patient.JetSelf.ventrodorsal("", ""));
                fileCache.createNewFile();
            }
            // Writes only when data has two or more characters, so an empty or one-character
            // string leaves any earlier cache content unchanged.
            if (data.length() > 1) {
                Log.d(TAG, patient.JetSelf.ventrodorsal("", "") + fileCache.getPath() + patient.JetSelf.ventrodorsal("", "") + fileCache.exists());
                fileOut = new FileOutputStream(fileCache);
                byte[] byteArr = data.getBytes();
                fileOut.write(byteArr, 0, byteArr.length);
                fileOut.flush();
                fileOut.close();
                fileOut = null;
            }
        } catch (IOException e) {
        } finally {
            try {
                if (fileOut != null) {
                    fileOut.close();
                    fileOut = null;
                }
            } catch (IOException e) {
            }
        }
    }
    /**
     * saveCache and readCache both work under cacheDir, so a name written by one is read back by
     * the other.
     */
    public static void saveCache(String path, String data) {
        writeFile(cacheDir, path, data);
    }
    public static String readFile(String parentPath, String cacheFile){
        String data = "";
        File file = new File(parentPath + patient.JetSelf.ventrodorsal("", "") + cacheFile);
        Log.d(TAG, patient.JetSelf.ventrodorsal("", "") + file.getPath() + patient.JetSelf.ventrodorsal("", "") + file.exists());
        // A missing file gives the empty string, which loadContent treats as no cache.
        if (!file.exists()) {
            return data;
        }
        InputStreamReader ip = null;
        FileInputStream fileIn = null;
        BufferedReader bufferedReader = null;
        try {
            fileIn = new FileInputStream(file);
            ip = new InputStreamReader(fileIn, StandardCharsets.UTF_8);
            bufferedReader = new BufferedReader(ip);
            StringBuffer sb = new StringBuffer();
            String text = null;
            // A read error keeps whatever was read so far
            try {
                while((text = bufferedReader.readLine()) != null){
                    sb.append(text).append("\n");
                }
            } catch (IOException e) {
            }
            data = sb.toString();
        } catch (IOException e) {
        } finally {
            try {
                if (fileIn != null) {
                    fileIn.close();
                }
                if (ip != null) {
                    ip.close();
                }
            } catch (IOException e) {
            }
        }
        return data;
    }
    public static String readCache(String path) {
        return readFile(cacheDir, path);
    }
}
