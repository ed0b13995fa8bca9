/*
 * Wraps entries of the inherited list as CouponItem objects on request.
 */
package comprehensive;

/** 弹窗广告（同 {@link Cart}）：其中的券。 */
public class AdData extends Cart {

    /** 第 position 张券，没有时为 null。 */
    public medical.CouponItem getItem(int position) {
        // Returns null instead of throwing for a position outside 0..size-1.
        if (position < 0 || position >= size()) {
            return null;
        }
        // The coupon shares its values object with the stored entry.
        medical.CouponItem coupon = new medical.CouponItem();
        coupon.values = get(position).values;
        return coupon;
    }
}
