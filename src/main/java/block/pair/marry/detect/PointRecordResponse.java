package block.pair.marry.detect;

/**
 * 积分记录的回答在积分记录列表所用的名字下（即 {@link WineBoss}）
 */
public class PointRecordResponse extends WineBoss {
}
