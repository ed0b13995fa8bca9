package park.everybody.entertainment.industrial;

/** The recommended deposit amounts ({@link RecommendAmountResponse}) under the name the deposit page uses. */
public class RecommendResponse extends RecommendAmountResponse {
}
