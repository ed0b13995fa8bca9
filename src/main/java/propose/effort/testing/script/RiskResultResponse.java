/*
 * Response with a risk level and a string of product ids; both start as empty strings, and the
 * getters return them unsplit, so the caller does any splitting.
 */
package propose.effort.testing.script;

import wide.standard.tend.which.BaseResponse;

/** 风险测评的结果：风险等级与推荐的产品号（以分隔符连起）。 */
public class RiskResultResponse extends BaseResponse {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String riskLevel = "";
        public String productIds = "";

        public String getRiskLevel() {
            return riskLevel;
        }

        public String getProductIds() {
            return productIds;
        }
    }
}
