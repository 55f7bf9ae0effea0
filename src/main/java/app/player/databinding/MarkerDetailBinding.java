/*
 * Binds a marker detail screen to a HashedViewModel by watching five of its values, turning each
 * change into a dirty bit, and letting executeBindings later re-read only the affected values and
 * push them to the views. The current marker drives the description text, the photo and the scroll
 * area. The titles field feeds the subtitle, and markerList toggles the extra view and the title
 * background. The title HTML goes into the web view, and dynamicMarkers decides the progress bar.
 * All reads and writes of mDirtyFlags are synchronized on the binding.
 */
package app.player.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import com.cydario.playerapi.player.timeline.BaseMarker;
import com.cydario.playerapi.player.timeline.MarkerType;
import com.cydario.playerphone2.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.cydario.playerphone2.widgets.CloseButton;
import com.cydario.playerphone2.widgets.ExpandableTextView;
import com.github.chrisbanes.photoview.PhotoView;

import app.ui.listeners3.ItemClickCallback;
import app.ui.listeners3.PositionClickListener;
import app.player.viewmodel.hashed.HashedViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.AppHelpers;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

public class MarkerDetailBinding extends FullScreenDetailBinding implements ItemClickCallback {
    /**
     * Maps the close button's id to slot 9 of the array mapBindings returns, so the constructor
     * can cast bindings[9] to CloseButton.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.closeButton, 9);
    }

    public final ConstraintLayout mboundView01;
    public final View.OnClickListener mCallback46;

    // One bit per observed view model field (0-4); bit 6 requests a full rebind.
    public long mDirtyFlags;
    public final ScrollView mboundView6;

    public MarkerDetailBinding(DataBindingComponent c, View root) {
        // mapBindings collects ten views, in slots 0 through 9, from the inflated root before the
        // private constructor reads them.
        this(c, root, mapBindings(c, root, 10, null, sViewsWithIds));
    }

    private MarkerDetailBinding(DataBindingComponent c, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching cases 0 to 4 in onFieldChange;
        // slots 0 and 6 are kept here because the superclass takes no field for them.
        super(c, root, 5, (View) bindings[3], (CloseButton) bindings[9], (ExpandableTextView) bindings[4], (CydarioTextView) bindings[5], (PhotoView) bindings[2], (WebView) bindings[7], (ProgressBar) bindings[1], (CydarioTextView) bindings[8]);
        // -1 sets every bit so the binding counts as pending; invalidateAll at the end of the
        // constructor then replaces it with bit 64.
        this.mDirtyFlags = -1L;
        this.view.setTag((Object) null);
        this.expandableText.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.photoView.setTag((Object) null);
        this.webView.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView01 = constraintLayout;
        constraintLayout.setTag((Object) null);
        ScrollView scrollView = (ScrollView) bindings[6];
        this.mboundView6 = scrollView;
        scrollView.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        // Tagging the root with this binding lets the data binding library find the binding again
        // from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listener is created with this binding as its ItemClickCallback and source id 1;
        // onItemClick does not look at the id.
        this.mCallback46 = new PositionClickListener(this, 1);
        // Marks a full rebind and schedules it, so the first executeBindings attaches the click
        // listener and evaluates every expression.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        // localFieldId follows the registration order in executeBindings: 0 currentMarker, 1
        // titles, 2 markerList, 3 title, 4 dynamicMarkers. Only fieldId 0 sets bit 1 <<
        // localFieldId; any other id returns false and triggers no rebind. For example, a
        // markerList change sets bit 4.
        switch (localFieldId) {
            case 0:
                return onChangeMarker((MutableLiveData) object, fieldId);
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                break;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                break;
            case 3:
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 4:
                if (fieldId == 0) {
                    z = true;
                }
                if (z) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private boolean onChangeMarker(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTitle(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String description;
        String image;
        int scrollVisibility;
        int photoVisibility;
        String subheadline;
        int viewVisibility;
        Drawable titleBackground;
        String html;
        int progressVisibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets a new bit for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        HashedViewModel viewModel = this.viewModel;
        // 127 covers bits 0 to 6. If none is set, every local keeps its default and none of the
        // view updates below runs, because each of their masks lies within 127.
        if ((dirtyFlags & 127) != 0) {
            // 97 is 64 | 32 | 1. Each block's mask pairs its own field bit with bits 32 and 64, so
            // the block runs on a full rebind, on bit 32, or when its own value changes.
            long j2 = dirtyFlags & 97;
            if (j2 != 0) {
                LiveData markerData = viewModel != null ? viewModel.currentMarker : null;
                // Registering again on each pass makes the binding observe whichever LiveData the
                // current view model holds, under local id 0.
                updateLiveDataRegistration(0, markerData);
                BaseMarker marker = markerData != null ? (BaseMarker) markerData.getValue() : null;
                MarkerType markerType;
                if (marker != null) {
                    markerType = marker.getMarkerType();
                    description = marker.getDescription();
                    image = marker.getImage();
                } else {
                    markerType = null;
                    description = null;
                    image = null;
                }
                // Visibility codes are 0 visible, 4 invisible and 8 gone. For an Image marker, the
                // scroll area is gone (8) and the photo is visible (0). For any other type, or
                // when there is no marker, the scroll area shows and the photo is invisible but
                // keeps its space.
                boolean isImageMarker = markerType == MarkerType.Image;
                if (j2 != 0) {
                    long dirtyFlags2;
                    if (isImageMarker) {
                        dirtyFlags |= 4096;
                        dirtyFlags2 = 1024;
                    } else {
                        dirtyFlags |= 2048;
                        dirtyFlags2 = 512;
                    }
                    dirtyFlags = dirtyFlags | dirtyFlags2;
                }
                scrollVisibility = isImageMarker ? 8 : 0;
                photoVisibility = isImageMarker ? 0 : 4;
            } else {
                scrollVisibility = 0;
                photoVisibility = 0;
                description = null;
                image = null;
            }
            // 98 is 64 | 32 | 2: the subtitle is re-read when titles changes.
            if ((dirtyFlags & 98) != 0) {
                ObservableField titles = viewModel != null ? viewModel.titles : null;
                updateRegistration(1, titles);
                subheadline = titles != null ? (String) titles.get() : null;
            } else {
                subheadline = null;
            }
            // 100 is 64 | 32 | 4: the markerList flag.
            long j4 = dirtyFlags & 100;
            if (j4 != 0) {
                ObservableBoolean markerList = viewModel != null ? viewModel.markerList : null;
                updateRegistration(2, markerList);
                boolean isMarkerList = markerList != null ? markerList.get() : false;
                if (j4 != 0) {
                    long dirtyFlags2;
                    if (isMarkerList) {
                        dirtyFlags |= 65536;
                        dirtyFlags2 = 256;
                    } else {
                        dirtyFlags |= 32768;
                        dirtyFlags2 = 128;
                    }
                    dirtyFlags = dirtyFlags | dirtyFlags2;
                }
                // Outside a marker list, the extra view is gone and the title gets a drawable
                // background. Inside one, the view shows and the background is cleared to null.
                viewVisibility = isMarkerList ? 0 : 8;
                if (!isMarkerList) {
                    titleBackground = AppCompatResources.getDrawable(this.titleView.getContext(), R.drawable.bling_image_gradient_bottom_bg);
                } else {
                    titleBackground = null;
                }
            } else {
                viewVisibility = 0;
                titleBackground = null;
            }
            // 104 is 64 | 32 | 8: the title LiveData, registered under local id 3.
            if ((dirtyFlags & 104) != 0) {
                LiveData title = viewModel != null ? viewModel.title : null;
                updateLiveDataRegistration(3, title);
                html = title != null ? (String) title.getValue() : null;
            } else {
                html = null;
            }
            long j6 = dirtyFlags & 112;
            if (j6 != 0) {
                ObservableBoolean dynamicMarkers = viewModel != null ? viewModel.dynamicMarkers : null;
                updateRegistration(4, dynamicMarkers);
                boolean hasDynamicMarkers = dynamicMarkers != null ? dynamicMarkers.get() : false;
                if (j6 != 0) {
                    dirtyFlags = dirtyFlags | (hasDynamicMarkers ? 16384 : 8192);
                }
                // When dynamicMarkers is true, the progress bar is gone (8); when it is false, or
                // the field is null, the bar is visible.
                progressVisibility = hasDynamicMarkers ? 8 : 0;
            } else {
                progressVisibility = 0;
            }
        } else {
            description = null;
            image = null;
            scrollVisibility = 0;
            photoVisibility = 0;
            subheadline = null;
            viewVisibility = 0;
            titleBackground = null;
            html = null;
            progressVisibility = 0;
        }
        // Only invalidateAll sets bit 64, so the click listener and the expandable text resource
        // are applied once per full rebind.
        if ((64 & dirtyFlags) != 0) {
            this.view.setOnClickListener(this.mCallback46);
            this.expandableText.setTextViewResource(R.id.expandable_text);
        }
        // The view's visibility and the title background share the markerList mask because both
        // come from the same flag.
        if ((100 & dirtyFlags) != 0) {
            this.view.setVisibility(viewVisibility);
            this.titleView.setBackground(titleBackground);
        }
        if ((97 & dirtyFlags) != 0) {
            ExpandableTextView expandableTextView = this.expandableText;
            // A null description becomes an empty string before parsing. From Android N,
            // Html.fromHtml takes a mode flag; older versions use the one-argument form.
            String text = description == null ? "" : description;
            Spanned fromHtml;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fromHtml = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
            } else {
                fromHtml = Html.fromHtml(text);
            }
            expandableTextView.setText(fromHtml);
            this.photoView.setVisibility(photoVisibility);
            AppHelpers.loadImageOrPlaceholder(this.photoView, image);
            this.mboundView6.setVisibility(scrollVisibility);
        }
        if ((96 & dirtyFlags) != 0) {
            // 96 is 64 | 32: the view model itself listens for expand-state changes, so it is set
            // again only on a full rebind or bit 32, never on a field change.
            this.expandableText.setOnExpandStateChangeListener(viewModel);
        }
        if ((104 & dirtyFlags) != 0) {
            WebView webView = this.webView;
            Context context = webView.getContext();
            webView.setBackgroundColor(context.getResources().getColor(R.color.cydario_black));
            // The asset base URL makes relative references in the title HTML resolve against the
            // app's assets folder.
            webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", (String) null);
        }
        if ((dirtyFlags & 112) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subheadline);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        HashedViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loading.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
