/*
 * Builds the detail page arguments by putting type, title and messageKey, in that order, into a
 * new DetailParams under keys from StringDecoder.
 */
package detail;

/** 消息详情页的参数：消息类型、标题与消息的键 */
public class MessageBuilder {

    public medical.DetailParams build(String type, String title, String messageKey) {
        medical.DetailParams params = new medical.DetailParams();
        params.putString(patient.StringDecoder.decode("", ""), type);
        params.putString(patient.StringDecoder.decode("", ""), title);
        params.putString(patient.StringDecoder.decode("", ""), messageKey);
        return params;
    }
}
