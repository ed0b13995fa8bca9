package water;

/** The span builder ({@link spans.SpanBuilder}) under the names some callers use. */
public class SpanBuilder extends spans.SpanBuilder {

    public void append(String text, int color) {
        appendColored(text, color);
    }

    /** Makes the text just appended clickable. */
    public void setClick(String text, struggle.ActionCallback callback) {
        appendClickable(text, callback);
    }

    public void clear() {
        reset();
    }

    public CharSequence build() {
        return getSpannable();
    }
}
