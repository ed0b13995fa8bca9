/*
 * Base chart that builds its components through carpus, then mirrors the base chart's view port,
 * animator, x axis, data, renderer, highlights and marker flag into renamed fields that subclasses
 * read. Overridden hooks such as init, calcMinMax and drawMarkers call renamed methods that call
 * back into super, and most other renamed methods forward to one base call. Whenever data,
 * renderer or highlights change, the matching field is refreshed.
 */
package illness.technical.give.iron;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * {@link fundamental.opposition.today.result.BaseChart} under its machine-given names, as the K-line and line charts of
 * that naming extend it. Its components are the machine-named kinds (axes, legend, view port, transformers, axis
 * renderers) and are also kept in the fields armomancy (view port), helix (data), counterboy (highlights),
 * nous (x axis), procuratorship (animator), carpus (data renderer, the one drawn with) and supercontract
 * (whether markers are drawn). carpus() builds the components, reluctate() computes the value ranges.
 */
public class ClubEtc<T extends church.ChartData<?>> extends fundamental.opposition.today.result.BaseChart {

    public against.JetSelf armomancy;
    public T helix;
    public possibly.JetSelf[] counterboy;
    public perfectly.JetSelf nous;
    public wedding.ChartAnimator procuratorship;
    public hell.DataRenderer carpus;
    public boolean supercontract = true;

    public ClubEtc(Context context) {
        super(context);
    }

