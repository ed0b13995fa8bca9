/*
 * Serializable holder of six public int fields, with no behaviour of its own.
 */
package fundamental.career.beer;

import java.io.Serializable;

public class TrendRequest implements Serializable {
    public int nShNum;
    public int uiCodeID;
    public int uiInterval;
    public int uiParam;
    public int uiAppend;
    public int uiStartTime;
}
