package army.start.distribute.identity;

/**
 * 触摸状态：为 true 时外层滚动视图不拦截滑动事件，按下时复位
 */
public class TouchState {
    public static boolean disallowIntercept = false;
}
