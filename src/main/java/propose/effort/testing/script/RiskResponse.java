/*
 * Response saying whether a risk assessment is needed and giving its page link; link starts as an
 * empty string and risky as false.
 */
package propose.effort.testing.script;

import wide.standard.tend.which.BaseResponse;

/** 是否需要做风险测评，需要时给出测评页的地址。 */
public class RiskResponse extends BaseResponse {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public boolean risky;
        public String link = "";

        public boolean isRisky() {
            return risky;
        }

        public String getLink() {
            return link;
        }
    }
}
