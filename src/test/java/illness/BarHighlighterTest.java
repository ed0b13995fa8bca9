/*
 * Checks that BarHighlighter maps a touch point to the right bar, using a dynamic proxy of
 * BarChartProvider as the chart. The proxy returns one three-bar data set for getBarData and
 * getData and a Transformer over a fresh ViewPortHandler for getTransformer; it runs interface
 * default methods as written and returns null for anything else.
 */
package illness;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarHighlighterTest {

    /** 横向柱状图：柱沿纵轴排列（纵向像素定序号），数值沿横轴 */
    @Test
    public void aTapPicksTheBarAtItsVerticalPosition() {
        bother.BarDataSet set = new bother.BarDataSet(Arrays.asList(
                new maintain.BarEntry(5f, 0), new maintain.BarEntry(6f, 1), new maintain.BarEntry(7f, 2)), "bars");
        doubt.BarData data = new doubt.BarData(Arrays.asList("a", "b", "c"), set);
        // 数值与像素一一对应的换算
        million.Transformer transformer = new million.Transformer(new against.ViewPortHandler());
        InvocationHandler handler = (proxy, method, args) -> {
            // invokeDefault keeps the interface's default methods working; returning null for them
            // would drop whatever they compute.
            if (method.isDefault()) return InvocationHandler.invokeDefault(proxy, method, args);
            if (method.getName().equals("getBarData") || method.getName().equals("getData")) return data;
            if (method.getName().equals("getTransformer")) return transformer;
            return null;
        };
        creative.BarChartProvider chart = (creative.BarChartProvider) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{creative.BarChartProvider.class}, handler);

        // The expected index 2, the third bar, comes from the second coordinate, 2; the first
        // coordinate, 1, does not pick it.
        assertEquals(2, new BarHighlighter(chart).getHighlight(1f, 2f).getXIndex());
    }
}
