package send;

/** 盈亏文字（{@link JetSelf#munich}）在持仓列表所用的名字下 */
public class PriceFormatter {

    public static String format(String text, int sign) {
        return JetSelf.munich(text, sign);
    }
}
