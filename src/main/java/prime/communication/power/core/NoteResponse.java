/*
 * Response whose data holds one content entry; getContent() returns an empty string instead of
 * failing when data is null.
 */
package prime.communication.power.core;

import wide.standard.tend.which.BaseResponse;

/** 一条说明（指南、须知、规则）的回答：data 为一条内容（{@link ContentListResponse.Data}） */
public class NoteResponse extends BaseResponse {

    public ContentListResponse.Data data;

    public String getContent() {
        return data == null ? "" : data.getContent();
    }
}
