/*
 * Finds the app's distribution channel and campaign parameters. getChannelFromApk opens the
 * installed APK as a zip and returns the text after the first underscore of the first entry whose
 * name begins with META-INF/ plus the key. getChannel uses the key cztchannel and falls back to
 * umeng. parseChannelData splits an &-separated key=value string into the static utm fields and
 * appId, which toString renders for logging.
 */
package pale;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NuclearGreatest {
    
    /**
     * Static, so a parse through any instance changes the values that every instance reports;
     * appId starts as "10" until a string supplies app_id.
     */
    public static String utmSource = "";
    public static String utmMedium = "";
    public static String utmContent = "";
    public static String utmTerm = "";
    public static String utmCampaign = "";
    public static String appId = "10";

    /**
     * 渠道类型
     * 
     * @param context
     * @return 渠道值，未找到时为 umeng
     */
    public String getChannel(Context context) {
        String channel = "";
        // An empty result, from a missing entry or one without a suffix, falls through to the
        // fixed "umeng".
        channel = getChannelFromApk(context, "cztchannel");
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        return "umeng";
    }

    @Override
    public String toString() {
        String channel = "utm_source = " +utmSource;
        channel += "  "+"utm_medium = " +utmMedium;
        channel += "  "+"utm_campaign = " +utmCampaign;
        channel += "  "+"utm_content = " +utmContent;
        channel += "  "+"utm_term = " +utmTerm;
        channel += "  "+"app_id = " +appId;
        return channel;
        
    }

    /**
     * 从apk包中获取渠道值
     * 
     * @param context
     * @param channelKey 渠道key
     * @return
     */
    public static String getChannelFromApk(Context context,
            String channelKey) {
        // sourceDir is the path of the installed base APK file, which is a zip archive.
        String sourceDir = context.getApplicationInfo().sourceDir;
        Log.d("cztchannel", "sourceDir = " + sourceDir);
        String key = "META-INF/" + channelKey;
        Log.d("cztchannel", "sourceDir key = " + sourceDir);
        String ret = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            // Entries are scanned in archive order and the first name starting with the key wins;
            // when nothing matches, ret stays empty.
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(key)) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            // A failure opening or reading the archive gives the empty result. The finally block
            // closes the file on every path and ignores errors on close.
            ret = "";
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {

                }
            }
        }
        // Example: entry META-INF/cztchannel_abc_x splits into [META-INF/cztchannel, abc, x], and
        // skipping the first part and its underscore gives "abc_x". With no underscore, or only a
        // trailing one (trailing empty parts are dropped), the array has one element and "" is
        // returned.
        String[] split = ret.split("_");

        if (split != null && split.length >= 2) {
            return ret.substring(split[0].length() + 1);
        } else {
            return "";
        }
    }
    
    public void parseChannelData(String data) {
    	Log.i("ChannelUtil", "ChannelUtil data =" + data);
        try {
            // A string without & is left unparsed and the fields keep their values. Otherwise the
            // first segment becomes utmCampaign whatever it holds, and a later utm_campaign pair
            // replaces it: "x&utm_source=a&utm_term=b" gives campaign x, source a and term b.
            if (data.contains("&")) {
                String[] split = data.split("&");
                utmCampaign = split[0];
                for (int i = 0; i < split.length; i++) {
                    // Only the text up to a second = is kept, so utm_content=a=b stores "a". A
                    // segment like utm_source= splits into one part, so index 1 throws and the
                    // catch below ends parsing; fields set from earlier segments keep their
                    // values.
                    if(split[i].contains("=")){
                        if(split[i].split("=")[0].equals("utm_source")){
                            if(split[i].split("=")[1] !=null){
                                utmSource = split[i].split("=")[1];
                            }else{
                                utmSource = "";
                            }
                        }
                        if(split[i].split("=")[0].equals("utm_medium")){
                            if(split[i].split("=")[1] !=null){
                                utmMedium = split[i].split("=")[1];
                            }else{
                                utmMedium = "";
                            }
                        }
                        if(split[i].split("=")[0].equals("utm_campaign")){
                            if(split[i].split("=")[1] !=null){
                                utmCampaign = split[i].split("=")[1];
                            }else{
                                utmCampaign = "";
                            }
                        }
                        if(split[i].split("=")[0].equals("utm_content")){
                            if(split[i].split("=")[1] !=null){
                                utmContent = split[i].split("=")[1];
                            }else{
                                utmContent = "";
                            }
                        }
                        if(split[i].split("=")[0].equals("utm_term")){
                            if(split[i].split("=")[1] !=null){
                                utmTerm = split[i].split("=")[1];
                            }else{
                                utmTerm = "";
                            }
                        }
                        if(split[i].split("=")[0].equals("app_id")){
                            if(split[i].split("=")[1] !=null){
                                appId = split[i].split("=")[1];
                            }else{
                                appId = "";
                            }
                        }
                    }
                }
            }
            // Logs the values after parsing, as rendered by toString.
            Log.i("ChannelUtil", "ChannelUtil data2 =" + toString());
        } catch (Exception e) {
            // Any exception is logged and swallowed; fields assigned before it keep their new
            // values.
            Log.d("cztchannel", "getChannelInfo()==e" + e.getMessage());
        }
    }
}
