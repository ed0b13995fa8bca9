package move;

/**
 * The X5 web page fragment as the page's commands see it ({@link province.WebCommandHandler}): its web view,
 * the back mode ({@link #viewMode}), the product shown by the title bar's right button ({@link #count}),
 * the "reload the last page on back" mark ({@link #marked}), and the commands that change its bars.
 * {@link WebPageFragment} is the fragment.
 */
public abstract class X5WebController extends housing.BaseFragment {

    public like.nerve.vs.stock.AppWebView webView;
    /** 0: back goes through the page's history; otherwise back leaves the page */
    public int viewMode = 0;
    /** the product the right button opens (0: none) */
    public int count = 0;
    /** back reloads the last page once */
    public boolean marked = false;

    public abstract void applyOn();

    public abstract void applyDefault();

    public abstract void update(int code, String message);

    public abstract void configure(String title, String btnTitle, String btnUrl);
}
