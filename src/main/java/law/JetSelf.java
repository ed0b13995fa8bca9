package law;

/** A chart entry under the name its callers use; it is {@link ValueEntry}. */
public class JetSelf extends ValueEntry {

    public JetSelf(float value, int xIndex) {
        super(value, xIndex);
    }
}
