/*
 * Response body for coupon details: the base response plus a data object whose public fields hold
 * the coupon's values, each with a plain getter. Amounts, discount, times and status are strings,
 * products is an untyped Object, and only id and invalid are primitives.
 */
package management.scholarship.night.learning;

import wide.standard.tend.which.BaseResponse;

/** 优惠券详情的回答 */
public class CouponDetailResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A static nested class, so it can be created without an enclosing response instance.
     */
    public static class DataBean {

        public int id;
        public String name;
        public String type;
        public String payType;
        public String valueType;
        public String amount;
        public String usedAmount;
        public String discount;
        /**
         * Typed as Object, so a caller must check its runtime type before casting.
         */
        public Object products;
        public String productName;
        public String tradeTime;
        public String status;
        /**
         * A primitive field, so it is false unless set otherwise.
         */
        public boolean invalid;
        public String startTime;
        public String endTime;
        public String content;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getPayType() {
            return payType;
        }

        public String getValueType() {
            return valueType;
        }

        public String getAmount() {
            return amount;
        }

        public String getUsedAmount() {
            return usedAmount;
        }

        public String getDiscount() {
            return discount;
        }

        public Object getProducts() {
            return products;
        }

        public String getProductName() {
            return productName;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public String getStatus() {
            return status;
        }

        public boolean isInvalid() {
            return invalid;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getContent() {
            return content;
        }
    }
}
