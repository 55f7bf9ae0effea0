/*
 * Observable sources picked by id. Id 0 takes an HTML string as target and emits at most one link:
 * the first anchor whose rel is exactly "payment" and whose href has an http or https scheme. It
 * then completes, so subscribers see zero or one item. Ids 1 to 4 each ask a different holder's
 * user for a JWT and hand the emitter to a JwtCallback.
 */
package unnamed;

import android.net.Uri;

import java.util.Iterator;
import java.util.Objects;

import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Collector;
import org.jsoup.select.Evaluator;
import org.jsoup.select.QueryParser;

import app.velnenex.IntercomRepository;
import app.velnenex.ShowRepository;
import app.download.stats.UserJwtRepository;
import app.user.di.provider.UserModule;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentLinkEmitter<T> implements ObservableOnSubscribe<String> {
    public final int id;
    public final Object target;

    public PaymentLinkEmitter(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter<String> emitter) {
        int i = this.id;
        if (i == 0) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            String str = (String) this.target;
            Whitelist whitelist = new Whitelist();
            // This Whitelist allows only a tags with href and rel, and it is passed to
            // AppHelpers.cleanHtml before parsing.
            whitelist.addAttributes("a", "href", "rel");
            Document document = Jsoup.parse(app.util.AppHelpers.cleanHtml(str, whitelist));
            Objects.requireNonNull(document);
            Iterator it = document.select("a[href]").iterator();
            // emit the first http(s) link marked rel="payment", then complete
            while (it.hasNext()) {
                Node node = (Element) it.next();
                // rel must equal "payment" exactly. For example, rel="payment nofollow" does not
                // match.
                if (node.hasAttr("rel") && Intrinsics.areEqual(node.attr("rel"), "payment")) {
                    String href = node.attr("href");
                    Uri uri = Uri.parse(href);
                    Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(attr)");
                    String scheme = uri.getScheme();
                    // The scheme check is case sensitive. A mailto link or a relative href, whose
                    // scheme is null, is skipped and the loop goes on to the next anchor.
                    if (Intrinsics.areEqual(scheme, "http") || Intrinsics.areEqual(scheme, "https")) {
                        emitter.onNext(href);
                        // Stopping here keeps later matching anchors from being emitted.
                        break;
                    }
                }
            }
            // Completes even when nothing matched, giving an empty stream rather than an error.
            emitter.onComplete();
        } else if (i == 1) {
            // Nothing in these branches emits or completes. The emitter goes to a JwtCallback with
            // its own id, and that callback decides what the subscriber receives.
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            ((ShowRepository) this.target).user.getJWT(new JwtCallback(0, emitter));
        } else if (i == 2) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            ((IntercomRepository) this.target).user.getJWT(new JwtCallback(2, emitter));
        } else if (i == 3) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            ((UserJwtRepository) this.target).userManager.user.getJWT(new JwtCallback(3, emitter));
        } else if (i == 4) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            ((UserModule) this.target).user.getJWT(new JwtCallback(4, emitter));
        } else {
            // Ids outside 0 to 4 throw a NullPointerException on subscribe.
            throw null;
        }
    }
}
