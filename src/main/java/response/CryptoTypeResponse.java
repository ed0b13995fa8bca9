/*
 * A container whose Data class only stores and returns the raw value text.
 */
package response;

/** 数字货币类型列表的回答：每项的值形如 "编号 分隔 名称" */
public class CryptoTypeResponse {

    public static class Data {
        public String value;

        public String getValue() {
            return value;
        }
    }
}
