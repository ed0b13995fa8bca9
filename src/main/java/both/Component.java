package both;

/** A value formatter as {@link late.DrawUtils} checks it; {@link ValueFormatter} is it. */
public interface Component {
}
