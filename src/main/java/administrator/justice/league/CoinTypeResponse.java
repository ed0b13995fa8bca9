package administrator.justice.league;

/** The coin list response under the name the crypto deposit uses; it is {@link CoinListResponse}. */
public class CoinTypeResponse extends CoinListResponse {
}
