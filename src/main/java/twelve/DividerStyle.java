/*
 * Extends EntryStyle with divider settings: orientation, dash effect, a draw-first flag and width.
 */
package twelve;

import android.graphics.DashPathEffect;

import law.DataEntry;

import pot.EntryStyle;

public interface DividerStyle<T extends DataEntry> extends EntryStyle<T> {

    boolean isVertical();

    DashPathEffect getDashEffect();

    boolean isDrawFirst();

    float getWidth();
}
