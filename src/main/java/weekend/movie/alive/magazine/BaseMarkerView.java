/*
 * Maps BackLow's hooks onto readable abstract methods: hulda calls refreshContent, hula calls
 * getXOffset and munich calls getYOffset, so subclasses implement only those three. drawAt and
 * draw both hand the canvas and point to BackLow's ventrodorsal.
 */
package weekend.movie.alive.magazine;

import android.content.Context;
import android.graphics.Canvas;

/**
 * 标记视图（{@link BackLow}）在可读的名字下：按数据点与高亮刷新内容，给出相对绘制点的偏移，画在图表的画布上
 */
public abstract class BaseMarkerView extends BackLow {

    public BaseMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    /** 按数据点与高亮刷新显示的内容 */
    public abstract void refreshContent(law.ChartEntry e, possibly.Highlight highlight);

    /** 画时相对给定 x 的偏移 */
    public abstract int getXOffset(float xpos);

    /** 画时相对给定 y 的偏移 */
    public abstract int getYOffset(float ypos);

    @Override
    public void hulda(law.JetSelf e, possibly.JetSelf highlight) {
        refreshContent(e, highlight);
    }

    @Override
    public int hula(float x) {
        return getXOffset(x);
    }

    @Override
    public int munich(float y) {
        return getYOffset(y);
    }

    /** 在画布的 (x, y) 处（加上偏移）画出自己 */
    public void drawAt(Canvas canvas, float x, float y) {
        ventrodorsal(canvas, x, y);
    }

    /**
     * Does exactly what drawAt does, for callers that use this name.
     */
    public void draw(Canvas canvas, float x, float y) {
        ventrodorsal(canvas, x, y);
    }
}
