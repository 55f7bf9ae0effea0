/*
 * Navigates from the library screen when the observed value is a menu item id. The download,
 * favorites, following and continue items each map to their own navigation action.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.cydario.app.fragments.LibraryFragment;
import com.cydario.nativeapp.R;

public final class LibraryMenuObserver<T> implements Observer {
  public final LibraryFragment fragment;


  @Override public void onChanged(Object obj) {
    // A null value or an unlisted id fails every check and returns without navigating.
    Integer params = (Integer)obj;

    // Each test checks null before the comparison unboxes the Integer, so a null never throws
    // here.
    if(params ==null || params != R.id.downloadItem){
      if(params ==null || params != R.id.favoritesItem){
        if(params ==null || params != R.id.followingItem){
          if(params ==null || params != R.id.continueItem){
            return;
          }else{
            // Navigation goes through the library fragment's NavController with no arguments,
            // options or navigator extras.
            LibraryFragment.getNavController(fragment)
                .navigate(R.id.action_libraryFragment_to_continueFragment, null, null);
          }
        }else{
          LibraryFragment.getNavController(fragment)
              .navigate(R.id.action_libraryFragment_to_myShowsFragment, null, null);
        }
      }else{
        LibraryFragment.getNavController(fragment)
            .navigate(R.id.action_libraryFragment_to_favoritesFragment, null, null);
      }
    }else{
      LibraryFragment.getNavController(fragment)
          .navigate(R.id.action_libraryFragment_to_downloadsFragment, null, null);
    }
  }

  public LibraryMenuObserver(LibraryFragment fragment) {

    this.fragment = fragment;
  }

}
