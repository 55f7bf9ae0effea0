/*
 * Banner that shows a message with an optional icon and fades in and out over the platform's short
 * animation time. Callers choose the message with showError and toggle the banner with
 * setBannerVisible. Both go through the visible flag, which records the last requested state, not
 * what is on screen while a fade runs, so repeated requests don't restart an animation.
 */
package com.cydario.playerphone2.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydario.playerphone2.R;
import com.cydario.playerphone2.R$string;
import app.player.databinding.SingleTextBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class OfflineBannerView extends ConstraintLayout {
    public final int animDuration;
    public SingleTextBindingBase viewBindings;
    /**
     * Starts from the root view's visibility (VISIBLE is 0). After that it changes only in show
     * and hide, which set it as soon as the fade starts.
     */
    public boolean visible;

    public OfflineBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        // android.R.integer.config_shortAnimTime
        this.animDuration = context2.getResources().getInteger(17694720);
        ViewDataBinding bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.offline_banner_view, this, true);
        Intrinsics.checkNotNullExpressionValue(bind, "DataBindingUtil.inflate(…_banner_view, this, true)");
        SingleTextBindingBase singleTextBindingBase = (SingleTextBindingBase) bind;
        this.viewBindings = singleTextBindingBase;
        View rootView = getRootView();
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        this.visible = rootView.getVisibility() == 0;
    }

    public final void hide() {
        // animate() returns the view's single ViewPropertyAnimator, so this end listener stays
        // attached until show replaces it with null. Without that replacement, a fade-in would end
        // by setting the view GONE.
        ViewPropertyAnimator animator = animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                // GONE is applied only when the fade ends, so the banner keeps its space until it
                // is fully transparent.
                OfflineBannerView.this.setVisibility(View.GONE);
            }
        });
        Intrinsics.checkNotNullExpressionValue(animator, "animate()\n              …     }\n                })");
        animator.setDuration((long) this.animDuration);
        this.visible = false;
    }

    public final void show() {
        // Alpha goes to 0 before the view becomes visible, so the fade starts from transparent
        // even if a hide was cut short. The fade ends at 0.9, which leaves the banner slightly
        // see-through.
        setAlpha(0.0f);
        setVisibility(View.VISIBLE);
        ViewPropertyAnimator animator = animate().alpha(0.9f).setListener(null);
        Intrinsics.checkNotNullExpressionValue(animator, "animate()\n              …       .setListener(null)");
        animator.setDuration((long) this.animDuration);
        this.visible = true;
    }

    public final void showError(BannerError bannerError) {
        Intrinsics.checkNotNullParameter(bannerError, "error");
        // Branches on the ordinal, so the order of the BannerError constants matters: NETWORK is 0
        // and EPISODE is 1. NONE, at 2, matches neither branch and leaves text, icon and
        // visibility untouched; it does not hide the banner.
        int ordinal = bannerError.ordinal();
        if (ordinal == 0) {
            SingleTextBindingBase bindings = this.viewBindings;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBindings");
                throw null;
            }
            TextView textView = bindings.messageView;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBindings.offlineMessage");
            textView.setText(getResources().getString(R$string.you_are_offline));
            SingleTextBindingBase bindings2 = this.viewBindings;
            if (bindings2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBindings");
                throw null;
            }
            // The offline icon is placed on the left at its intrinsic size and is resolved with
            // the current theme.
            bindings2.messageView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_signal_wifi_off_white_24dp, getContext().getTheme()), null, null, null);
            setBannerVisible(true);
        } else if (ordinal == 1) {
            SingleTextBindingBase bindings = this.viewBindings;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBindings");
                throw null;
            }
            TextView textView2 = bindings.messageView;
            Intrinsics.checkNotNullExpressionValue(textView2, "viewBindings.offlineMessage");
            textView2.setText(getResources().getString(R$string.dialog_player_error_title));
            SingleTextBindingBase bindings2 = this.viewBindings;
            if (bindings2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBindings");
                throw null;
            }
            // Clears any icon left by a NETWORK error, so only the text shows.
            bindings2.messageView.setCompoundDrawables(null, null, null, null);
            setBannerVisible(true);
        }
    }

    public final void setBannerVisible(boolean z) {
        // Animates only when the flag changes. With visible already true, setBannerVisible(true)
        // does nothing and setBannerVisible(false) fades the banner out.
        if (z && !this.visible) {
            show();
        } else if (!z && this.visible) {
            hide();
        }
    }

    public enum BannerError {
        NETWORK,
        EPISODE,
        NONE
    }
}
