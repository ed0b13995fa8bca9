/*
 * Response model extending BaseResponse. Its data field holds five KYC and email status strings,
 * each read through its own getter, and ext is left untyped as Object.
 */
package propose.born.lawyer.movie;

import wide.standard.tend.which.BaseResponse;

public class KycStatusResponse extends BaseResponse {

    public DataBean data;
    public Object ext;

    public DataBean getData() {
        return data;
    }

    /**
     * The getters return the fields unchanged, so any value missing from the response comes back
     * as null.
     */
    public static class DataBean {

        public String KYC1;
        public String KYC2_BANK;
        public String KYC2_IDCARD;
        public String KYC1_EMAIL;
        public String EMAIL;

        public String getKyc1() {
            return KYC1;
        }

        public String getKyc2Bank() {
            return KYC2_BANK;
        }

        public String getKyc2IdCard() {
            return KYC2_IDCARD;
        }

        public String getKyc1Email() {
            return KYC1_EMAIL;
        }

        public String getEmail() {
            return EMAIL;
        }

    }
}
