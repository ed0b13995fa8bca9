/*
 * result() never returns null: when data is missing it gives a fresh Result whose verified is
 * false, so isSuccess() reads as not verified.
 */
package wide.dance.obtain;

import wide.standard.tend.which.BaseResponse;

/** 提交实名资料的回答：data 为核验结果 */
public class ApiResponse extends BaseResponse {

    public Result data;

    public Result result() {
        return data == null ? new Result() : data;
    }

    public static class Result {
        /** 资料已通过核验（未通过即转人工审核） */
        public boolean verified;

        public boolean isSuccess() {
            return verified;
        }
    }
}
