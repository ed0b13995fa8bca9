package breathe;

/**
 * 自定义布局的回调
 */
public interface CustomListener {
}
