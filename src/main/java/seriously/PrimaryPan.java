package seriously;

/**
 * K 线的周期：分时与 1 分钟到月，序号（id）同图表页周期标签的次序（分时为 1），
 * 长度按名字折成秒，type 为这一周期的 K 线数据所标的种类
 */
public enum PrimaryPan implements chase.ChartPeriod, chase.KLinePeriod, chase.Item {
    TIME_SHARE(1, 60, 0),
    MINUTE_1(2, 60, 1),
    MINUTE_5(3, 5 * 60, 2),
    MINUTE_15(4, 15 * 60, 3),
    MINUTE_30(5, 30 * 60, 4),
    MINUTE_60(6, 60 * 60, 35),
    HOUR_2(7, 2 * 60 * 60, 37),
    HOUR_4(8, 4 * 60 * 60, 38),
    DAY(9, 24 * 60 * 60, 5),
    WEEK(10, 7 * 24 * 60 * 60, 6),
    MONTH(11, 30 * 24 * 60 * 60, 7);

    /** 默认周期 */
    public static final PrimaryPan helix = MINUTE_1;

    public final int id;
    public final int interval;
    public final int type;

    PrimaryPan(int id, int interval, int type) {
        this.id = id;
        this.interval = interval;
        this.type = type;
    }

    /** 序号为 id 的周期；没有时为默认周期 */
    public static PrimaryPan ventrodorsal(int id) {
        for (PrimaryPan p : values()) {
            if (p.id == id) {
                return p;
            }
        }
        return helix;
    }

    /** K 线数据种类为 type 的周期；没有时为默认周期 */
    public static PrimaryPan ofType(int type) {
        for (PrimaryPan p : values()) {
            if (p.type == type) {
                return p;
            }
        }
        return helix;
    }

    /** 一根 bar 为 interval 秒的 K 线周期；没有时为默认周期 */
    public static PrimaryPan ofInterval(int interval) {
        for (PrimaryPan p : values()) {
            if (p != TIME_SHARE && p.interval == interval) {
                return p;
            }
        }
        return helix;
    }

    // 序号
    public int hula() {
        return id;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public int getInterval() {
        return interval;
    }

    public int getType() {
        return type;
    }

    /** 把以秒计的时间对齐到本周期一根 bar 的起点（月按 30 天） */
    public long barStart(long seconds) {
        return seconds - Math.floorMod(seconds, (long) interval);
    }
}
