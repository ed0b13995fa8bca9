package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import collector.AgentCollector;
import hxzt.AccountServer;
import hxzt.RateServer;

/**
 * The program's start: runs the app under Robolectric as its host (README.md, "Start"), with the
 * stand-in servers it talks to (stubs/) started first and named by the app's settings.
 * Arguments: [activity class name] [key=value extras...]; with none, the manifest's LAUNCHER.
 */
public final class Start {

    public static void main(String[] args) throws Exception {
        StringBuilder extras = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            if (i == 0 && !args[i].contains("=")) {
                System.setProperty("start.activity", args[i]);
            } else {
                extras.append(args[i]).append('\n');
            }
        }
        System.setProperty("start.extras", extras.toString());
        AgentCollector collector = new AgentCollector(0).start();
        RateServer rates = new RateServer();
        AccountServer accounts = new AccountServer();
        System.setProperty("agent.collector", collector.url());
        System.setProperty("hxzt.rate.url", rates.url());
        System.setProperty("hxzt.api.url", accounts.baseUrl());
        Result result;
        try {
            result = new JUnitCore().run(Host.class);
        } finally {
            accounts.stop();
            rates.stop();
            collector.stop();
        }
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
