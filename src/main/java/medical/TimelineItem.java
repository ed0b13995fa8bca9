package medical;

/** 快讯时间线上的一条快讯：键值记录（{@link JetSelf}）。 */
public class TimelineItem extends JetSelf {
}
