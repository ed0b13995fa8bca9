package creative;

public interface BarHost extends enterprise.BaseHost {

    boolean isPinned();

    boolean isCompact();

    boolean isReady();

    doubt.BarData getBarData();
}
