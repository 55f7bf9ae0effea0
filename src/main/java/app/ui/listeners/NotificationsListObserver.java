/*
 * Applies each module list from the notification view model to GlobalNotificationsFragment. It
 * refills the fragment's shared modules list, hands it to the adapter and refreshes. It then hides
 * emptyContainer if the adapter reports children, or shows the tutorial_push layout otherwise.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cydario.nativeapp.R;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public final class NotificationsListObserver implements Observer {
  public final GlobalNotificationsFragment fragment;


  @Override public final void onChanged(Object t) {


    GlobalNotificationsFragment fragment = this.fragment;
    // A null emission throws at addAll.
    ArrayList<Module> arrayList = (((ArrayList<Module>)t));

    
    
    // The list is cleared and refilled in place, so the fragment and the adapter keep the same
    // instance.
    fragment.modules.clear();
    fragment.modules.addAll(arrayList);
    fragment.modules = fragment.modules;
    fragment.notificationsList.adapter.setModules(fragment.modules);
    fragment.notificationsList.adapter.notifyDataSetChanged();

    if (fragment.notificationsList.adapter.hasChildren2()) {
      fragment.emptyContainer.setVisibility(View.GONE);
    } else {
      fragment.showStateLayout(R.layout.tutorial_push);
    }
  }



  public NotificationsListObserver(GlobalNotificationsFragment fragment) {
    this.fragment = fragment;
  }
}
