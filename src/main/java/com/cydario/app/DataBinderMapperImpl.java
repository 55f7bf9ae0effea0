/*
 * Maps layout resource ids to binding classes for the data binding runtime. A static table turns
 * each known layout id into a local key from 1 to 34. getDataBinder switches on that key and
 * checks the root view's tag, which names the layout folder and file, before it builds the
 * matching binding from the component and the view. An unknown layout id gives null, not an error,
 * while a known id with a missing or unexpected tag throws. collectDependencies returns two
 * further mappers for the runtime to consult alongside this one.
 */
package com.cydario.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydario.nativeapp.R;

import app.ui.databinding.EntityScreenBinding;
import app.ui.databinding.SignInBinding;
import app.ui.databinding.CardItemBinding;
import app.ui.databinding.CategoryItemBinding;
import app.ui.databinding.ChannelDetailsBinding;
import app.ui.databinding.ChannelFragmentBinding;
import app.ui.databinding.ChannelItemBinding;
import app.ui.databinding.ChannelListBinding;
import app.ui.databinding.CollageCardBinding;
import app.ui.databinding.CollapsingContentBinding;
import app.ui.databinding.DrawerItemsBinding;
import app.ui.databinding.EpisodeItemBinding;
import app.ui.databinding.EpisodeRowBinding;
import app.ui.databinding.FollowChannelItemBinding;
import app.ui.databinding.ListItemBinding;
import app.ui.databinding.LoggedOutBinding;
import app.ui.databinding.LoginScreenBinding;
import app.ui.databinding.MenuItemBinding;
import app.ui.databinding.ModuleListBinding;
import app.ui.databinding.ModuleRecyclerBinding;
import app.ui.databinding.ModuleSearchBinding;
import app.ui.databinding.NotificationSettingsBinding;
import app.ui.databinding.PlaylistHeaderBinding;
import app.ui.databinding.PodcastCardBinding;
import app.ui.databinding.ProfileMenuBinding;
import app.ui.databinding.RatingBinding;
import app.ui.databinding.RecyclerListBinding;
import app.ui.databinding.RecyclerTitleBinding;
import app.ui.databinding.SearchHistoryBinding;
import app.ui.databinding.SearchViewBinding;
import app.ui.databinding.SettingsImportBinding;
import app.ui.databinding.ShowDetailBinding;
import app.ui.databinding.SimpleRelativeLayoutBinding;
import app.ui.databinding.SingleButtonBinding;
import app.ui.databinding.ThanksRatingBinding;
import app.ui.databinding.ToggleButtonBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local keys that getDataBinder switches on. Each value
   * must stay above zero and have a matching case there, because SparseIntArray.get returns 0 for
   * an absent key and the lookup treats 0 as "not ours". The capacity of 34 equals the number of
   * entries put below, so the array never has to grow. The static block fills the table once,
   * before any lookup can run.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(34);

  static {
    // Values run from 1 to 34 in the order listed, with no gaps or repeats, so each layout reaches
    // exactly one case. If two layouts shared a value they would both reach the same tag check,
    // and one of them would then always throw.
    LAYOUT_IDS.put(R.layout.activity_collection, 1);
    LAYOUT_IDS.put(R.layout.activity_import_export, 2);
    LAYOUT_IDS.put(R.layout.activity_playlist, 3);
    LAYOUT_IDS.put(R.layout.dialog_channel_rating, 4);
    LAYOUT_IDS.put(R.layout.dialog_episode_context, 5);
    LAYOUT_IDS.put(R.layout.entity_category_discover, 6);
    LAYOUT_IDS.put(R.layout.entity_category_show_more, 7);
    LAYOUT_IDS.put(R.layout.entity_channel_collection, 8);
    LAYOUT_IDS.put(R.layout.entity_channel_horizontal_card, 9);
    LAYOUT_IDS.put(R.layout.entity_instant_play, 10);
    LAYOUT_IDS.put(R.layout.fragment_cydario_view, 11);
    LAYOUT_IDS.put(R.layout.fragment_cydario_view_nested_scroll_view, 12);
    LAYOUT_IDS.put(R.layout.fragment_channel, 13);
    LAYOUT_IDS.put(R.layout.fragment_channel_upper_part, 14);
    LAYOUT_IDS.put(R.layout.fragment_global_notifications_settings, 15);
    LAYOUT_IDS.put(R.layout.fragment_import_show_by_rss, 16);
    LAYOUT_IDS.put(R.layout.fragment_library, 17);
    LAYOUT_IDS.put(R.layout.fragment_login, 18);
    LAYOUT_IDS.put(R.layout.fragment_playlist, 19);
    LAYOUT_IDS.put(R.layout.fragment_profile, 20);
    LAYOUT_IDS.put(R.layout.fragment_search, 21);
    LAYOUT_IDS.put(R.layout.minimized_player, 22);
    LAYOUT_IDS.put(R.layout.module_auto_generated_playlist, 23);
    LAYOUT_IDS.put(R.layout.module_horizontal_list, 24);
    LAYOUT_IDS.put(R.layout.module_horizontal_list_discover, 25);
    LAYOUT_IDS.put(R.layout.module_spotlight, 26);
    LAYOUT_IDS.put(R.layout.module_top_categories, 27);
    LAYOUT_IDS.put(R.layout.module_vertical_list, 28);
    LAYOUT_IDS.put(R.layout.module_view_base_layout, 29);
    LAYOUT_IDS.put(R.layout.search_history_item, 30);
    LAYOUT_IDS.put(R.layout.search_history_view, 31);
    LAYOUT_IDS.put(R.layout.simple_menu_item, 32);
    LAYOUT_IDS.put(R.layout.view_search_shows, 33);
    LAYOUT_IDS.put(R.layout.widget_channel_ratings_view, 34);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two mappers are returned, the library's base-adapter mapper and the one from the
    // playerphone2 package, and the capacity of 2 matches these two adds. Each call builds new
    // instances rather than handing back a shared list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydario.playerphone2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds no state of its own besides the static table, so repeated calls with the same view build
   * a new binding each time.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_login gives 18 and goes on to the tag check. An id missing from
    // the table gives 0, so the whole block is skipped and the method falls through to return
    // null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in the table. A root view without a tag throws here,
      // before any case is chosen, so no binding constructor ever receives an untagged view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag of the form layout/<name>_0, built from the folder and the
      // file name. Any other tag throws IllegalArgumentException carrying the received value, so a
      // view inflated from a different layout but looked up under this id fails loudly rather than
      // being bound to the wrong class.
      switch(localizedLayoutId) {
        case  1: {
          // The string literal is the receiver of equals, so the Object tag needs no cast, and a
          // tag that is not a String simply fails the match and reaches the throw.
          if ("layout/activity_collection_0".equals(tag)) {
            return new CollapsingContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_import_export_0".equals(tag)) {
            return new SettingsImportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_import_export is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_playlist_0".equals(tag)) {
            return new SimpleRelativeLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_playlist is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_channel_rating_0".equals(tag)) {
            return new ThanksRatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_channel_rating is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_episode_context_0".equals(tag)) {
            return new EpisodeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_episode_context is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/entity_category_discover_0".equals(tag)) {
            return new CategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for entity_category_discover is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/entity_category_show_more_0".equals(tag)) {
            return new SingleButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for entity_category_show_more is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/entity_channel_collection_0".equals(tag)) {
            return new PodcastCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for entity_channel_collection is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/entity_channel_horizontal_card_0".equals(tag)) {
            return new ChannelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for entity_channel_horizontal_card is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/entity_instant_play_0".equals(tag)) {
            return new ToggleButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for entity_instant_play is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_cydario_view_0".equals(tag)) {
            return new EntityScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cydario_view is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_cydario_view_nested_scroll_view_0".equals(tag)) {
            return new ShowDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cydario_view_nested_scroll_view is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_channel_0".equals(tag)) {
            return new ChannelFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_channel_upper_part_0".equals(tag)) {
            return new ChannelDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_upper_part is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_global_notifications_settings_0".equals(tag)) {
            return new NotificationSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_global_notifications_settings is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_import_show_by_rss_0".equals(tag)) {
            return new FollowChannelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_import_show_by_rss is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_library_0".equals(tag)) {
            return new DrawerItemsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_playlist_0".equals(tag)) {
            return new PlaylistHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
        }
        // fragment_profile is the only layout with two variants. The default folder gives
        // SignInBinding and "layout-land" gives LoggedOutBinding. A further variant needs its
        // own tag check here.
        case  20: {
          // The two tags differ only in their folder prefix and are matched exactly, so the order
          // of these two checks does not change the result.
          if ("layout/fragment_profile_0".equals(tag)) {
            return new SignInBinding(component, view);
          }
          // Example: under key 20, a tag of "layout-land/fragment_profile_0" fails the
          // default-folder check above and builds LoggedOutBinding here. A tag from any other
          // folder falls through to the throw.
          if ("layout-land/fragment_profile_0".equals(tag)) {
            return new LoggedOutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new ModuleRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/minimized_player_0".equals(tag)) {
            return new EpisodeRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for minimized_player is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/module_auto_generated_playlist_0".equals(tag)) {
            return new CollageCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for module_auto_generated_playlist is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/module_horizontal_list_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for module_horizontal_list is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/module_horizontal_list_discover_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for module_horizontal_list_discover is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/module_spotlight_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for module_spotlight is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/module_top_categories_0".equals(tag)) {
            return new RecyclerTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for module_top_categories is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/module_vertical_list_0".equals(tag)) {
            return new ChannelListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for module_vertical_list is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/module_view_base_layout_0".equals(tag)) {
            return new ModuleListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for module_view_base_layout is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/search_history_item_0".equals(tag)) {
            return new SearchViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_history_item is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/search_history_view_0".equals(tag)) {
            return new SearchHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_history_view is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/simple_menu_item_0".equals(tag)) {
            return new MenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_menu_item is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/view_search_shows_0".equals(tag)) {
            return new ModuleSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_shows is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/widget_channel_ratings_view_0".equals(tag)) {
            return new RatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_channel_ratings_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in LAYOUT_IDS, because keys 1 to 34 all have cases
    // and every case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is even read.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and a missing tag throws. No
    // binding is built in this overload, so every path that does not throw ends in null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // Nothing in the app binds a view by its tag or asks for the name of a BR id, so no lookup
  // tables are kept.
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
