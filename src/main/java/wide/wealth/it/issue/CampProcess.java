/*
 * Carries two public string values, data and ext, on top of SaleChristmas.
 */
package wide.wealth.it.issue;

import wide.standard.tend.which.SaleChristmas;

public class CampProcess extends SaleChristmas {
    public String data;
    public String ext;
}
