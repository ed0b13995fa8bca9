/*
 * Holds a response extending BaseResponse: an outer envelope, a paging block with per-status
 * coupon counts, and a list of coupon items. Each item keeps its raw coupon fields. It also
 * exposes helpers that read the payment-gateway restriction, which is stored as an untyped object
 * and only read when it is a Gson LinkedTreeMap keyed by gateway id. A second set of getters
 * exposes the same fields under other names, and extra status and tip fields can be set by the
 * caller.
 */
package park.emphasis.indian.career;

import advantage.AppGlobals;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

import hyh.ph.bn.R;

import java.util.List;
import java.util.Set;

import patient.StringDecoder;

import wide.standard.tend.which.BaseResponse;

public class CouponListResponse extends BaseResponse {

    public DataBeanX data;
    public Object ext;

    public DataBeanX getData() {
        return data;
    }


    /**
     * Paging data (total, totalPage, pageNo, pageSize) sits beside counts per coupon state and the
     * item list for the current page.
     */
    public static class DataBeanX {
        public int unusedCount;
        public int usedCount;
        public int overtimeCount;
        public int total;
        public int totalPage;
        public int pageNo;
        public int pageSize;
        public List<DataBean> data;

        public int getOvertimeCount() {
            return overtimeCount;
        }

        public int getUsedCount() {
            return usedCount;
        }

        public int getUnusedCount() {
            return unusedCount;
        }


        public List<DataBean> getData() {
            return data;
        }


        public static class DataBean {
            public boolean expireStatus;
            public int couponId;
            public String couponName;
            public String couponType;
            public String discountType;
            public String discountAmount;
            public String discountMethod;
            public String conditionAmount;
            public String endDate;
            public String percentVal;
            public String percentMaxAmount;
            public String subTitle;
            /**
             * Null or an empty map means no gateway restriction. A LinkedTreeMap lists allowed
             * gateways by its keys, and its values supply the display text. Any other runtime type
             * is treated as allowing nothing by isUsableFor.
             */
            public Object limitedPaymentGatewayId;
            public String description;

            /**
             * Compares the string form of paymentType against each key, e.g. keys "1" and "3" with
             * paymentType 3 returns true and 2 returns false. A non-null value that is not a
             * LinkedTreeMap falls through to false.
             */
            public boolean isUsableFor(int paymentType) {
                if (limitedPaymentGatewayId == null) {
                    return true;
                }

                if (limitedPaymentGatewayId instanceof LinkedTreeMap) {
                    LinkedTreeMap m = (LinkedTreeMap) limitedPaymentGatewayId;
                    if (m.isEmpty()) {
                        return true;
                    }

                    for (String key : (Set<String>) m.keySet()) {
                        if (key.equals(String.valueOf(paymentType))) {
                            return true;
                        }
                    }
                }

                return false;
            }

            public String getLimitedPaymentText() {
                if (limitedPaymentGatewayId == null) {
                    return AppGlobals.getResString(R.string.coupon_pay_all);
                }

                // Values are joined in the map's iteration order, putting the decoded separator
                // between them, e.g. values A then B give A + separator + B.
                String text = "";
                if (limitedPaymentGatewayId instanceof LinkedTreeMap) {
                    LinkedTreeMap m = (LinkedTreeMap) limitedPaymentGatewayId;
                    for (String key : (Set<String>) m.keySet()) {
                        Object value = m.get(key);
                        if (TextUtils.isEmpty(text)) {
                            text = text + value;
                        } else {
                            text = text + StringDecoder.decode("", "") + value;
                        }
                    }
                }

                // An empty result, whether from an empty map or a non-map value, falls back to the
                // same all-payments string used for null.
                if (TextUtils.isEmpty(text)) {
                    return AppGlobals.getResString(R.string.coupon_pay_all);
                }

                return text;
            }

            public String getEndDate() {
                return endDate;
            }

            public boolean isExpireStatus() {
                return expireStatus;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDiscountMethod() {
                return discountMethod;
            }

            public String getDescription() {
                return description;
            }


            public String getConditionAmount() {
                return conditionAmount;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getCouponType() {
                return couponType;
            }

            public String getPercentMaxAmount() {
                return percentMaxAmount;
            }

            public String getDiscountAmount() {
                return discountAmount;
            }

            public int getCouponId() {
                return couponId;
            }

            public String getPercentVal() {
                return percentVal;
            }

            public String getDiscountType() {
                return discountType;
            }


            public String getSubTitle() {
                return subTitle;
            }

            // 优惠券列表所用之名
            public String link;

            /**
             * These getters return the same fields as the ones above under other names: name is
             * couponName, time is endDate, type is couponType, amount is discountAmount, rate is
             * percentVal and price hint is subTitle.
             */
            public String getName() {
                return couponName;
            }

            public String getTime() {
                return endDate;
            }

            public String getType() {
                return couponType;
            }

            public String getAmount() {
                return discountAmount;
            }

            public String getRate() {
                return percentVal;
            }

            public String getPriceHint() {
                return subTitle;
            }

            public String getLink() {
                return link;
            }

            /**
             * Returns true exactly when expireStatus is false.
             */
            public boolean isUsed() {
                return !expireStatus;
            }

            /**
             * Delegates to isUsableFor, so it follows the same null, empty-map and key-matching
             * rules.
             */
            public boolean supportsChannel(int channelId) {
                return isUsableFor(channelId);
            }

            // 入金页所用：优惠券状态，与按金额和渠道不可用的原因
            public String status;
            public String tip;

            public String getStatus() {
                return status;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

        }
    }
}
