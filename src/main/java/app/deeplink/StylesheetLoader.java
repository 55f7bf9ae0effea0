/*
 * Callable that cleans HTML with the relaxed Jsoup allow-list, parses the result, and returns the
 * document with a head that links only to style.css. Being a Callable, the work can run on a
 * background thread.
 */
package app.deeplink;

import java.util.concurrent.Callable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Node;
import org.jsoup.safety.Whitelist;

public final class StylesheetLoader implements Callable<String> {
    public final String html;

    public StylesheetLoader(String str) {
        this.html = str;
    }

    @Override
    public final String call() {
        Document document = Jsoup.parse(app.util.AppHelpers.cleanHtml(this.html, Whitelist.relaxed()));
        // Replace any existing link tags with a single link to the local stylesheet
        document.head().getElementsByTag("link").remove();
        Node link = document.head().appendElement("link");
        link.attr("rel", "stylesheet");
        link.attr("type", "text/css");
        link.attr("href", "style.css");
        return document.outerHtml();
    }
}
