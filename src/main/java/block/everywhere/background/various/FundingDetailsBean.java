package block.everywhere.background.various;

/** 资金记录的回答在资金明细列表所用的名字下（即 {@link AssetRecordResponse}） */
public class FundingDetailsBean extends AssetRecordResponse {
}
