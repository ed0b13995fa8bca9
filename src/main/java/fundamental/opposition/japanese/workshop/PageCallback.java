package fundamental.opposition.japanese.workshop;

/** 本地记录引擎读出一页数据后回调的对象（引擎按它取数据）。 */
public interface PageCallback {
}
