/*
 * Creates the product cache ahead of use by calling its accessor once.
 */
package nearly;

/** 产品缓存（{@link spread.JetSelf}）：取用前先建立。 */
public final class ProductCache {

    public static void prepare() {
        spread.JetSelf.chopinesque();
    }
}
