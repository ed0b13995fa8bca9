package wedding;

/** The chart animator as the renderers of this name receive it; {@link ChartAnimator} is it. */
public interface ChartAnimation {

    float getPhaseX();

    float getPhaseY();
}
