package tend;

import android.os.Bundle;
import android.view.View;

/**
 * A command performed on a view with optional arguments.
 */
public interface ViewCommand {

    /**
     * Performs the command on the given view.
     */
    boolean perform( View view, BundleHolder carrier );

    /**
     * Base holder for the arguments of a command.
     */
    abstract class BundleHolder {

        public Bundle mExtras;

        /**
         * Sets the given extras.
         *
         * @param extras The extras.
         */
        public void setExtras( Bundle extras ) {
            mExtras = extras;
        }
    }

    final class PrimaryKind extends BundleHolder {}

    final class NuclearKind extends BundleHolder {}

    final class SilentKind extends BundleHolder {}

    final class ClassicKind extends BundleHolder {}

    final class WishKind extends BundleHolder {}

    final class EvolutionKind extends BundleHolder {}

    final class SpinKind extends BundleHolder {}

}
