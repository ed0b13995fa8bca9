package jalvefen.steal.oiliness.lurch;

/**
 * 会话序列号与主页序号（即 {@link AttendElectronic} 的 curSeq、mainNum）
 */
public class AppRuntime extends AttendElectronic {
}
