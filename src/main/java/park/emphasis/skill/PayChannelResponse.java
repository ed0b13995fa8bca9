package park.emphasis.skill;

/** The deposit channels response under the name the channel list uses; it is {@link DepositChannelResponse}. */
public class PayChannelResponse extends DepositChannelResponse {
}
