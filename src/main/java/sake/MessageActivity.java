/*
 * One callback that receives the forwarded data as a raw string.
 */
package sake;

/**
 * 接收转来的消息的页面
 */
public interface MessageActivity {
    void onMessage(String data);
}
