package worker;

/**
 * 交易颜色样式所作用的面板
 */
public interface StylePanel {
}
