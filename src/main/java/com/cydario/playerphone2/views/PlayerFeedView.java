/*
 * Artwork pager that shows the view model's markers as pages, scales the pager with a spring, and
 * copies chapter and marker events into the fragment's shared holder. initialize must run once
 * after construction: it creates the view model, the adapter, the spring and every LiveData
 * observer. The other methods throw UninitializedPropertyAccessException until the fields they
 * read are set. Page changes come from indexLiveData and content refreshes from boolLiveData,
 * while updatePageTransformer sets the page transformer and the spring target.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cydario.playerphone2.R;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import app.player.PlayerApplication;
import app.player.PlayerFragment;
import app.player.ui.list.EmptyPageChangeListener;
import app.player.ui.list.MarkerPagerAdapter;
import app.player.databinding.ArtworkPagerBinding;
import app.player.databinding.QueueItemBinding;
import app.ui.callback.ItemListener;
import app.player.view.PagerScaleSpringListener;
import app.player.viewmodel.PlayerViewModel2;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import unnamed.PlayerFeedVisibilityObserver;

public final class PlayerFeedView extends ConstraintLayout {
    /**
     * Id-to-view cache used by _$_findCachedViewById, created on the first lookup.
     */
    public HashMap _$_findViewCache;
    /**
     * The transformer installed on the pager by default; updatePageTransformer removes it and puts
     * it back.
     */
    public final EmptyPageChangeListener pageTransformer = new EmptyPageChangeListener();
    public ArtworkPagerBinding binding;
    public MarkerPagerAdapter adapter;
    public PlayerViewModel2 viewModel;
    /**
     * Created at the end of initialize. updatePageTransformer sets its end value, and
     * PagerScaleSpringListener receives its updates.
     */
    public Spring spring;

    public PlayerFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Attaching to this view makes the pager and the other layout children reachable through
        // findViewById on this view.
        ViewDataBinding bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.player_feed_view, this, true);
        Intrinsics.checkNotNullExpressionValue(bind, "DataBindingUtil.inflate(…er_feed_view, this, true)");
        this.binding = (ArtworkPagerBinding) bind;
    }

    /**
     * Static reader for the adapter, used by the boolLiveData observer; it throws if initialize
     * has not created the adapter yet.
     */
    public static final /* synthetic */ MarkerPagerAdapter access$getAdapter$p(PlayerFeedView playerFeedView) {
        MarkerPagerAdapter markerPagerAdapter = playerFeedView.adapter;
        if (markerPagerAdapter != null) {
            return markerPagerAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Acts only while adFreeLiveData holds TRUE; for false or no value it changes nothing. With z
     * true it drops the page transformer, aims the spring at 0.8 and notifies the adapter. With z
     * false it restores the transformer and aims the spring at the model's progressFraction. For
     * example, with adFree TRUE, z false and progressFraction 0.5, the spring heads toward 0.5.
     */
    public static final void updatePageTransformer(PlayerFeedView playerFeedView, boolean z) {
        PlayerViewModel2 playerViewModel2 = playerFeedView.viewModel;
        if (playerViewModel2 != null) {
            if (Intrinsics.areEqual(playerViewModel2.adFreeLiveData.getValue(), Boolean.TRUE)) {
                if (z) {
                    ((ViewPager) playerFeedView._$_findCachedViewById(R.id.viewPager)).setPageTransformer(true, null);
                    Spring currentSpring = playerFeedView.spring;
                    if (currentSpring != null) {
                        currentSpring.setEndValue(0.8d);
                        PagerAdapter pagerAdapter = playerFeedView.adapter;
                        if (pagerAdapter != null) {
                            // Tells the pager that the adapter's data changed, so it queries its
                            // pages again.
                            pagerAdapter.notifyDataSetChanged();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("spring");
                        throw null;
                    }
                } else {
                    ((ViewPager) playerFeedView._$_findCachedViewById(R.id.viewPager)).setPageTransformer(true, playerFeedView.pageTransformer);
                    Spring currentSpring2 = playerFeedView.spring;
                    if (currentSpring2 != null) {
                        PlayerViewModel2 playerViewModel22 = playerFeedView.viewModel;
                        if (playerViewModel22 != null) {
                            // progressFraction is read at call time, so a later change to it
                            // doesn't move the spring until this branch runs again.
                            currentSpring2.setEndValue(playerViewModel22.progressFraction);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("spring");
                        throw null;
                    }
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * The view model serves as the item listener, so the adapter reports marker clicks to it. The
     * adapter must already exist, or this throws.
     */
    private final void setFeedMarkerClickListener(ItemListener itemListener) {
        MarkerPagerAdapter markerPagerAdapter = this.adapter;
        if (markerPagerAdapter != null) {
            markerPagerAdapter.listener = itemListener;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * The same memoized lookup as DynamicAudioView.getCachedView: ids that are not found are
     * stored as null and searched again on each call.
     */
    public View _$_findCachedViewById(int i) {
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

    public final void initialize(PlayerApplication playerApplication, PlayerFragment playerFragment) {
        Intrinsics.checkNotNullParameter(playerApplication, "application");
        Intrinsics.checkNotNullParameter(playerFragment, "fragment");
        // Keyed on the fragment, so every view built with this fragment shares one
        // PlayerViewModel2.
        ViewModel model = new ViewModelProvider(playerFragment, new PlayerViewModel2.Factory(playerApplication)).get(PlayerViewModel2.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(fragme…eedViewModel::class.java)");
        PlayerViewModel2 playerViewModel2 = this.viewModel = (PlayerViewModel2) model;
        ArtworkPagerBinding artworkPagerBinding = this.binding;
        if (artworkPagerBinding != null) {
            // The binding is used as a QueueItemBinding; any other ArtworkPagerBinding subtype
            // fails this cast.
            QueueItemBinding bindingImpl = (QueueItemBinding) artworkPagerBinding;
            bindingImpl.viewModel = playerViewModel2;
            // The dirty-flag update runs while holding the binding's own monitor, so it does not
            // interleave with other updates synchronized on the binding.
            synchronized (bindingImpl) {
                bindingImpl.mDirtyFlags |= 32;
            }
            // After the flag is marked, the property change is announced and invalidateAll
            // requests a full rebind, so the layout reads from the new model.
            bindingImpl.notifyPropertyChanged(14);
            bindingImpl.invalidateAll();
            ViewDataBinding viewDataBinding = this.binding;
            if (viewDataBinding != null) {
                // With the fragment as lifecycle owner, LiveData values used by the layout refresh
                // the views while the fragment is active.
                viewDataBinding.setLifecycleOwner(playerFragment);
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                PlayerViewModel2 playerViewModel22 = this.viewModel;
                if (playerViewModel22 != null) {
                    // The adapter is built on the same view model, which is then set as its click
                    // listener.
                    this.adapter = new MarkerPagerAdapter(context, playerViewModel22);
                    PlayerViewModel2 playerViewModel23 = this.viewModel;
                    if (playerViewModel23 != null) {
                        setFeedMarkerClickListener(playerViewModel23);
                        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.viewPager);
                        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
                        // Keeps two pages on each side of the current one alive. At page 5, for
                        // example, pages 3 to 7 stay built.
                        viewPager.setOffscreenPageLimit(2);
                        ((ViewPager) _$_findCachedViewById(R.id.viewPager)).setPageTransformer(true, this.pageTransformer);
                        ViewPager viewPager3 = (ViewPager) _$_findCachedViewById(R.id.viewPager);
                        Intrinsics.checkNotNullExpressionValue(viewPager3, "viewPager");
                        MarkerPagerAdapter markerPagerAdapter = this.adapter;
                        if (markerPagerAdapter != null) {
                            viewPager3.setAdapter(markerPagerAdapter);
                            PlayerViewModel2 playerViewModel24 = this.viewModel;
                            if (playerViewModel24 != null) {
                                // Any change to boolLiveData, whatever its value, notifies the
                                // adapter that its data changed.
                                playerViewModel24.getBoolLiveData().observe(playerFragment, new Observer() {
                                    @Override
                                    public void onChanged(Object obj) {
                                        PlayerFeedView.access$getAdapter$p(PlayerFeedView.this).notifyDataSetChanged();
                                    }
                                });
                                PlayerViewModel2 playerViewModel25 = this.viewModel;
                                if (playerViewModel25 != null) {
                                    // Moves the pager to the emitted index. A null index fails the
                                    // Kotlin check and throws instead of moving, and ViewPager
                                    // clamps an index past either end to the first or last page.
                                    playerViewModel25.getIndexLiveData().observe(playerFragment, new Observer() {
                                        @Override
                                        public void onChanged(Object obj) {
                                            Integer num = (Integer) obj;
                                            ViewPager pager = (ViewPager) PlayerFeedView.this._$_findCachedViewById(R.id.viewPager);
                                            Intrinsics.checkNotNullExpressionValue(pager, "viewPager");
                                            Intrinsics.checkNotNullExpressionValue(num, "it");
                                            pager.setCurrentItem(num.intValue());
                                        }
                                    });
                                    PlayerViewModel2 playerViewModel26 = this.viewModel;
                                    if (playerViewModel26 != null) {
                                        // Each volume change, whatever its value, calls
                                        // updatePageTransformer with false. While adFreeLiveData
                                        // is TRUE, that restores the default transformer and the
                                        // progress-based spring target.
                                        playerViewModel26.volumeLiveData.observe(playerFragment, new Observer() {
                                            @Override
                                            public void onChanged(Object obj) {
                                                PlayerFeedView.updatePageTransformer(PlayerFeedView.this, false);
                                            }
                                        });
                                        PlayerViewModel2 playerViewModel27 = this.viewModel;
                                        if (playerViewModel27 != null) {
                                            // Chapter lists and single markers are not handled
                                            // here. They are copied into the fragment's shared
                                            // holder and republished from listFactory and
                                            // markerFactory.
                                            playerViewModel27.markersEvent.observe(playerFragment, new ChaptersObserver<>(playerFragment));
                                            PlayerViewModel2 playerViewModel28 = this.viewModel;
                                            if (playerViewModel28 != null) {
                                                playerViewModel28.markerEvent.observe(playerFragment, new MarkerObserver<>(playerFragment));
                                                PlayerViewModel2 playerViewModel29 = this.viewModel;
                                                if (playerViewModel29 != null) {
                                                    // One observer class watches both adFreeLiveData and
                                                    // the holder's defaultList; it is constructed with 0
                                                    // and 1 respectively, along with this view.
                                                    playerViewModel29.adFreeLiveData.observe(playerFragment, new PlayerFeedVisibilityObserver<>(0, this));
                                                    ((MutableLiveData) playerFragment.getViewObserver().defaultList.getValue()).observe(playerFragment, new PlayerFeedVisibilityObserver<>(1, this));
                                                    // The spring is created after the observers, with
                                                    // the same tension of 130 and friction of 16 as
                                                    // DynamicAudioView, and PagerScaleSpringListener
                                                    // receives every update.
                                                    Spring createdSpring = SpringSystem.create().createSpring();
                                                    Intrinsics.checkNotNullExpressionValue(createdSpring, "springSystem.createSpring()");
                                                    this.spring = createdSpring;
                                                    createdSpring.setSpringConfig(new SpringConfig(130, 16));
                                                    Spring currentSpring = this.spring;
                                                    if (currentSpring != null) {
                                                        currentSpring.addListener(new PagerScaleSpringListener(this));
                                                        return;
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("spring");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBindings");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBindings");
            throw null;
        }
    }
}
