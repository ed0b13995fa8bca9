package spanitem;

/**
 * 待设置的一段文字样式
 */
public class SpanItem {
}
