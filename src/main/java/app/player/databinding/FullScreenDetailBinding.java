/*
 * Holds typed references to the views of a full-screen detail layout: a close button, an
 * expandable text, title and subtitle views, a zoomable photo view, a web view and a progress bar.
 * A concrete subclass locates these views and passes them to the constructor, which stores each
 * one after the superclass has set up the root. The view model is a separate public field that
 * callers assign directly.
 */
package app.player.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.cydario.playerphone2.widgets.CydarioTextView;
import com.cydario.playerphone2.widgets.CloseButton;
import com.cydario.playerphone2.widgets.ExpandableTextView;
import com.github.chrisbanes.photoview.PhotoView;

import app.player.viewmodel.hashed.HashedViewModel;

public abstract class FullScreenDetailBinding extends ViewDataBinding {

    public final View view;

    public final CloseButton closeButton;

    public final ExpandableTextView expandableText;

    public final CydarioTextView titleView;

    public final PhotoView photoView;

    public final WebView webView;

    public final ProgressBar progressBar;

    public final CydarioTextView subtitleView;

    /**
     * A plain public field with no change tracking, so assigning it does not mark the binding
     * dirty or schedule a rebind.
     */
    public HashedViewModel viewModel;

    public FullScreenDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View view,
        CloseButton closeButton,
        ExpandableTextView expandableText,
        CydarioTextView titleView,
        PhotoView photoView,
        WebView webView,
        ProgressBar progressBar,
        CydarioTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
        this.closeButton = closeButton;
        this.expandableText = expandableText;
        this.titleView = titleView;
        this.photoView = photoView;
        this.webView = webView;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
