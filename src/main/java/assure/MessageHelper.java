/*
 * Keeps one eagerly built instance; stop resets whatever session ChatSession.getInstance returns.
 */
package assure;

/** 客服消息会话（{@link ChatSession}）：退出登录时断开并清空。 */
public class MessageHelper {

    public static final MessageHelper instance = new MessageHelper();

    public static MessageHelper getInstance() {
        return instance;
    }

    public void stop() {
        ChatSession.getInstance().reset();
    }
}
