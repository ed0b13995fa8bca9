package chase;

/** A K-line period as the chart screens pick it by position; {@link seriously.PrimaryPan} is it. */
public interface ChartPeriod {

    /** 周期标签的次序：1 分钟、5、15、30、60 分钟、2 小时、4 小时、日、周、月 */
    ChartPeriod[] PERIODS = new ChartPeriod[]{seriously.PrimaryPan.MINUTE_1, seriously.PrimaryPan.MINUTE_5,
            seriously.PrimaryPan.MINUTE_15, seriously.PrimaryPan.MINUTE_30, seriously.PrimaryPan.MINUTE_60,
            seriously.PrimaryPan.HOUR_2, seriously.PrimaryPan.HOUR_4, seriously.PrimaryPan.DAY,
            seriously.PrimaryPan.WEEK, seriously.PrimaryPan.MONTH};

    /** 一根 bar 的秒数 */
    int getInterval();

    /** 这一周期的 K 线数据所标的种类（日、周、月为 5、6、7） */
    int getType();
}
