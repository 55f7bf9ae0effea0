/*
 * Binds NearbyFragment's view fields to the views with matching ids and wires its two click
 * handlers. Each field is looked up with ButterKnife's required-view helpers, which throw if the
 * id is missing or the view has another type. The search button and the cancel text also get
 * DebouncingOnClickListener instances that call searchNearbyDevices and cancelNearbySearch. Both
 * views are kept so unbind can remove those listeners. unbind nulls every bound field and fails if
 * called a second time.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.app.views.nearby.NearbyRecyclerView;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

public class NearbyFragment_ViewBinding implements Unbinder {
  private NearbyFragment target;

  /**
   * Holds the search button so unbind can detach its click listener.
   */
  private View view2131297026;

  /**
   * Holds the cancel text so unbind can detach its click listener.
   */
  private View view2131297028;

  @UiThread
  public NearbyFragment_ViewBinding(final NearbyFragment target, View source) {
    this.target = target;

    View view;
    target.nearbyRecyclerView = Utils.findRequiredViewAsType(source, R.id.nearbyRecyclerView, "field 'nearbyRecyclerView'", NearbyRecyclerView.class);
    target.nearbyContainer = Utils.findRequiredViewAsType(source, R.id.nearbyContainer, "field 'nearbyContainer'", ConstraintLayout.class);
    target.nearbySearchImage = Utils.findRequiredViewAsType(source, R.id.nearbySearchImage, "field 'nearbySearchImage'", ImageView.class);
    target.nearbyTitle = Utils.findRequiredViewAsType(source, R.id.nearbyTitle, "field 'nearbyTitle'", CydarioTextView.class);
    target.nearbyMessage = Utils.findRequiredViewAsType(source, R.id.nearbyMessage, "field 'nearbyMessage'", CydarioTextView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both. castView then checks the view's type before assigning the field.
    view = Utils.findRequiredView(source, R.id.nearbySearchButton, "field 'nearbySearchButton' and method 'searchNearbyDevices'");
    target.nearbySearchButton = Utils.castView(view, R.id.nearbySearchButton, "field 'nearbySearchButton'", CydarioTextView.class);
    view2131297026 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one, so a double tap does not
    // start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchNearbyDevices(p0);
      }
    });
    target.nearbySearchingText = Utils.findRequiredViewAsType(source, R.id.nearbySearchingText, "field 'nearbySearchingText'", CydarioTextView.class);
    view = Utils.findRequiredView(source, R.id.nearbySearchingCancelText, "field 'nearbySearchingCancelText' and method 'cancelNearbySearch'");
    target.nearbySearchingCancelText = Utils.castView(view, R.id.nearbySearchingCancelText, "field 'nearbySearchingCancelText'", CydarioTextView.class);
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelNearbySearch();
      }
    });
    target.nearbyRadar1 = Utils.findRequiredViewAsType(source, R.id.nearbyRadar1, "field 'nearbyRadar1'", ImageView.class);
    target.nearbyRadar2 = Utils.findRequiredViewAsType(source, R.id.nearbyRadar2, "field 'nearbyRadar2'", ImageView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", CydarioTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyFragment target = this.target;
    // `target` is set to null on the first unbind, so a second call ends here with an exception.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.nearbyRecyclerView = null;
    target.nearbyContainer = null;
    target.nearbySearchImage = null;
    target.nearbyTitle = null;
    target.nearbyMessage = null;
    target.nearbySearchButton = null;
    target.nearbySearchingText = null;
    target.nearbySearchingCancelText = null;
    target.nearbyRadar1 = null;
    target.nearbyRadar2 = null;
    target.emptyTextView = null;

    // Removing the listeners drops the references they hold to the fragment.
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
  }
}
