package administrator.data;

/**
 * 可重新加载的页面:异常恢复后由 {@link sake.BaseActivity#scheduleReload} 延迟调用
 */
public interface ReloadableActivity {
    void reload();
}
