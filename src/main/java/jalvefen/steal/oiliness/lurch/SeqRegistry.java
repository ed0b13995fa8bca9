package jalvefen.steal.oiliness.lurch;

/**
 * 会话序列号（即 {@link AttendElectronic} 的 curSeq 与 addSeqList）
 */
public class SeqRegistry extends AttendElectronic {
}
