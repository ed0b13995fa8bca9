/*
 * Holds a province name and its cities, each with a name and a code.
 */
package administrator.plant.line;

import java.util.List;

public class AreaProvince {
    public String province;
    public List<AreaCity> citys;

    public static class AreaCity {
        public String city;
        public String cityCode;
    }
}
