package park.emphasis.skill;

/** The deposit channels response under the name the deposit page uses; it is {@link DepositChannelResponse}. */
public class WalletResponse extends DepositChannelResponse {
}
