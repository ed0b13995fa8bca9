package prime.twelve.mention.interpretation;

/** 挂单历史的回答在挂单记录页所用的名字下（即 {@link OrderHistoryResponse}） */
public class HistoryRecordBean extends OrderHistoryResponse {
}
