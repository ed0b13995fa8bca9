package soul;

/**
 * The X5 web page fragment as the page's commands see it ({@link province.WebCommandHandler}): its web view,
 * the back mode ({@link #displayMode}) and the "reload on back" mark ({@link #flagged}).
 * {@link WebFragment} is the fragment.
 */
public abstract class X5WebHolder extends housing.BaseFragment {

    public like.nerve.vs.stock.X5WebView webView;
    /** 0: back goes through the page's history; otherwise back leaves the page */
    public int displayMode = 0;
    /** back reloads the page once */
    public boolean flagged = false;
}
