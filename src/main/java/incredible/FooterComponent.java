/*
 * Footer view component that can also be told no more data remains.
 */
package incredible;

public abstract interface FooterComponent extends ViewComponent
{
    boolean setNoMoreData(boolean noMoreData);
}
