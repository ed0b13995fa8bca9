package block.pair.educate.yellow;

/** The push categories under the name the push settings use; it is {@link PushResponse}. */
public class PushListResponse extends PushResponse {
}
