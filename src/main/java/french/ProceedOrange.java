/*
 * A Serializable holder for one int whose string form is just the number.
 */
package french;

import java.io.Serializable;

public final class ProceedOrange implements Serializable {
    public int imprudent;

    @Override
    public String toString() {
        return String.valueOf(imprudent);
    }
}
