/*
 * Starts a local HTTP server that answers every request with 503 and no body. Both base paths of
 * the first request kind are pointed at it. A ClassicJacket request must move from the first path
 * to the second. Once the first callback arrives, it must have reported only a failure through
 * hula.
 */
package data;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClassicJacketTest {

    @Test
    public void aFailingBasePathMovesToTheNextOneAndTheCallerIsToldOnceAtTheEnd() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the two URLs.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        String first = "http://127.0.0.1:" + server.getAddress().getPort() + "/a/";
        String second = "http://127.0.0.1:" + server.getAddress().getPort() + "/b/";
        try {
            // the base paths of the first kind of request, both failing
            SilentGate.inebriate().quirinus = new JSONArray().put(first).put(second);
            SilentGate.inebriate().lanital = first;
            // The current path lanital starts at the first base path, with reluctate at 0.
            SilentGate.inebriate().reluctate = 0;
            ClassicJacket jacket = new ClassicJacket("");
            List<String> told = new ArrayList<>();
            jacket.nous(RuntimeEnvironment.getApplication(), "list", new HashMap<>(), new ByMexican() {
                @Override
                public void ventrodorsal(Object response) {
                    told.add("answer");
                }

                @Override
                public void hula(String code, String message) {
                    told.add("failure");
                }
            });
            // The outcome is reported from another thread, so the looper runs until a callback has
            // been recorded.
            administrator.Screens.waitFor(() -> !told.isEmpty());

            assertEquals(List.of("failure"), told);
            // The jacket ends on the second path, which is index 1 in the array.
            assertEquals(second, jacket.getPath());
            assertEquals(1, jacket.index);
        } finally {
            // The static gate is cleared so that the paths set above do not carry into later
            // tests.
            SilentGate.gate = null;
            server.stop(0);
        }
    }
}
