/*
 * Response holding an account's three status strings, a role and a message, all read through plain
 * getters with no defaults, so any field absent from the response comes back null.
 */
package propose.born.lawyer.movie;

import wide.standard.tend.which.BaseResponse;

/**
 * 登录后取得的认证状态：三项认证的状态、身份及说明
 */
public class LoginResponse extends BaseResponse {

    /**
     * Null if the response carries no data object.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String statusA;
        public String statusB;
        public String statusC;
        public String role;
        public String message;

        public String getStatusA() {
            return statusA;
        }

        public String getStatusB() {
            return statusB;
        }

        public String getStatusC() {
            return statusC;
        }

        public String getRole() {
            return role;
        }

        public String getMessage() {
            return message;
        }
    }
}
