package bother;

/** A bar data set as bar data holds it; {@link BarDataSet} is one. */
public interface CollectionItem extends pot.ItemGroup<maintain.BarEntry> {

    boolean isStacked();

    int getStackSize();

    float getBarSpace();

    int getBarShadowColor();

    int getHighLightAlpha();

    String[] getStackLabels();
}
