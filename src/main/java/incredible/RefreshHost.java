/*
 * Gives refresh callbacks the container that fired them, as a LayoutHandle.
 */
package incredible;

/**
 * 刷新回调中的刷新容器
 */
public interface RefreshHost {
    LayoutHandle getOwner();
}
