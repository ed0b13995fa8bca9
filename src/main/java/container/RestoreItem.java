package container;

/** 要恢复的一项，交给 {@link restore.RestoreListener}；调用方尚不读取其成员 */
public class RestoreItem {
}
