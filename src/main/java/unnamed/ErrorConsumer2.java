/*
 * RxJava consumer for the failure side of calls; the value it receives is never read, and the
 * stored argument drives each type. Type 0 publishes the stored Uri. Types 1 and 2 apply or revert
 * a notification change with false, mirroring the true calls in EmptyResponseConsumer. Type 3
 * publishes an empty search result that carries the stored string.
 */
package unnamed;

import android.net.Uri;

import com.cydario.app.model.search.Search;
import app.deeplink.DeepLinkViewModel;
import app.deeplink.NotificationSettingsViewModel;
import app.deeplink.SearchViewModel2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class ErrorConsumer2<T> implements Consumer {
    public final int type;
    public final Object target;
    public final Object argument;

    public ErrorConsumer2(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void accept(Object o) {
        switch (this.type) {
            case 0:
                // The argument must be a Uri; it is set on the deep-link view model's LiveData as
                // it is.
                Uri uri = (Uri) this.argument;
                ((DeepLinkViewModel) this.target).uriLiveData.setValue(uri);
                return;
            case 1:
                ((NotificationSettingsViewModel) this.target).applyNotificationChange(false, (ArrayList) this.argument);
                return;
            case 2:
                ((NotificationSettingsViewModel) this.target).revertNotificationChange(false, (ArrayList) this.argument);
                return;
            case 3:
                // The result has an empty list, so no sections are shown, and the stored String is
                // its second field.
                SearchViewModel2.handleSearchResult((SearchViewModel2) this.target, new Search(new ArrayList(), (String) this.argument));
                return;
            default:
                // Unknown types throw a NullPointerException.
                throw null;
        }
    }
}
