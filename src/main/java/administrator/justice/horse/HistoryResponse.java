package administrator.justice.horse;

/** 止损记录的回答在止损记录页所用的名字下（即 {@link HistoryOrderResponse}） */
public class HistoryResponse extends HistoryOrderResponse {
}
