/*
 * Public handle to a refresh layout. Its setters return the handle so calls can be chained, and it
 * also exposes the underlying ViewGroup and its current state.
 */
package incredible;

import android.view.ViewGroup;

public abstract interface LayoutHandle
{
	public abstract LayoutHandle setEnableRefresh(boolean enable);

	public abstract LayoutHandle setEnableLoadMore(boolean enable);

	public abstract LayoutHandle setDragRate(float rate);

	public abstract LayoutHandle setHeaderHeight(int height);

	public abstract LayoutHandle setFooterHeight(int height);

	public abstract LayoutHandle settle();

	public abstract ViewGroup getLayout();

	public abstract purpose.LayoutState getState();
}
