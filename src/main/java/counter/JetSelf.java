package counter;

/** 请求签名：内容的 MD5（小写十六进制），交给 {@link reflect.HexMd5}。 */
public class JetSelf {
    public static String ventrodorsal(byte[] data) {
        return reflect.HexMd5.md5Hex(data, false);
    }
}
