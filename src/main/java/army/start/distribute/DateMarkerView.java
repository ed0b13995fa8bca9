package army.start.distribute;

import android.content.Context;

/** {@link chart.view.widget.TextMarkerView} (a marker showing one text) under the name the K-line and marker charts use. */
public class DateMarkerView extends chart.view.widget.TextMarkerView {

    public DateMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
