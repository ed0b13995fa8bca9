/*
 * Exposes one status string, which is null unless set, through getStatus.
 */
package administrator.plant.rose;

/** 日志同步的查询回答：状态（成功时为约定的状态值） */
public class StatusResponse extends wide.standard.tend.which.BaseResponse {

    public String status;

    public String getStatus() {
        return status;
    }
}
