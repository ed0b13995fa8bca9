/*
 * Task-level tab strip under the HireDeck base; setCurrentPosition writes the inherited
 * currentPosition field directly without calling grenadier, while helix selects a tab through
 * grenadier.
 */
package collective.organic.danger.nurse;

import android.content.Context;
import android.util.AttributeSet;

import prime.seven.special.radio.HireDeck;

/** 任务等级的页签条（{@link HireDeck}，任务页所用之名）。 */
public class ParticipateSignificance extends HireDeck {

    public ParticipateSignificance(Context context) {
        super(context);
    }

    public ParticipateSignificance(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    /** 选中页签 */
    public void helix(int position) {
        grenadier(position);
    }
}
