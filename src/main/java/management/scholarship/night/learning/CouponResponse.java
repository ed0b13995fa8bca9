/*
 * Response type carrying one coupon in data, plus an untyped ext payload, on top of whatever
 * BaseResponse holds. DataBean stores the coupon's identity, discount terms, validity window and
 * status as public fields, most of them with matching getters.
 */
package management.scholarship.night.learning;

import wide.standard.tend.which.BaseResponse;

public class CouponResponse extends BaseResponse {

    /**
     * getData returns this field directly, with no null check or copy, so callers must check for
     * null before reading the coupon.
     */
    public DataBean data;
    /**
     * Untyped Object with no getter; this class fixes no shape for it, so readers must check its
     * runtime type.
     */
    public Object ext;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public int couponId;
        public String couponName;
        public String couponType;
        public String discountType;
        /**
         * Money amounts and dates are kept as strings, so callers parse them and handle malformed
         * values themselves.
         */
        public String discountAmount;
        public int tradeEpxire;
        public String unlockAmount;
        /**
         * conditionAmount, percentMaxAmount and subTitle have no getter and are read through the
         * public field.
         */
        public String conditionAmount;
        public String symbolDisplay;
        public String startDate;
        public String endDate;
        public String discountMethod;
        public String status;
        public String description;
        public boolean expireStatus;
        public String percentVal;
        public String percentMaxAmount;
        public String subTitle;
        /**
         * Typed Object, so the caller must check its runtime type before casting.
         */
        public Object limitedPaymentGatewayId;

        public String getPercentVal() {
            return percentVal;
        }

        public String getUnlockAmount() {
            return unlockAmount;
        }

        public boolean isExpireStatus() {
            return expireStatus;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getDiscountMethod() {
            return discountMethod;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getDescription() {
            return description;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getDiscountType() {
            return discountType;
        }

        public String getCouponType() {
            return couponType;
        }

        public int getTradeEpxire() {
            return tradeEpxire;
        }

        public String getStatus() {
            return status;
        }

        public Object getLimitedPaymentGatewayId() {
            return limitedPaymentGatewayId;
        }

        public String getSymbolDisplay() {
            return symbolDisplay;
        }

        public int getCouponId() {
            return couponId;
        }
    }
}
