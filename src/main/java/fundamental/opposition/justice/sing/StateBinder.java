package fundamental.opposition.justice.sing;

/** 本地记录引擎报告状态的对象。 */
public interface StateBinder {
}
