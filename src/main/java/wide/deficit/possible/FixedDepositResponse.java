package wide.deficit.possible;

/** The deposit settings answer ({@link DepositConfigResponse}) under the name the deposit page uses for its fixed amounts. */
public class FixedDepositResponse extends DepositConfigResponse {
}
