package propose.effort.testing.script;

import wide.standard.tend.which.BaseResponse;

/** A server response telling whether an activity page is open, and where it leads. */
public class ConfigResponse extends BaseResponse {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public boolean enabled;
        public String target;

        public boolean isEnabled() {
            return enabled;
        }

        public String getTarget() {
            return target;
        }
    }
}
