package collective.lawn.protein.fade;

/** 平仓盈亏历史的回答在盈亏记录页所用的名字下（即 {@link HistoryWinLossBean}） */
public class HistoryOrderResponse extends HistoryWinLossBean {
}
