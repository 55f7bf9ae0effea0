/*
 * On every emission from its LiveData, clicks the marker's close button in code, so the close
 * handler runs as if the user had tapped it. The emitted Boolean is not read, so true and false
 * both close.
 */
package app.ui.imagemarker;

import com.cydario.playerphone2.views.feed.ImageMarkerView;

import androidx.lifecycle.Observer;

import app.player.databinding.FullScreenDetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerClickObserver<T> implements Observer {

    public final ImageMarkerView view;

    public MarkerClickObserver(ImageMarkerView view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Object it) {
        Boolean value = (Boolean)it;
        FullScreenDetailBinding binding = this.view.viewBinding;
        // Throws if the marker view's binding has not been assigned yet.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        binding.closeButton.performClick();
    }
}
