// Stand-in for Udesk's cn.udesk.config.UdeskConfig (the chat SDK's settings): only the members the
// code calls, kept as given.
package cn.udesk.config;

import java.util.Map;

public class UdeskConfig {

    public boolean userForm;
    public Map<String, String> defaultUserInfo;

    public static class Builder {

        private final UdeskConfig config = new UdeskConfig();

        public Builder setUserForm(boolean userForm) {
            config.userForm = userForm;
            return this;
        }

        public Builder setDefaultUserInfo(Map<String, String> info) {
            config.defaultUserInfo = info;
            return this;
        }

        public UdeskConfig build() {
            return config;
        }
    }
}
