/*
 * An RxJava Consumer whose kind picks the reaction to a Boolean event: kind 0 publishes false on a
 * DiscoverViewModel's viewContentUpdatedLiveData, and kind 1 reloads a FavoritesViewModel from
 * page 0. The Boolean itself is cast but never read, so the action is the same whatever value
 * arrives.
 */
package unnamed;

import app.deeplink.DiscoverViewModel;
import app.deeplink.FavoritesViewModel;
import app.deeplink.SingleEventLiveData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * A consumer that either resets the {@code viewContentUpdatedLiveData} or loads the first page,
 * depending on {@code kind}.
 */
public final class ContentUpdateConsumer<T> implements Consumer {

    /**
     * Only 0 and 1 are handled; any other kind throws a NullPointerException in accept.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0:
                // A non-Boolean value fails this cast. Otherwise false is published whether t is
                // true or false.
                Boolean bool = (Boolean) t;
                DiscoverViewModel viewModel = ((DiscoverViewModel) target);
                SingleEventLiveData<Boolean> viewContentUpdatedLiveData = viewModel.viewContentUpdatedLiveData;
                Intrinsics.checkNotNullExpressionValue(viewContentUpdatedLiveData, "viewContentUpdatedLiveData");
                viewContentUpdatedLiveData.setValue(false);
                break;
            case 1:
                Boolean bool0 = (Boolean) t;
                ((FavoritesViewModel) target).loadPage(0);
                break;
            default:
                throw null;
        }
    }

    /**
     * Creates a new {@link ContentUpdateConsumer}.
     */
    public ContentUpdateConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
