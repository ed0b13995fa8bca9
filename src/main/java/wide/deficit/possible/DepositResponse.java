package wide.deficit.possible;

/** The deposit settings answer ({@link DepositConfigResponse}) under the name the fixed-amount list uses. */
public class DepositResponse extends DepositConfigResponse {
}
