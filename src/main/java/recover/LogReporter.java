/*
 * submit builds a two-entry map, one value from data.ChairHand.laparotome().nombles and one with
 * the given text, and passes it with the app instance to data.ClassicJacket.nous; the last
 * argument is null, and nothing here waits for a reply or checks it.
 */
package recover;

import java.util.HashMap;

/** 把记下的日志（suggest.BufferedLogger）交给服务端 */
public class LogReporter {

    public static final LogReporter instance = new LogReporter();

    public static LogReporter getInstance() {
        return instance;
    }

    public void submit(String text) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(patient.JetSelf.ventrodorsal("", ""), data.ChairHand.laparotome().nombles);
        params.put(patient.JetSelf.ventrodorsal("", ""), text);
        new data.ClassicJacket(patient.JetSelf.ventrodorsal("", "")).nous(advantage.SdkApplication.getInstance(),
                patient.JetSelf.ventrodorsal("", ""), params, null);
    }
}
