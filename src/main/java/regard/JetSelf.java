/*
 * Overrides getLineData with the narrower be.JetSelf return type.
 */
package regard;

/**
 * 折线图的数据提供者（{@link LineChartProvider}）在其机器名下：交出折线数据
 */
public interface JetSelf extends LineChartProvider {
    be.JetSelf getLineData();
}
