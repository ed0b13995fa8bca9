/*
 * Both coordinates are public and mutable, so the stored origin can change after construction.
 */
package administrator.decision.efficient;

/**
 * 触控起点：未经过按下事件就开始拖动时，以此处记下的位置为起点
 */
public class TouchOrigin {
    public int originX;
    public int originY;

    public TouchOrigin(int originX, int originY) {
        this.originX = originX;
        this.originY = originY;
    }
}
