/*
 * Adds getCount, which returns the list size.
 */
package comprehensive;

/**
 * 一页未支付的充值单（同 {@link DepoList}）
 */
public class CommunityResult extends DepoList {

    public int getCount() {
        return size();
    }
}
