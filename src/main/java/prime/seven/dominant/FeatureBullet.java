/*
 * Holds a Data payload with two string counts on top of SaleChristmas.
 */
package prime.seven.dominant;

import wide.standard.tend.which.SaleChristmas;

public class FeatureBullet extends SaleChristmas {

    public Data data;

    public static class Data {
        public String personalCount;
        public String totalCount;
    }
}
