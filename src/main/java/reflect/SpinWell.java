/*
 * Builds a new id on each call by hashing device info plus a random UUID to MD5 hex.
 */
package reflect;

import android.content.Context;

import java.util.UUID;

/** 生成新的设备id:设备信息加随机串的md5 */
public final class SpinWell {

    public static String ventrodorsal(Context context) {
        String seed = DeviceInfo.buildDeviceInfo(context) + UUID.randomUUID();
        return HexMd5.md5Hex(seed.getBytes(), true);
    }
}
