package purpose;

/**
 * 刷新容器的状态
 */
public enum LayoutState {
}
