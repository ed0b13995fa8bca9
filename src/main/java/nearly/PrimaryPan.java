package nearly;

/** The screens' base activity under its machine-given names; it is {@link sake.JetSelf}. */
public abstract class PrimaryPan extends sake.JetSelf {
}
