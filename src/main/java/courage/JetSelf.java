/*
 * Adds a settable, int-keyed SparseArray of strings to perfectly.JetSelf; the setter stores the
 * given reference.
 */
package courage;

import android.util.SparseArray;

public class JetSelf extends perfectly.JetSelf {

    public SparseArray<String> magistracy;

    public void setMagistracy(SparseArray<String> magistracy) {
        this.magistracy = magistracy;
    }

    public SparseArray<String> getMagistracy() {
        return magistracy;
    }
}
