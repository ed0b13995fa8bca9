/*
 * Response carrying one text block; getContent() falls back to an empty string when data is null.
 */
package prime.communication.power.core;

import wide.standard.tend.which.BaseResponse;

/** 充值说明、指引、规则之类的一段提示文字。 */
public class PromptInfo extends BaseResponse {

    public Data data;

    public String getContent() {
        return data == null ? "" : data.content;
    }

    public static class Data {
        public String content = "";
    }
}
