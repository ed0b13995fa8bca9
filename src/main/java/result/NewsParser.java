package result;

/** Fills a news page from the JSON array of news; hands on to {@link JetSelf#fill}. */
public final class NewsParser {

    public static void parse(comprehensive.NewsPage page, Object source) {
        JetSelf.fill(page, source, medical.NewsItem::new);
    }
}
