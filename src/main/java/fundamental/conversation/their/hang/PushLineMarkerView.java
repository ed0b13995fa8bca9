package fundamental.conversation.their.hang;

import android.content.Context;

/** {@link TextMarkerView} (a label and a value) under the name the K-line chart draws its price lines' labels with. */
public class PushLineMarkerView extends TextMarkerView {

    public PushLineMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
