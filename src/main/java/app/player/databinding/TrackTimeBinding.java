/*
 * Shows one chapter as two texts: titleView gets the chapter's start time formatted by
 * TimeFormatter.formatSeconds, and subtitleView gets the chapter's title. The chapter is read from
 * the inherited sessionState field during executeBindings. With no observable fields (a count of
 * 0, and onFieldChange always returns false), the views refresh only after invalidateAll or after
 * another caller marks the binding dirty.
 */
package app.player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.cydario.playerphone2.widgets.CydarioTextView;

import app.cast.audio.Chapter;
import app.ui.TimeFormatter;
import androidx.databinding.DataBindingComponent;

public class TrackTimeBinding extends TextItemBinding {

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public TrackTimeBinding(DataBindingComponent bindingComponent, View view){
        // Three slots are mapped, all from binding tags: slot 0 is the root, and slots 1 and 2 are
        // the two text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private TrackTimeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings){
        super(bindingComponent, view, 0, (CydarioTextView) bindings[2], (CydarioTextView) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is a full invalidation. executeBindings tests mask 3, so bit 1 would also
            // trigger a rebind.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings(){
        long j;
        Chapter chapterVar;
        String str = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        chapterVar = super.sessionState;
        // With a null chapter, the time text shows 0.0 formatted and the subtitle is set to null.
        double d = 0.0;
        if ((j & 3) != 0) {
            if (chapterVar != null) {
                final String strTitle = chapterVar.title;
                str = strTitle;
                d = chapterVar.startTime;
            }
        }
        if ((3 & j) != 0) {
            final TextView titles = this.titleView;
            final String formatted = TimeFormatter.formatSeconds(d);
            titles.setText(formatted);
            TextViewBindingAdapter.setText(this.subtitleView, str);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
