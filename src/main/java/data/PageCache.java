package data;

/**
 * The base addresses a web page can be loaded from ({@link HostSelector}, by the page's kind): {@link #getCachePrefix}
 * the one in use, {@link #hasCache} moves to the next one when a first load fails (false when none is left),
 * {@link #onLoaded} keeps the one that worked, {@link #reset} starts again from it.
 */
public class PageCache extends HostSelector {

    public PageCache(String type) {
        super(type);
    }

    public boolean hasCache() {
        return tryNextHost();
    }

    public void onLoaded() {
        markSuccess();
    }

    public String getCachePrefix() {
        return getHost();
    }
}
