package comprehensive;

/** 弹窗广告（同 {@link Cart}）：广告描述（图片等）与其中的券。 */
public class AdInfo extends Cart {

    /** 广告描述（即 header） */
    public medical.Record detail = header;

    /** 第 position 张券，没有时为 null。 */
    public medical.CouponInfo getCoupon(int position) {
        if (position < 0 || position >= size()) {
            return null;
        }
        medical.CouponInfo coupon = new medical.CouponInfo();
        coupon.values = get(position).values;
        return coupon;
    }
}
