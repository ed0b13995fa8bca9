/*
 * Serializable response holding a string code and a nested record of three account flags plus an
 * event title and content; the accessors only return these fields.
 */
package park.transportation.broken;

import java.io.Serializable;

public class AccountStatusResponse implements Serializable {

    /**
     * Fixed so that stored instances stay readable while the fields match.
     */
    public static final long serialVersionUID = 663576039418234998L;
    public String code;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }


    public static class DataBean {

        public boolean hasDeposit;
        public boolean hasTrade;
        public boolean hasAuth;
        public String eventTitle;
        public String eventContent;

        public boolean hasDeposit() {
            return hasDeposit;
        }

        public boolean hasTrade() {
            return hasTrade;
        }

        public boolean hasAuth() {
            return hasAuth;
        }
    }
}
