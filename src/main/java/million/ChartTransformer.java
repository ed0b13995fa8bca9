package million;

/** A value-to-pixel transformer as the renderers and jobs of this name receive it; {@link Transformer} is it. */
public interface ChartTransformer {
}
