/*
 * Response model whose payload has a single captcha flag, plus an untyped ext value.
 */
package park.numerous.adjust.bar;

import wide.standard.tend.which.BaseResponse;

public class CaptchaResponse extends BaseResponse {

    public DataBean data;
    public Object ext;

    public static class DataBean {
        public boolean captcha;

    }
}
