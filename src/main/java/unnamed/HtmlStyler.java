/*
 * A Callable that sanitizes an HTML string with jsoup's relaxed whitelist and reparses it as a
 * Document. It then replaces any link elements in the head with a single stylesheet link to
 * style.css and returns the whole document as HTML. Kind 0 cleans through AppHelpers.cleanHtml,
 * while kind 1 calls Jsoup.clean directly and turns a null or empty input into "".
 */
package unnamed;

import java.util.concurrent.Callable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Node;
import org.jsoup.safety.Whitelist;

/**
 * Cleans the given HTML and links it to the {@code style.css} stylesheet.
 */
public final class HtmlStyler<V> implements Callable {

    public final int kind;
    public final Object html;

    @Override
    public final Object call() {
        Object result = null;
        switch (kind) {
            case 0:
                var html = app.util.AppHelpers.cleanHtml((String) this.html, Whitelist.relaxed());
                Document document = Jsoup.parse(html);
                // Removing first leaves the appended stylesheet as the only link element in the
                // head.
                document.head().getElementsByTag("link").remove();
                Node link = document.head().appendElement("link");
                link.attr("rel", "stylesheet");
                link.attr("type", "text/css");
                link.attr("href", "style.css");
                // outerHtml serializes the complete document, head included, so the stylesheet
                // link is part of the result.
                result = document.outerHtml();
                break;
            case 1:
                String str = (String) this.html;
                // Null or empty input skips cleaning. The empty string still parses into a
                // document with a head, so the result carries the stylesheet link all the same.
                String html0 = (str == null || str.length() == 0) ? "" : Jsoup.clean((String) this.html, Whitelist.relaxed());
                Document document0 = Jsoup.parse(html0);
                document0.head().getElementsByTag("link").remove();
                Node link0 = document0.head().appendElement("link");
                link0.attr("rel", "stylesheet");
                link0.attr("type", "text/css");
                link0.attr("href", "style.css");
                result = document0.outerHtml();
                break;
            // Any kind other than 0 or 1 throws a NullPointerException.
            default:
                throw null;
        }
        return result;
    }

    /**
     * Creates a new {@link HtmlStyler} for the given HTML.
     */
    public HtmlStyler(int kind, Object html) {
        this.kind = kind;
        this.html = html;
    }
}
