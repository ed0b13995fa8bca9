/*
 * Holds two non-final static image file names, front and back, reassignable at runtime.
 */
package anything;

/**
 * 证件照片示例图文件名（正面与背面）
 */
public class SampleImages {

    public static String frontSample = "sample_front.webp";

    public static String backSample = "sample_back.webp";

}
