package block.everywhere.background.various;

/** 资金记录的回答在资金明细页所用的名字下（即 {@link AssetRecordResponse}） */
public class HistoryResponse extends AssetRecordResponse {
}
