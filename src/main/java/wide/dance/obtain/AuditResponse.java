/*
 * Response model whose data carries one audit flag read through isInAudit(); ext stays untyped.
 */
package wide.dance.obtain;

import wide.standard.tend.which.BaseResponse;

public class AuditResponse extends BaseResponse {

    public DataBean data;
    public Object ext;

    public DataBean getData() {
        return this.data;
    }

    public static class DataBean {
        public boolean isInAudit;

        public boolean isInAudit() {
            return this.isInAudit;
        }
    }
}