    public ClubEtc(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClubEtc(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        // carpus calls super.init rather than init, because init delegates to carpus; calling init
        // there would loop forever.
        carpus();
    }

    // 建好各组件
    public void carpus() {
        super.init();
        // These casts assume that the view port and x axis built by super.init are the renamed
        // types; createXAxis supplies the x axis.
        armomancy = (against.JetSelf) viewPortHandler;
        procuratorship = animator;
        nous = (perfectly.JetSelf) xAxis;
        // The default axis renderers from super.init are replaced, so axis drawing uses the
        // renamed renderers with the left and right transformers; the x axis uses the left one.
        leftAxisRenderer = new obviously.JetSelf(armomancy, (legacy.PrimaryPan) axisLeft, (million.JetSelf) leftTransformer);
        rightAxisRenderer = new obviously.JetSelf(armomancy, (legacy.PrimaryPan) axisRight, (million.JetSelf) rightTransformer);
        xAxisRenderer = new cite.JetSelf(armomancy, xAxis, leftTransformer);
    }

    @Override
    public spanish.LegendConfig createLegend() {
        return new spanish.JetSelf();
    }

    @Override
    public perfectly.XAxis createXAxis() {
        return new perfectly.JetSelf();
    }

    @Override
    public legacy.YAxis createYAxis(legacy.YAxis.Dependency dependency) {
        // Each y axis is a PrimaryPan built from the dependency, which getAxisLeft and
        // getAxisRight then cast back.
        return new legacy.PrimaryPan(legacy.PrimaryPan.JetSelf.of(dependency));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setData(church.ChartData<?> data) {
        // helix takes the new data and counterboy is cleared before super.setData, so no mirrored
        // highlight from the old data remains.
        helix = (T) data;
        counterboy = null;
        super.setData(data);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getData() {
        return (T) chartData;
    }

    @Override
    public hell.DataRenderer getRenderer() {
        return carpus;
    }

    @Override
    public void setRenderer(hell.DataRenderer renderer) {
        super.setRenderer(renderer);
        // Mirrors the renderer after the base stores it, so getRenderer returns the same object.
        carpus = renderer;
    }

    @Override
    public perfectly.JetSelf getXAxis() {
        return (perfectly.JetSelf) xAxis;
    }

    @Override
    public legacy.PrimaryPan getAxisLeft() {
        return (legacy.PrimaryPan) axisLeft;
    }

    @Override
    public legacy.PrimaryPan getAxisRight() {
        return (legacy.PrimaryPan) axisRight;
    }

    @Override
    public against.JetSelf getViewPortHandler() {
        return (against.JetSelf) viewPortHandler;
    }

    @Override
    public spanish.JetSelf getLegend() {
        return (spanish.JetSelf) legend;
    }

    @Override
    public cite.JetSelf getRendererXAxis() {
        return (cite.JetSelf) xAxisRenderer;
    }

    @Override
    public void calcMinMax() {
        reluctate();
    }

    // 最值与横轴范围
    public void reluctate() {
        // Calls super, so calcMinMax, which delegates here, does not recurse.
        super.calcMinMax();
        // nous is only assigned in carpus, so before that the axis range is not mirrored.
        if (nous != null) {
            nous.shammy = xAxis.axisRange;
        }
    }

    @Override
    public void drawMarkers(Canvas canvas) {
        interrogator(canvas);
    }

    // 画标记
    public void interrogator(Canvas canvas) {
        // super is required here, because drawMarkers delegates to this method.
        super.drawMarkers(canvas);
    }

    @Override
    public void highlightValues(possibly.Highlight[] highs) {
        super.highlightValues(highs);
        syncHighlights();
    }

    @Override
    public void highlightValue(possibly.Highlight high, boolean callListener) {
        super.highlightValue(high, callListener);
        syncHighlights();
    }

    /** counterboy 为机器名下的高亮（同 {@link #highlights}） */
    public void syncHighlights() {
        // With no highlights, counterboy becomes null rather than an empty array.
        if (highlights == null) {
            counterboy = null;
            return;
        }
        counterboy = new possibly.JetSelf[highlights.length];
        for (int i = 0; i < highlights.length; i++) {
            // Each base highlight is wrapped by possibly.JetSelf.of, keeping the same order and
            // length.
            counterboy[i] = possibly.JetSelf.of(highlights[i]);
        }
    }

    @Override
    public void setDrawMarkerViews(boolean enabled) {
        super.setDrawMarkerViews(enabled);
        // supercontract starts true and changes only through this setter.
        supercontract = enabled;
    }

    // 数据变了
    public void toluate() {
        notifyDataSetChanged();
    }

    // 平移到横轴序号
    public void deviation(float xIndex) {
        moveViewToX(xIndex);
    }

    // 高亮这些点
    public void biform(possibly.Highlight[] highs) {
        highlightValues(highs);
    }

    // 高亮一个点（不通知监听）
    public void biedermeier(possibly.Highlight high) {
        highlightValue(high, false);
    }

    // 高亮横轴序号处第一个数据集，越界时取消
    public void rooted(int xIndex) {
        highlightValue(xIndex, 0);
    }

    // 重画
    public void polavision() {
        invalidate();
    }

    // 是否有高亮
    public boolean supercontract() {
        return valuesToHighlight();
    }

    // 是否有数据可画
    public boolean procuratorship() {
        // False both when there is no data and when the data holds zero x values.
        return chartData != null && chartData.getXValCount() > 0;
    }

    // 数据点的屏幕位置
    public float[] shamoy(law.ChartEntry e, possibly.Highlight highlight) {
        return getMarkerPosition(e, highlight);
    }

    // 依附纵轴的换算
    public million.JetSelf hulda(legacy.PrimaryPan.JetSelf axis) {
        // The transformer for the axis side given by axis.dependency(), cast to the renamed type.
        return (million.JetSelf) getTransformer(axis.dependency());
    }

    // 依附的纵轴是否倒置
    public boolean ventrodorsal(legacy.PrimaryPan.JetSelf axis) {
        return isInverted(axis.dependency());
    }

    public void setOnChartValueSelectedListener(final media.PrimaryPan l) {
        // Adapts a media.PrimaryPan to the base listener: pans become hula calls with the entry
        // and highlight wrapped, and reset becomes ventrodorsal. The entry must be a
        // law.ChartEntry and the highlight a possibly.Highlight, or the casts throw.
        setOnChartValueSelectedListener(new media.PanListener() {
            @Override
            public void onPan(law.PanSensor e, int dataSetIndex, possibly.PanHighlight h) {
                l.hula(law.JetSelf.of((law.ChartEntry) e), dataSetIndex, possibly.JetSelf.of((possibly.Highlight) h));
            }

            @Override
            public void reset() {
                l.ventrodorsal();
            }
        });
    }
}
