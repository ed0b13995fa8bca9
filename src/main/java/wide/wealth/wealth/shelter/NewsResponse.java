package wide.wealth.wealth.shelter;

/** 消息列表的回答（{@link MessageListResponse}）在消息中心所用的名字下 */
public class NewsResponse extends MessageListResponse {
}
