package wedding;

/** The chart animator as the renderers of this name receive it; {@link ChartAnimator} is it. */
public interface ViewPort {

    float getPhaseX();

    float getPhaseY();
}
