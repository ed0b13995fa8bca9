package medical;

/** The key-value record ({@link PropertyBag}) under the name some callers use: one coupon. */
public class CouponInfo extends PropertyBag {
}
