/*
 * Opens a marker's click URL whenever the observed value changes. The value is cast to
 * IDynamicMarker, and its URL is launched as a VIEW intent with Custom Tabs extras, using the
 * context of the owning DynamicAudioView.
 */
package app.player.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cydario.playerapi.R;
import com.cydario.playerapi.player.timeline.IDynamicMarker;
import com.cydario.playerphone2.views.DynamicAudioView;

import androidx.lifecycle.Observer;

public final class ClickUrlObserver<T> implements Observer {
    public final DynamicAudioView view;

    @Override
    public void onChanged(Object o) {
        // Handle url.
        String url = ((IDynamicMarker) o).getClickUrl();
        Context context = view.getContext();
        // Nothing happens for a null or empty URL, or when the view has no context.
        if (url != null && url.length() != 0 && context != null) {
            // Any failure to start the activity, such as no app handling the URL, is swallowed by
            // the catch below.
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                Bundle bundle = new Bundle();
                // Under the Custom Tabs protocol, the session extra marks the intent as a Custom
                // Tabs request even when its value is null, and supporting browsers then apply the
                // toolbar color.
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", context.getColor(R.color.web_view));
                context.startActivity(intent);
            } catch (Exception ignored) {
                // No-op.
            }
        }
    }

    public ClickUrlObserver(DynamicAudioView view) {
        this.view = view;
    }
}
