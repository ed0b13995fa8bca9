package propose.effort.testing.script;

import wide.standard.tend.which.BaseResponse;

/** A server response telling whether a status page is open, and its value. */
public class StatusResponse extends BaseResponse {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public boolean enabled;
        public String value;

        public boolean isEnabled() {
            return enabled;
        }

        public String getValue() {
            return value;
        }
    }
}
