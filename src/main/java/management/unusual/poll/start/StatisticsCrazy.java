/*
 * A HireDeck tab strip that, after the base class handles a tab click, passes the clicked position
 * to one optional listener. onTabClick runs the superclass behaviour first and then calls
 * ventrodorsal on the listener if one is set. interrogator and selectTab both call grenadier
 * directly, so selecting a tab through them does not notify the listener from this class.
 */
package management.unusual.poll.start;

import android.content.Context;
import android.util.AttributeSet;

import prime.seven.special.radio.HireDeck;

/** The tab strip ({@link HireDeck}) that also tells a listener which tab was clicked. */
public class StatisticsCrazy extends HireDeck {

    public EvolutionWinner clickChangeListener;
    public boolean superfetate = false;

    public StatisticsCrazy(Context context) {
        super(context);
    }

    public StatisticsCrazy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatisticsCrazy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener, since only one is held; passing null stops the notifications.
     */
    public void setClickChangeListener(EvolutionWinner listener) {
        this.clickChangeListener = listener;
    }

    @Override
    public void onTabClick(int position) {
        super.onTabClick(position);
        if (clickChangeListener != null) clickChangeListener.ventrodorsal(position);
    }

    public void interrogator(int position) {
        grenadier(position);
    }

    public void selectTab(int position) {
        grenadier(position);
    }

    public interface EvolutionWinner {
        void ventrodorsal(int position);
    }
}
