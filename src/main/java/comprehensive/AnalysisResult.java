package comprehensive;

/** 一页图表分析（{@link RecordList}） */
public class AnalysisResult extends RecordList {
}
