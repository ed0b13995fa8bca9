package typically;

/** {@link ValueBuffer} under the names the bar buffer uses: its values are {@link #buffer}, its scales the phases. */
public abstract class AbstractBuffer<T> extends ValueBuffer<T> {

    public final float[] buffer;
    public float phaseX = 1f;
    public float phaseY = 1f;

    public AbstractBuffer(int size) {
        super(size);
        buffer = values;
    }

    @Override
    public void setScale(float scaleX, float scaleY) {
        super.setScale(scaleX, scaleY);
        phaseX = scaleX;
        phaseY = scaleY;
    }

    public void setPhases(float phaseX, float phaseY) {
        setScale(phaseX, phaseY);
    }
}
