/*
 * Plain field holder for an indicator's line thickness, name, color, line count, line data, scale
 * bounds and type.
 */
package chart.indicator.config.model;

import army.skill.face.running.ChartLineData;

public class IndicatorConfig {
    // 线宽
    public int mLineThick;
    public String mName;
    // 线颜色
    public int mColor;
    // 线数量
    public int mNumOfLines;
    public ChartLineData mLineData;
    // 比例尺
    public double mMax;
    public double mMin;
    public int mCurrent;

    public int mType;
}
