package army.start.distribute;

import android.content.Context;

/** {@link chart.view.widget.TextMarkerView} (a marker showing one text) under the name the K-line and marker charts use. */
public class TimeMarkerView extends chart.view.widget.TextMarkerView {

    public TimeMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
