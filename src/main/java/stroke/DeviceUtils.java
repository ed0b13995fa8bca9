/*
 * Gathers device and display facts for an Android app: navigation bar height, screen size and
 * density, maker, model and OS text, a network interface's hardware address, and whether a package
 * is installed. Two methods change window flags by reflection, taking class, field and method
 * names from strings returned by patient.JetSelf.ventrodorsal. Instance methods are reached
 * through the lazily created singleton from getInstance, while the static helpers need no
 * instance. Several methods catch exceptions and return a default such as false, 0, 1.0f or an
 * empty string.
 */
package stroke;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;

public class DeviceUtils {

    public static DeviceUtils instance;

    public static String toHex(byte b) {
        // Integer.toHexString sign-extends a negative byte, so (byte) 0xAB becomes "ffffffab".
        String hex = patient.JetSelf.ventrodorsal("", "") + Integer.toHexString(b);
        // Keeping the last two characters turns "ffffffab" into "ab"; a small value such as 5
        // yields one hex digit, so a two-character result depends on the prefix padding it.
        return hex.substring(hex.length() - 2);
    }

    public static int getNavigationBarHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        Resources resources = activity.getResources();
        // The resource name, type and package all come from patient.JetSelf.ventrodorsal; no id
        // check is made here, so if no resource matches, getDimensionPixelSize throws
        // Resources.NotFoundException.
        int navHeight = resources.getDimensionPixelSize(resources.getIdentifier(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "")));
        // The gap between real and usable display height counts as a bar when it exceeds navHeight
        // minus 10 px. With navHeight 126, a real height of 2340 and a usable height of 2214 give
        // a gap of 126 > 116, so 126 is returned; a gap of 0 returns 0.
        if (realSize.y - size.y > navHeight - 10) {
            return navHeight;
        }
        return 0;
    }

    public static String getDeviceInfo(Context context) {
        // Joins maker, model, a string from patient.JetSelf.ventrodorsal and the OS release,
        // separated by single spaces.
        return Build.MANUFACTURER + " " + Build.MODEL + " " + patient.JetSelf.ventrodorsal("", "") + " " + getOsVersion();
    }

    /*
     * Reads a static int flag from a class looked up by name and passes it
     * to a two-int method of the window, either setting or clearing it.
     */
    public boolean applyWindowFlag(Window window, boolean flags) {
        boolean ret = false;
        if (window != null) {
            Class<? extends Window> cls = window.getClass();
            try {
                Class<?> flagClass = Class.forName(patient.JetSelf.ventrodorsal("", ""));
                // The field is static, so the object passed to getInt is ignored.
                int flagValue = flagClass.getField(patient.JetSelf.ventrodorsal("", "")).getInt(flagClass);
                Method method = cls.getMethod(patient.JetSelf.ventrodorsal("", ""), int.class, int.class);
                // When the flag is set, the value goes in both int arguments; when it is cleared,
                // 0 goes first and the value second.
                if (flags) {
                    method.invoke(window, flagValue, flagValue);
                } else {
                    method.invoke(window, 0, flagValue);
                }
                // Only reached when lookup and invoke all succeed; any exception leaves ret false.
                ret = true;
            } catch (Exception e) {
            }
        }
        return ret;
    }

    public String getMacAddress(Context context) {
        String strMacAddr = "";
        StringBuffer buffer = new StringBuffer();
        try {
            // When no interface with that name exists, the address comes from WifiManager's
            // connection info instead.
            NetworkInterface byInetAddress = NetworkInterface.getByName(patient.JetSelf.ventrodorsal("", ""));
            if (byInetAddress == null) {
                strMacAddr = ((WifiManager) context.getSystemService(patient.JetSelf.ventrodorsal("", ""))).getConnectionInfo().getMacAddress();
            } else {
                byte[] addr = byInetAddress.getHardwareAddress();
                // A null address, or one with fewer than two bytes, leaves the result empty.
                if (addr != null && addr.length > 1) {
                    int i = 0;
                    while (i < addr.length) {
                        // The separator goes only between bytes, so six bytes give six hex pairs
                        // and five separators.
                        if (i == addr.length - 1) {
                            buffer.append(toHex(addr[i]));
                        } else {
                            buffer.append(toHex(addr[i]));
                            buffer.append(patient.JetSelf.ventrodorsal("", ""));
                        }
                        i++;
                    }
                    strMacAddr = buffer.toString();
                }
            }
        } catch (SocketException e) {
        }
        // The WifiManager path can yield null, which becomes an empty string here.
        if (strMacAddr != null) {
            return strMacAddr;
        }
        return "";
    }

    public int getSystemDimension(View baseView) {
        int result = 0;
        int resourceId = baseView.getContext().getResources().getIdentifier(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        // getIdentifier returns 0 when nothing matches, so a missing resource gives 0 instead of
        // throwing.
        if (resourceId > 0) {
            result = baseView.getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /*
     * Sets or clears a static mask, read by reflection, in an int field of the
     * window's layout params.
     */
    public boolean setFlagsByReflection(Window window, boolean flags) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            Field maskField = WindowManager.LayoutParams.class.getDeclaredField(patient.JetSelf.ventrodorsal("", ""));
            Field targetField = WindowManager.LayoutParams.class.getDeclaredField(patient.JetSelf.ventrodorsal("", ""));
            maskField.setAccessible(true);
            targetField.setAccessible(true);
            // Passing null reads the mask as a static field.
            int mask = maskField.getInt(null);
            int current = targetField.getInt(layoutParams);
            int updated;
            // With current 0x10 and mask 0x4, setting gives 0x14 and clearing gives 0x10.
            if (flags) {
                updated = current | mask;
            } else {
                updated = current & (~mask);
            }
            targetField.setInt(layoutParams, updated);
            // The changed params take effect only once they are handed back through setAttributes.
            window.setAttributes(layoutParams);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /*
     * 获取手机操作系统版本
     */
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public float getDensity(Context context) {
        // Falls back to 1.0 on failure, so dpToPx then returns dp unscaled.
        try {
            return context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public boolean matchesPrefixAndLength(String value) {
        // True only for exactly 11 characters that start with the ventrodorsal prefix; a null
        // value throws NullPointerException.
        if (value.startsWith(patient.JetSelf.ventrodorsal("", "")) && value.length() == 11) {
            return true;
        }
        return false;
    }

    /**
     * Gives the same result as matchesPrefixAndLength; the characters after the prefix are not
     * inspected.
     */
    public boolean isPhoneNumber(String value) {
        return matchesPrefixAndLength(value);
    }

    public String getModel() {
        String model = android.os.Build.MODEL;
        if (model == null) {
            model = "";
        }
        return model;
    }

    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The static synchronized method already holds the DeviceUtils.class monitor, so the inner
     * block re-enters it; the first call creates the instance, and later calls return it unless
     * the public field is reassigned.
     */
    public static synchronized DeviceUtils getInstance() {
        DeviceUtils deviceUtils;
        synchronized (DeviceUtils.class) {
            if (instance == null) {
                instance = new DeviceUtils();
            }
            deviceUtils = instance;
        }
        return deviceUtils;
    }

    public int dpToPx(float dp, Context context) {
        // Adds 0.5 before the int cast truncates, rounding to nearest: density 3.0 and 16.3 dp
        // give 48.9 + 0.5 = 49.4, so 49.
        return (int) ((getDensity(context) * dp) + 0.5f);
    }

    public boolean isPackageInstalled(Context context, String pkg) {
        PackageInfo packageInfo = null;
        try {
            // NameNotFoundException means no such package, leaving packageInfo null so the method
            // returns false.
            packageInfo = context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (packageInfo != null) {
            return true;
        }
        return false;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
