package fundamental.opposition.impact.weight;

/**
 * 恢复过程交给 {@link restore.RestoreListener} 的信息；调用方尚不读取其成员
 */
public class RestoreInfo {
}
