/*
 * Response model for a payment request: BaseResponse plus a Data payload and an untyped ext field.
 * Data holds what a client needs to start the payment: encoded form fields and a submit address,
 * or a URL to open. It also holds order and deposit identifiers for later lookups. Data is
 * Parcelable so it can pass between Android components. writeToParcel and the Parcel constructor
 * must keep the same field order and types, because a Parcel is read back by position.
 */
package administrator.decision.efficient;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import wide.standard.tend.which.BaseResponse;

public class PaymentResult extends BaseResponse {

    public Data data;
    public Object ext;

    public Data getData() {
        return data;
    }

    public static class Data implements Parcelable {
        /**
         * 編碼字串
         */
        public String encryptedText;
        /**
         * 簽章字串
         */
        public String signedText;
        /**
         * 商店代碼
         */
        public String merchantId;
        /**
         * 金流提交網址
         */
        public String submitURL;

        /**
         * 平台訂單編號
         */
        public String paymentOrderNo;
        /**
         * 平台訂單創建訂單日期
         */
        public  String paymentCreateDate;
        /**
         * Set only by the int-taking constructor or by parcel restore. getType and getPayType both
         * return it.
         */
        public  int type;
        /**
         *是否匹配金額
         */
        public  boolean isMatchAmount;
        /**
         * 入金單號與支付通道（查詢入金結果用）
         */
        public String depositNo;
        public String payChannel;
        /**
         * 支付方式：1 打開支付網址 payUrl，其餘提交編碼表單
         */
        public int openType;
        public String payUrl;
        /**
         * Leaves type, openType, isMatchAmount, depositNo, payChannel and payUrl at their defaults
         * (0, false, null).
         */
        public Data(String encryptedText, String signedText, String merchantId,
                    String submitURL, String paymentOrderNo, String paymentCreateDate) {
            this.encryptedText = encryptedText;
            this.signedText = signedText;
            this.merchantId = merchantId;
            this.submitURL = submitURL;
            this.paymentOrderNo = paymentOrderNo;
            this.paymentCreateDate = paymentCreateDate;
        }

        /** 网页重新提交支付单：前五项同上，末项为支付方式 */
        public Data(String encryptedText, String signedText, String merchantId,
                    String submitURL, String paymentOrderNo, int type) {
            // Delegates with an empty create date, so on this path paymentCreateDate is an empty
            // string rather than null.
            this(encryptedText, signedText, merchantId, submitURL, paymentOrderNo, "");
            this.type = type;
        }

        @Override
        public int describeContents() {
            // The parcel holds no file descriptors, hence 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.encryptedText);
            dest.writeString(this.signedText);
            dest.writeString(this.merchantId);
            dest.writeString(this.submitURL);
            dest.writeString(this.paymentOrderNo);
            dest.writeString(this.paymentCreateDate);
            dest.writeInt(this.type);
            // Parcel.writeBoolean exists only from API 29, so the flag is written only there. The
            // reading constructor applies the same test, so on one device both sides include or
            // skip it together.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q){
                dest.writeBoolean(this.isMatchAmount);
            }
            dest.writeString(this.depositNo);
            dest.writeString(this.payChannel);
            dest.writeInt(this.openType);
            dest.writeString(this.payUrl);
        }

        /**
         * Reads in the same order writeToParcel writes. Below API 29, isMatchAmount keeps its
         * default of false.
         */
        public Data(Parcel in) {
            this.encryptedText = in.readString();
            this.signedText = in.readString();
            this.merchantId = in.readString();
            this.submitURL = in.readString();
            this.paymentOrderNo = in.readString();
            this.paymentCreateDate = in.readString();
            this.type = in.readInt();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q){
                this.isMatchAmount = in.readBoolean();
            }
            this.depositNo = in.readString();
            this.payChannel = in.readString();
            this.openType = in.readInt();
            this.payUrl = in.readString();
        }

        /**
         * Required by Parcelable to rebuild instances; single objects go through Data(Parcel).
         */
        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        public String getSubmitUrl() {
            return submitURL;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getPaymentOrderNo(){
            return paymentOrderNo;
        }

        public String getSignedText() {
            return signedText;
        }

        public int getType() {
            return type;
        }

        public String getPaymentCreateDate() {
            return paymentCreateDate;
        }

        public String getEncryptedText() {
            return encryptedText;
        }

        /**
         * Alias that returns the same value as getPaymentCreateDate.
         */
        public String getTime() {
            return paymentCreateDate;
        }

        /**
         * Alias that returns the same value as getPaymentOrderNo.
         */
        public String getOrderId() {
            return paymentOrderNo;
        }

        /**
         * Alias that returns the same value as getType.
         */
        public int getPayType() {
            return type;
        }

        public String getDepositNo() {
            return depositNo;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public int getOpenType() {
            return openType;
        }

        public String getPayUrl() {
            return payUrl;
        }
    }

}
