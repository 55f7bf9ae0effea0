/*
 * Custom layout that inflates its own content and drives an image scale with a spring. Once init
 * is called with a fragment, it ties its binding and three marker LiveData streams to that
 * fragment's lifecycle. The constructor creates the binding that init later writes to, so
 * construction always comes first.
 */
package com.cydario.playerphone2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydario.playerphone2.R;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import app.player.databinding.TitledImageItemBinding;
import app.player.view.ImageScaleSpringListener;
import app.player.viewmodel.MarkerViewModel;
import app.player.PlayerApplication;
import app.player.PlayerFragment;
import app.player.view.ClickUrlObserver;
import app.player.view.ClickableObserver;
import app.player.view.SpringAlphaObserver;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DynamicAudioView extends ConstraintLayout {
    public HashMap _$_findViewCache;
    public TitledImageItemBinding binding;
    public MarkerViewModel viewModel;
    public Spring spring;

    /**
     * Both arguments must be non-null, so only construction with an attribute set works, as during
     * XML inflation.
     */
    public DynamicAudioView(Context context2, AttributeSet attrs) {
        super(context2, attrs);
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Inflating with attachToParent true adds the layout's views as children of this view, so
        // id lookups on this view find them.
        ViewDataBinding bind = DataBindingUtil.inflate(LayoutInflater.from(context2), R.layout.dynamic_audio_view, this, true);
        Intrinsics.checkNotNullExpressionValue(bind, "DataBindingUtil.inflate(…c_audio_view, this, true)");
        TitledImageItemBinding titledImageItemBinding = (TitledImageItemBinding) bind;
        this.binding = titledImageItemBinding;
        Spring createdSpring = SpringSystem.create().createSpring();
        Intrinsics.checkNotNullExpressionValue(createdSpring, "springSystem.createSpring()");
        this.spring = createdSpring;
        // Spring tension is 130 and friction is 16. ImageScaleSpringListener is given this view
        // and receives every update of the spring.
        createdSpring.setSpringConfig(new SpringConfig(130, 16));
        Spring currentSpring = this.spring;
        if (currentSpring != null) {
            currentSpring.addListener(new ImageScaleSpringListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("spring");
            throw null;
        }
    }

    /**
     * Binds the view to the fragment's MarkerViewModel: the image shrinks while an ad or sponsor
     * shows, a shown marker makes the view clickable, and a clicked marker opens its link.
     */
    public final void init(PlayerApplication application, PlayerFragment fragment) {
        // ViewModelProvider keyed on the fragment returns the same MarkerViewModel for every call
        // with that fragment, and uses the factory only to create it the first time.
        MarkerViewModel markerViewModel = new ViewModelProvider(fragment, new MarkerViewModel.MarkerViewModelFactory(application)).get(MarkerViewModel.class);
        this.viewModel = markerViewModel;
        this.binding.mViewModel = markerViewModel;
        // invalidateAll forces the layout expressions to be evaluated again against the newly
        // assigned model.
        this.binding.invalidateAll();
        this.binding.setLifecycleOwner(fragment);
        markerViewModel.getAdShowing().observe(fragment, new SpringAlphaObserver<>(this));
        markerViewModel.getMarkerVisible().observe(fragment, new ClickableObserver<>(this));
        markerViewModel.getMarkerLiveData().observe(fragment, new ClickUrlObserver<>(this));
    }

    /**
     * Memoizes findViewById by id in a lazily created map. A lookup that finds nothing stores
     * null, which reads back as a miss, so such ids are searched again on every call.
     */
    public View getCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
