/*
 * Holds a countdown response with a title, a bonus kept as text, a weekend flag and a countdown in
 * whole seconds. ext is left untyped.
 */
package block.pair.completely.hardly;

import wide.standard.tend.which.BaseResponse;

public class BonusCountdownResponse extends BaseResponse {

    public Object ext;
    public Data data;

    public static class Data {

        public String title;
        public String bonus;
        public boolean weekend;
        public int countDownSeconds;
    }
}
