// Stand-in for the speech engine that designer.EvolutionWinner drives (part of a speech SDK that the
// app bundles under its own names, a native recogniser that can't be had): it keeps the listener it
// is given and accepts requests, but this machine has no recogniser, so no event ever comes back.
package designer;

import android.content.Context;

public class ClassicJacket {

    public final Context context;
    public become.JetSelf listener;

    public ClassicJacket(Context context) {
        this.context = context;
    }

    /** the listener that would hear the engine's events */
    public void munich(become.JetSelf listener) {
        this.listener = listener;
    }

    /** a request (name and parameters); with no recogniser nothing is started */
    public void hula(String name, String params) {
    }
}
