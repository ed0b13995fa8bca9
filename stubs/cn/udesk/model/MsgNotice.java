// Stand-in for Udesk's cn.udesk.model.MsgNotice (a new chat message notice of the customer-service
// SDK): only the members the code calls.
package cn.udesk.model;

public class MsgNotice {

    public String content;

    public MsgNotice(String content) {
        this.content = content;
    }
}
