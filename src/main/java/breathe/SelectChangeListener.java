package breathe;

/**
 * 选中项变化的回调
 */
public interface SelectChangeListener {
}
