/*
 * Inspects the device's manufacturer string and command output. execShellCommand runs a prefixed
 * command and returns the first line it prints, and the other checks parse or search that line.
 * getRomVersion and getRomVersionNumber turn the line into numbers, falling back to -1 and 4.0,
 * and RomIntentResolver and VersionedSettingsIntent use those numbers to pick intents.
 */
package com.networkbench.agent.impl.floatbtnmanager.settings;

import android.os.Build;
import android.text.TextUtils;

import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.log.NBSLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import decoder.StringDecoder;

public class RomUtils {
    private final static Logger logger = LoggerFactory.getLogger();

    public static boolean isVendorDevice() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer.contains(StringDecoder.decode("", ""));
    }

    public static boolean isCustomRom() {
        String property = execShellCommand(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(property)) {
            return false;
        }
        // The first match is case-sensitive; the second lowercases the text with the default
        // locale before comparing.
        return property.contains(StringDecoder.decode("", "")) || property.toLowerCase(Locale.getDefault()).contains(StringDecoder.decode("", ""));
    }

    public static boolean isManufacturerMatch() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer.contains(StringDecoder.decode("", "")) || manufacturer.contains(StringDecoder.decode("", ""));
    }

    public static int getRomVersion() {
        String versionProperty = execShellCommand(StringDecoder.decode("", ""));
        if (versionProperty != null) {
            try {
                // Drops the first character and parses the rest, so a line "V10" gives 10. An
                // empty line throws in substring and, like a non-numeric remainder, ends in -1.
                return Integer.parseInt(versionProperty.substring(1));
            } catch (Throwable e) {
                logger.log(StringDecoder.decode("", "") + versionProperty);
                return -1;
            }
        }
        return -1;
    }

    public static double getRomVersionNumber() {
        try {
            String versionValue = execShellCommand(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(versionValue)) {
                // Parses what follows the first separator. When the separator is absent, indexOf
                // gives -1, so the whole line is parsed. A null, empty or unparsable line falls
                // through to 4.0.
                return Double.parseDouble(versionValue.substring(versionValue.indexOf(StringDecoder.decode("", "")) + 1));
            }
        } catch (Throwable e) {
            NBSLog.logSilentThrowable(StringDecoder.decode("", ""), e);
        }
        return 4.0;
    }

    // Runs the command and returns the first line of its output, or null on failure.
    public static String execShellCommand(String command) {
        Process process = null;
        BufferedReader input = null;
        try {
            process = Runtime.getRuntime().exec(StringDecoder.decode("", "") + command);
            input = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // Only one line is read. readLine returns null when the command printed nothing, and
            // every caller here treats that like a failure.
            return input.readLine();
        } catch (IOException e) {
            logger.log(StringDecoder.decode("", "") + command);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    logger.log(StringDecoder.decode("", ""));
                }
            }
        }
        return null;
    }

    public static boolean hasSystemProperty() {
        String value = execShellCommand(StringDecoder.decode("", ""));
        return !TextUtils.isEmpty(value);
    }
}
