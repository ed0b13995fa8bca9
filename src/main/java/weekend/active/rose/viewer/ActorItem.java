package weekend.active.rose.viewer;

/**
 * 一个分时点（即 {@link SignificantActor}），K 线缓存 {@link infection.SessionState} 所用的名字
 */
public class ActorItem extends SignificantActor {
}
