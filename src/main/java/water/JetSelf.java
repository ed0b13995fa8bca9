package water;

/** The span builder ({@link spans.SpanBuilder}) under its renamed members: coloured and clickable pieces of one text. */
public class JetSelf extends spans.SpanBuilder {

    /** Appends the text in the colour. */
    public void helix(String text, int color) {
        appendColored(text, color);
    }

    /** Makes the text just appended clickable. */
    public void imprudent(String text, struggle.PrimaryPan listener) {
        appendClickable(text, listener::ventrodorsal);
    }

    /** Empties it for the next text. */
    public void hulda() {
        reset();
    }

    public CharSequence munich() {
        return getSpannable();
    }
}
