/*
 * The factory makes an instance of this subclass that carries the argument Bundle
 * TradeNewsFragment.newInstance builds from the title and the immersive flag.
 */
package russian;

import android.os.Bundle;

/** {@link TradeNewsFragment} under its machine-given names. */
public class PrimaryPan extends TradeNewsFragment {

    public static PrimaryPan telecon(String title, boolean immersive) {
        PrimaryPan fragment = new PrimaryPan();
        Bundle args = TradeNewsFragment.newInstance(title, immersive).getArguments();
        fragment.setArguments(args);
        return fragment;
    }
}
