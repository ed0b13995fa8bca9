/*
 * Holds one trigger order's fields as public data with no behaviour; prices and trigger time are
 * stored as strings.
 */
package management.scholarship.like.black;

public class TriggerOrder {

    public String uuid;
    public String command;
    public int CodeId;
    public int Direction;
    public String cmp;
    public String price;
    public String triggertime;
    public String trggerbuyprice;
    public String trggersellprice;

}
