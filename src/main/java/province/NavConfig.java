package province;

/**
 * The deposit web page's state besides its commands ({@link UrlRouter}): whether leaving asks first
 * ({@link #confirmExit}) and the payment to resubmit (order, user key, base address, pay type).
 */
public class NavConfig extends UrlRouter {
    public boolean confirmExit = false;
    public String orderId = "";
    public String userKey = "";
    public String baseUrl = "";
    public int payType = 0;
}
