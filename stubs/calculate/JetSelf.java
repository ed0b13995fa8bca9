// Stand-in for the Baidu speech SDK's usage statistics (com.baidu.speech, bundled by the app under
// its own names as calculate.JetSelf; the SDK is served by no registry and reports to its maker's
// server): sessions are kept in a list and "sent" by logging them and clearing the list; nothing
// leaves the machine.
package calculate;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class JetSelf {

    public static final List<PrimaryPan> pending = new ArrayList<>();

    /** keeps one finished session for the next report */
    public static synchronized void helix(Context context, PrimaryPan session) {
        if (session != null) {
            pending.add(session);
        }
    }

    /** reports the kept sessions */
    public static synchronized void hula(Context context) {
        for (PrimaryPan s : pending) {
            Log.d("Analysis", s.helix + " app=" + s.ventrodorsal + " pid=" + s.hulda + " error=" + s.munich
                    + " decoder=" + s.imprudent + " at=" + s.hula + " package=" + s.lanital);
        }
        pending.clear();
    }

    /** one speech session: app id, product id, error code, decoder, start time, package and type */
    public static class PrimaryPan {
        public int ventrodorsal;
        public int hulda;
        public int munich;
        public int imprudent;
        public long hula;
        public String lanital;
        public String helix;
    }
}
