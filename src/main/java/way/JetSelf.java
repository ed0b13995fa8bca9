/*
 * A factory plus thin renames over QuoteTypeFragment: sahaptan builds an instance with its
 * arguments, and each other method forwards to one QuoteTypeFragment method without adding logic.
 */
package way;

import android.os.Bundle;
import android.view.View;

import on.confident.economist.today.TradeSlip;

/** 行情分类页在自选标签页所用的名字下；即 {@link QuoteTypeFragment}。 */
public class JetSelf extends QuoteTypeFragment {

    /**
     * The suffix and the animation flag go into the arguments Bundle under keys from
     * patient.StringDecoder. Set before the fragment is attached, these arguments survive when the
     * system re-creates the fragment.
     */
    public static JetSelf sahaptan(String suffix, boolean showAnimation) {
        JetSelf f = new JetSelf();
        Bundle b = new Bundle();
        b.putString(patient.StringDecoder.decode("", ""), suffix);
        b.putBoolean(patient.StringDecoder.decode("", ""), showAnimation);
        f.setArguments(b);
        return f;
    }

    public void carpus() {
        refresh();
    }

    public void superego() {
        onPageResume();
    }

    public void armomancy() {
        refreshCurrent();
    }

    public void procuratorship(int type) {
        refreshType(type);
    }

    public TradeSlip fluvioglacial() {
        return currentSlip();
    }

    public View inebriate(int type) {
        return getCurrentView(type);
    }

    public void papillon(boolean usePan, boolean isUserPanProperty) {
        setPanMode(usePan, isUserPanProperty);
    }
}
