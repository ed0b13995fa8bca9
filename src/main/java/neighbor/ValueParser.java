package neighbor;

/** 推送里带的编号转为整数（同 {@link IdParser}）。 */
public class ValueParser extends IdParser {
}
