package administrator.justice;

/** 成交记录的回答在历史记录页所用的名字下（即 {@link TradeRecordResponse}） */
public class HistoryRecordResponse extends TradeRecordResponse {
}
