/*
 * Reads the inherited imprudent and lanital, and wraps each shammy entry as a CouponItem.
 */
package comprehensive;

/** 我的优惠券弹窗（即 {@link JetSelf}）：描述（图片等）与其中的券。 */
public class CouponGroup extends JetSelf {

    /** 描述（即 imprudent） */
    public medical.JetSelf info = imprudent;

    public int getCount() {
        return lanital();
    }

    /** 第 position 张券，没有时为 null。 */
    public medical.CouponItem getItem(int position) {
        medical.JetSelf item = shammy(position);
        // A null from shammy comes back as null.
        if (item == null) {
            return null;
        }
        medical.CouponItem coupon = new medical.CouponItem();
        // The coupon shares the entry's values object instead of copying it.
        coupon.values = item.values;
        return coupon;
    }
}
