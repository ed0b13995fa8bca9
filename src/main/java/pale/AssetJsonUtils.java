/*
 * Reads a text file bundled in the app's assets, joins its lines, and returns the text unchanged
 * when it parses as a JSON object or array, or Base64-decodes it to UTF-8 otherwise. readAssetList
 * builds on readAsset: it trims the text, checks its bracket shape with SpinWell.munich and hands
 * the parsed JSON array to operating.NuclearGreatest.imprudent together with a new
 * operating.WishMoral. The JSON tests parse the whole string, so an asset is parsed more than once
 * on its way to a list.
 */
package pale;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 对应assets下的json文件工具类
 */
public class AssetJsonUtils {
    /**
     * cacheDir is computed when the class loads, from the application instance's files directory,
     * so that instance must exist before this class is first touched.
     */
    public static String TAG="CacheUtils";
    //缓存文件夹的路径
    public static String cacheDir = advantage.SdkApplication.getInstance().getFilesDir().getPath() + "/cache";

    //读取asset下的文件内容并返回
    public static String readAsset(String fileName) {
        // Returns the asset text after decodeIfBase64, so Base64 content comes back already decoded.
        StringBuilder content = new StringBuilder();
        InputStreamReader reader=null;
        BufferedReader bufReader=null;
        try {
            reader = new InputStreamReader(advantage.SdkApplication.getInstance().getResources().getAssets().open(fileName));
            bufReader = new BufferedReader(reader);
            String line = null;
            // Lines are appended with no separator, so line breaks vanish; JSON and Base64 text
            // read the same without them.
            while((line = bufReader.readLine()) != null){
                content.append(line);
            }
            reader.close();
            // Nulling reader stops the finally block from closing it a second time; closing
            // bufReader again there has no effect on an already closed BufferedReader.
            reader=null;
            bufReader.close();
            return decodeIfBase64(content.toString());
        } catch (Exception e) {
            Log.e(TAG, "read asset failed: " + fileName, e);
        } finally {
            if (reader!=null){
                try {
                    reader.close();
                }catch (IOException e){
                }
            }
            if (bufReader!=null){
                try {
                    bufReader.close();
                }catch (IOException e){
                }
            }
        }
        // Reached only after an exception; content then holds whatever lines were read before the
        // failure, possibly none.
        return decodeIfBase64(content.toString());
    }
    public static operating.WishMoral readAssetList(String fileName){
        String jsonStr=readAsset(fileName).trim();
        Log.d(TAG, "jsonStr::" + jsonStr);
        operating.WishMoral moral=new operating.WishMoral();
        // Text that does not start and end with matching braces or brackets is not parsed, and the
        // empty list comes back.
        if (SpinWell.munich(jsonStr)){
            try {

                    operating.NuclearGreatest.imprudent(moral,new JSONArray(jsonStr));

            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        // Never null: on a shape mismatch or a JSONException the caller gets the empty list.
        return moral;
    }
    /**
     * 如果内容是Base64，先解码
     */
    public static String decodeIfBase64(String content) {
        // The object test runs first, so "[1,2]" fails it and passes the array test; only text
        // that is neither goes to the Base64 decoder.
        if (isJsonObject(content) || isJsonArray(content)) {
            // 已经是JSON，直接返回
            return content;
        } else {
            byte[] decoded = Base64.decode(content, Base64.DEFAULT);
            return new String(decoded, StandardCharsets.UTF_8);
        }
    }

    public static boolean isJsonArray(String value) {
        try {
            new JSONArray(value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * 判断字符串是否是合法JSON对象
     */
    public static boolean isJsonObject(String value) {
        try {
            new JSONObject(value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
