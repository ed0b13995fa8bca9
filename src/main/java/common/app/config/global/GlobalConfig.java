package common.app.config.global;

/**
 * 会话序列号与主页序号（即 {@link jalvefen.steal.oiliness.lurch.AttendElectronic} 的 curSeq、mainNum）
 */
public class GlobalConfig extends jalvefen.steal.oiliness.lurch.AttendElectronic {
}
