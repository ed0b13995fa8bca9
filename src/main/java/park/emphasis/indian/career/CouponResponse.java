package park.emphasis.indian.career;

/** The coupon list response under the name its callers use; it is {@link CouponListResponse}. */
public class CouponResponse extends CouponListResponse {
}
