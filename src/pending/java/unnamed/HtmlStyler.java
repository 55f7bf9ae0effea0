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
        // Both kinds build a document from the cleaned HTML and set rel, type and href on the node
        // returned for "link". The result therefore refers to style.css as a relative URL.
        switch (kind) {
            case 0:
                var html = app.util.q0.x((String) this.html, Whitelist.f());
                Document document = Jsoup.b(html);
                document.T().J("link").c();
                Node link = document.T().C("link");
                link.d("rel", "stylesheet");
                link.d("type", "text/css");
                link.d("href", "style.css");
                result = document.K();
                break;
            case 1:
                String str = (String) this.html;
                // Kind 1 maps null or empty input to an empty string before cleaning, so null
                // never reaches the cleaner. Kind 0 passes html on unchanged.
                String html0 = (str == null || str.length() == 0) ? "" : Jsoup.a((String) this.html, Whitelist.f());
                Document document0 = Jsoup.b(html0);
                document0.T().J("link").c();
                Node link0 = document0.T().C("link");
                link0.d("rel", "stylesheet");
                link0.d("type", "text/css");
                link0.d("href", "style.css");
                result = document0.K();
                break;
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
