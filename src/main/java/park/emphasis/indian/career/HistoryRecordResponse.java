package park.emphasis.indian.career;

/** The coupon list response under the name the coupon list page uses; it is {@link CouponListResponse}. */
public class HistoryRecordResponse extends CouponListResponse {
}
