/*
 * Serializable holder of six int fields plus two indicator series, each series paired with its own
 * name field.
 */
package fundamental.opposition.justice.sing;

import fundamental.opposition.impact.weight.IndicatorSeries;

import java.io.Serializable;

public class KLineIndicatorData implements Serializable {
    public int nNum;
    public int uCodeID;
    public int uKLineType;
    public int uStartTime;
    public int uFromHead;
    public int uParam;

    public IndicatorSeries superIndic;
    public IndicatorSeries secondIndic;

    public String superName;
    public String secondName;
}
