package stroke;

/** Screen and device helpers ({@link DeviceUtils}) under the name some callers use. */
public class CommonUtils extends ScreenUtils {

    public static CommonUtils commonUtils;

    public static synchronized CommonUtils getInstance() {
        if (commonUtils == null) {
            commonUtils = new CommonUtils();
        }
        return commonUtils;
    }

    /** 手机号登录的账户（其余为真实、模拟账户号） */
    public boolean isNormalAccount(String name) {
        return isPhoneNumber(name);
    }
}
