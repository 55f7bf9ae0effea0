/*
 * Binds the notification settings screen to a NotificationSettingsViewModel through two
 * ObservableBooleans. The one from getProgressEvent is used as the enabled state, and the one from
 * getRefreshEvent as the loading state. onFieldChange turns a change in either into a dirty bit.
 * executeBindings then recomputes, from both, the switch state and the visibility of the recycler
 * view, emptyText and the progress bar. The checked-change listener is created once and attached
 * on the invalidate-all pass.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.cydario.app.views.NotificationRecyclerView;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

import app.deeplink.NotificationSettingsViewModel;
import app.ui.listeners2.ListenerMarker;
import app.ui.listeners2.PushSwitchListener;

public class NotificationSettingsBinding extends NotificationsBinding implements ListenerMarker {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings fills ten slots. The five views listed here are found by id in slots 5 to 9,
        // slot 0 is the root, and slots 1 to 4 come from binding tags.
        sViewsWithIds.put(R.id.general_title, 5);
        sViewsWithIds.put(R.id.notification_title, 6);
        sViewsWithIds.put(R.id.notify_me_title, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.emptyView, 9);
    }

    public final ConstraintLayout rootLayout;
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Bit 1 marks a change in the enabled observable, bit 2 a change in the loading one, and 8 is
     * the invalidate-all bit. Masks 13, 14 and 15 each include 8.
     */
    public long dirtyFlags = -1L;

    public NotificationSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                null, sViewsWithIds));
    }

    // The views are mapped once and handed on to the superclass constructor.
    private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves the two observer slots used by updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 2,
                (View) bindings[8],
                (RelativeLayout) bindings[9],
                (CydarioTextView) bindings[5],
                (CydarioTextView) bindings[3],
                (NotificationRecyclerView) bindings[4],
                (SwitchCompat) bindings[1],
                (CydarioTextView) bindings[6],
                (CydarioTextView) bindings[7],
                (ProgressBar) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        this.enableSwitch.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        checkedChangeListener = new PushSwitchListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the enabled observable and slot 1 the loading one; other slots are ignored.
        if (localFieldId == 0) {
            return onChangeViewModelNotificationsEnabled((ObservableBoolean) object, fieldId);
        } else if (localFieldId == 1) {
            return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNotificationsEnabled(ObservableBoolean notificationsEnabled,
                                                          int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(
            ObservableBoolean isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NotificationSettingsViewModel viewModel = this.mViewModel;
        int descriptionVisibility = 0;
        ObservableBoolean notificationsEnabled;
        boolean notificationsEnabledValue;
        int listVisibility;
        boolean notLoading;
        int progressVisibility;

        // Mask 15 covers every change bit and invalidate-all; with none set, all values keep their
        // defaults and nothing is applied.
        if ((dirtyFlags & 15L) != 0L) {
            long enabledFlags = dirtyFlags & 13L;
            // The enabled state is read here only when its own bit or invalidate-all is set.
            // Otherwise it stays false and is re-read further down if the description needs it.
            if (enabledFlags != 0L) {
                if (viewModel != null) {
                    notificationsEnabled = viewModel.getProgressEvent();
                } else {
                    notificationsEnabled = null;
                }
                updateRegistration(0, notificationsEnabled);
                if (notificationsEnabled != null) {
                    notificationsEnabledValue = notificationsEnabled.get();
                } else {
                    notificationsEnabledValue = false;
                }
                if (enabledFlags != 0L) {
                    if (notificationsEnabledValue) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
                // 0 is VISIBLE and 8 is GONE, so the list shows only while notifications are
                // enabled.
                listVisibility = notificationsEnabledValue ? 0 : 8;
            } else {
                listVisibility = 0;
                notificationsEnabledValue = false;
                notificationsEnabled = null;
            }

            // The loading observable is read and re-registered whenever mask 15 matched, even if
            // only the enabled state changed, since the description depends on both.
            ObservableBoolean isLoading;
            if (viewModel != null) {
                isLoading = viewModel.getRefreshEvent();
            } else {
                isLoading = null;
            }
            updateRegistration(1, isLoading);
            boolean isLoadingValue;
            if (isLoading != null) {
                isLoadingValue = isLoading.get();
            } else {
                isLoadingValue = false;
            }
            if ((dirtyFlags & 14L) != 0L) {
                if (isLoadingValue) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
            notLoading = !isLoadingValue;
            if ((dirtyFlags & 15L) != 0L) {
                if (notLoading) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // Example: loading true gives 0, VISIBLE; loading false with bit 2 set gives 8, GONE.
            progressVisibility = (dirtyFlags & 14L) != 0L && !isLoadingValue ? 8 : 0;
        } else {
            listVisibility = 0;
            progressVisibility = 0;
            notLoading = false;
            notificationsEnabledValue = false;
            notificationsEnabled = null;
        }

        // Bit 32 is set above whenever the screen is not loading, so the enabled value is fetched
        // here even if the first read was skipped. Example: only loading goes from true to false,
        // so the flags are 2. Then 2 & 13 is 0 and enabledValue was left false. Bit 32 triggers
        // this re-read, and a true value now lets the description show.
        if ((dirtyFlags & 32L) != 0L) {
            if (viewModel != null) {
                notificationsEnabled = viewModel.getProgressEvent();
            }
            updateRegistration(0, notificationsEnabled);
            if (notificationsEnabled != null) {
                notificationsEnabledValue = notificationsEnabled.get();
            }
            if ((dirtyFlags & 13L) != 0L) {
                if (!notificationsEnabledValue) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
        }

        // With mask 15 zero this step is skipped and descriptionVisibility keeps its initial 0.
        // The apply step below uses the same mask, so that 0 is never written.
        long descriptionFlags = dirtyFlags & 15L;
        if (descriptionFlags != 0L) {
            // the description shows only while enabled and not loading
            boolean showDescription;
            if (notLoading) {
                showDescription = notificationsEnabledValue;
            } else {
                showDescription = false;
            }
            if (descriptionFlags != 0L) {
                if (showDescription) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            descriptionVisibility = showDescription ? 0 : 8;
        }

        if ((dirtyFlags & 15L) != 0L) {
            this.emptyText.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 13L) != 0L) {
            this.recyclerView.setVisibility(listVisibility);
            SwitchCompat notificationSwitch = this.enableSwitch;
            // setChecked runs only when the switch differs from the value, so no checked-change
            // callback fires for an unchanged state.
            if (notificationSwitch.isChecked() != notificationsEnabledValue) {
                notificationSwitch.setChecked(notificationsEnabledValue);
            }
        }
        if ((dirtyFlags & 8L) != 0L) {
            // The listener is attached only on the invalidate-all pass, after the switch has been
            // set from the view model in the step above.
            this.enableSwitch.setOnCheckedChangeListener(checkedChangeListener);
        }
        if ((dirtyFlags & 14L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone triggers a full pass, since masks 13, 14 and 15 all include it.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
}
