/*
 * View built on ClubEtc, with be.JetSelf as its data type, returned by getLineData from helix.
 * carpus() lets the base class set up first and then puts a diversity.JetSelf built from this view
 * into carpus. On detach, that object's peenge() runs before the base class detaches. reluctate()
 * sets nous.shammy to 1 when it is still zero and helix.counterboy() is positive.
 */
package weekend.gold.danger.remarkable;

import android.content.Context;
import android.util.AttributeSet;

import be.JetSelf;

import illness.technical.give.iron.ClubEtc;

public class SoilDry extends ClubEtc<JetSelf> implements regard.JetSelf {

    public SoilDry(Context context) {
        super(context);
    }

    public SoilDry(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoilDry(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void carpus() {
        super.carpus();
        carpus = new diversity.JetSelf(this, procuratorship, armomancy);
    }

    @Override
    public void onDetachedFromWindow() {
        if (carpus != null && carpus instanceof diversity.JetSelf) {
            ((diversity.JetSelf) carpus).peenge();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void reluctate() {
        super.reluctate();

        if (nous.shammy == 0.f && helix.counterboy() > 0) {
            nous.shammy = 1.0f;
        }
    }

    @Override
    public JetSelf getLineData() {
        return helix;
    }
}
