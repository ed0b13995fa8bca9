package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The program's start: runs the app under Robolectric as its host (README.md, "Start").
 * Arguments: [activity class name] [key=value extras...]; with none, the manifest's LAUNCHER.
 */
public final class Start {

    public static void main(String[] args) {
        StringBuilder extras = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            if (i == 0 && !args[i].contains("=")) {
                System.setProperty("start.activity", args[i]);
            } else {
                extras.append(args[i]).append('\n');
            }
        }
        System.setProperty("start.extras", extras.toString());
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
