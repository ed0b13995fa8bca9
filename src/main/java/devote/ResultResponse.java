/*
 * Adds a status string to BaseResponse, which getStatus reads back.
 */
package devote;

/** 日志文件上传的回答：状态（成功时为约定的状态值） */
public class ResultResponse extends wide.standard.tend.which.BaseResponse {

    public String status;

    public String getStatus() {
        return status;
    }
}
