/*
 * Serializable holder for a list of entries, each with an integer id, a name and an integer
 * sub-value.
 */
package park.jew.easy;

import java.io.Serializable;
import java.util.List;

public class GradeContent implements Serializable {

    public List<DataBean> data;

    public static class DataBean {
        public int symbol_id;
        public String symbol_name;
        public int symbol_subName;
    }
}
