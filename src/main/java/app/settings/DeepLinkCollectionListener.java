/*
 * Observer that receives a content item, hands it to the collection screen as an intent extra,
 * launches that screen and then finishes the deep-link activity.
 */
package app.settings;

import android.content.Intent;

import com.cydario.app.CollectionActivity;
import com.cydario.app.DeepLinkActivity;

import collection.ContentItemBase;
import androidx.lifecycle.Observer;

public final class DeepLinkCollectionListener implements Observer {
    public final DeepLinkActivity activity;

    public DeepLinkCollectionListener(DeepLinkActivity deepLinkActivity) {
        this.activity = deepLinkActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DeepLinkActivity activity = this.activity;
        ContentItemBase model = (ContentItemBase) obj;
        Intent intent = new Intent(activity, CollectionActivity.class);
        // The item travels under the key "collection"; whatever reads it back must use the same
        // key.
        intent.putExtra("collection", model);
        activity.launch(intent);
        activity.finish();
    }
}
