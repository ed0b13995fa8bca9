/*
 * Holds one non-final static image file name, reassignable at runtime.
 */
package anything;

/**
 * 银行卡资料页未上传照片时显示的示例图文件名
 */
public class DefaultImages {

    public static String backInfo = "sample_backinfo.webp";

}
