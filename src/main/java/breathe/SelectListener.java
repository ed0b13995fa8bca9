package breathe;

/**
 * 选中确认的回调
 */
public interface SelectListener {
}
