// Stand-in for the Baidu speech SDK's recogniser (com.baidu.speech: its event manager, whose
// events are named "asr.start", "wp.start", ...), which the app bundles under its own names as
// designer.ClassicJacket and which needs the SDK's native engine; the SDK is served by no registry.
// designer.EventManagerWp drives it: this stand-in keeps the listener it is given and accepts
// requests, but this machine has no recogniser, so no event ever comes back.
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
