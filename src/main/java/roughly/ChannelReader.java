/*
 * Reads channel data two ways and keeps results in static fields shared by every instance.
 * readEntryValue opens the installed APK as a zip and returns the text after the first separator
 * of the first entry whose name starts with a prefix plus the given match string. getChannel uses
 * that value and falls back to a string resource when it is empty. parse splits a text into
 * segments, reads key and value pairs from them into the six fields, and logs them through
 * toString.
 */
package roughly;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import advantage.ResHelper;
import hyh.ph.bn.R;
import patient.StringDecoder;
import production.LogUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * channel 载体
 */
public class ChannelReader {

    /**
     * Static, so every instance shares these values: parse overwrites them and toString reads
     * them; all start empty except sixthValue.
     */
    public static String firstValue = "";
    public static String secondValue = "";
    public static String thirdValue = "";
    public static String fourthValue = "";
    public static String fifthValue = "";
    public static String sixthValue = StringDecoder.decode("", "");

    /**
     * LOOKUP_KEY is the key that parse matches to fill fourthValue; ENTRY_MATCH is what getChannel
     * passes to readEntryValue as the entry-name filter.
     */
    public static final String LOOKUP_KEY = StringDecoder.decode("", "");
    public static final String ENTRY_MATCH = StringDecoder.decode("", "");

    // Returns the part after the first separator of the first APK entry whose name starts with the filter
    public static String readEntryValue(final Context context, final String matchStr) {
        String result = "";
        // sourceDir is the path of the installed APK file, which is opened below as a zip archive.
        String srcDir = context.getApplicationInfo().sourceDir;
        LogUtils.debug(StringDecoder.decode("", "") + srcDir);
        String filter = StringDecoder.decode("", "") + matchStr;
        ZipFile zipfile = null;
        LogUtils.debug(StringDecoder.decode("", "") + srcDir);
        try {
            // The scan stops at the first matching entry; if none matches or the archive cannot be
            // read, result stays empty.
            zipfile = new ZipFile(srcDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(filter)) {
                    result = entryName;
                    break;
                }
            }
        } catch (IOException e) {
        } finally {
            // Closing in finally releases the archive even when the scan throws; errors from close
            // are ignored.
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                }
            }
        }
        // split takes a regex. An empty result gives a single element, so "" is returned. Trailing
        // empty parts are dropped, so a name ending in separators also returns "". The +1 below
        // skips one character after split[0], so everything after the first separator is kept,
        // including any later separators.
        String[] split = result.split(StringDecoder.decode("", ""));
        if (split != null && split.length >= 2) {
            return result.substring(split[0].length() + 1);
        }
        return "";
    }

    public void parse(String champion) {
        Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + champion);
        try {
            // Without the separator nothing is assigned, and the fields keep their earlier values.
            // A null argument throws here and is caught below.
            if (champion.contains(StringDecoder.decode("", ""))) {
                String[] channels = champion.split(StringDecoder.decode("", ""));
                // The first segment becomes thirdValue by default; a later segment with the
                // matching key overrides it.
                thirdValue = channels[0];
                for (int i = 0; i < channels.length; i++) {
                    if (channels[i].contains(StringDecoder.decode("", ""))) {
                        // Each segment is split again at every access. A segment with nothing
                        // after its separator makes index 1 throw. That is caught below, and the
                        // loop stops with only the earlier assignments applied.
                        if (channels[i].split(StringDecoder.decode("", ""))[0].equals(StringDecoder.decode("", ""))) {
                            if (channels[i].split(StringDecoder.decode("", ""))[1] != null) {
                                firstValue = channels[i].split(StringDecoder.decode("", ""))[1];
                            } else {
                                firstValue = "";
                            }
                        }
                        if (channels[i].split(StringDecoder.decode("", ""))[0].equals(StringDecoder.decode("", ""))) {
                            if (channels[i].split(StringDecoder.decode("", ""))[1] != null) {
                                secondValue = channels[i].split(StringDecoder.decode("", ""))[1];
                            } else {
                                secondValue = "";
                            }
                        }
                        if (channels[i].split(StringDecoder.decode("", ""))[0].equals(StringDecoder.decode("", ""))) {
                            if (channels[i].split(StringDecoder.decode("", ""))[1] != null) {
                                thirdValue = channels[i].split(StringDecoder.decode("", ""))[1];
                            } else {
                                thirdValue = "";
                            }
                        }
                        if (channels[i].split(StringDecoder.decode("", ""))[0].equals(LOOKUP_KEY)) {
                            if (channels[i].split(StringDecoder.decode("", ""))[1] != null) {
                                fourthValue = channels[i].split(StringDecoder.decode("", ""))[1];
                            } else {
                                fourthValue = "";
                            }
                        }
                        if (channels[i].split(StringDecoder.decode("", ""))[0].equals(StringDecoder.decode("", ""))) {
                            if (channels[i].split(StringDecoder.decode("", ""))[1] != null) {
                                fifthValue = channels[i].split(StringDecoder.decode("", ""))[1];
                            } else {
                                fifthValue = "";
                            }
                        }
                        if (channels[i].split(StringDecoder.decode("", ""))[0].equals(StringDecoder.decode("", ""))) {
                            if (channels[i].split(StringDecoder.decode("", ""))[1] != null) {
                                sixthValue = channels[i].split(StringDecoder.decode("", ""))[1];
                            } else {
                                sixthValue = "";
                            }
                        }
                    }
                }
            }
            Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + toString());
        } catch (Exception e) {
            // Any failure during parsing is only logged, and the fields stay partly updated.
            LogUtils.error(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.getMessage());
        }
    }

    @Override
    public String toString() {
        String s = StringDecoder.decode("", "") + firstValue;
        s += StringDecoder.decode("", "") + secondValue;
        s += StringDecoder.decode("", "") + thirdValue;
        s += StringDecoder.decode("", "") + fourthValue;
        s += StringDecoder.decode("", "") + fifthValue;
        s += StringDecoder.decode("", "") + sixthValue;
        return s;
    }

    /**
     * Returns the APK entry value when it is non-empty; otherwise it returns the resource string.
     */
    public String getChannel(Context context) {
        String channel = readEntryValue(context, ENTRY_MATCH);
        if(!TextUtils.isEmpty(channel)){
            return channel;
        }
        return ResHelper.getString(R.string.umeng_default);
    }
}
