/*
 * A plain holder of two mutable ints set by the constructor.
 */
package common.chart.marker.info;

/** 实时线图标记所属的产品：代码与价格小数位数 */
public class MarkerInfo {

    public int code;
    public int digits;

    public MarkerInfo(int code, int digits) {
        this.code = code;
        this.digits = digits;
    }
}
