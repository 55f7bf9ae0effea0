/*
 * Flattens a list of modules into one list of models for a RecyclerView and picks a view class for
 * each position from the module that owns it and the view mode. The constructor attaches an
 * ItemTouchHelper, which supports swipe-to-remove and drag-to-reorder. setModules loads content:
 * it gives each module an offset into the flat items list, applies the optional episode filter and
 * can build an EntityQueue playlist over the same items. Swipes and moves edit items, and the
 * playlist's entities list when there is one, at the same indexes, so the two lists must stay
 * aligned position for position. A Listener is told about removals and finished drags.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cast.audio.DeviceInfo;
import app.home.content.ContentFragment;
import app.home.content.ContentListener;
import app.model2.ViewMode;
import app.player.queue.EntityQueue;
import app.player.touch.ItemTouchListener;
import app.player.touch.SwipeCallback;
import app.service.ServiceLocator;
import app.ui.callback.ItemActionListener;
import app.ui.callback.LoadingListener;
import app.ui.categories.CategoryView2;
import app.ui.categories.ChannelCardView;
import app.ui.categories.EpisodeView;
import app.ui.categories.NotificationChannelView;
import app.ui.channels.CategoryTopChannelListView;
import app.ui.channels.CategoryTopChannelMoreHeaderView;
import app.ui.channels.SeeAllInCategoryView;
import app.ui.instantplay.InstantPlayView;
import app.ui.modules.HorizontalCydarioListView;
import app.ui.modules.HorizontalChannelListView;
import app.ui.modules.HorizontalCollectionView;
import app.ui.modules.HorizontalMoreListView;
import app.ui.modules.VerticalChannelListView;
import app.ui.modules.autoplaylist.AutoPlaylistModuleView;
import app.ui.modules.spotlight.ChannelSpotlightView;
import app.ui.recommended.RecommendedChannelsView;
import app.ui.rssimport.RssImportPendingView;
import app.ui.subcategory.SubCategoryHeaderView;
import app.ui.subcategory.SubCategoryView;
import app.ui.suggestedchannels.ShowMoreChannelView;
import app.ui.suggestedchannels.SuggestedChannelView;
import app.ui.topcategories.TopCategoriesView;
import app.ui.view.BaseEntityView;
import app.ui.view.EmptyView;
import app.ui.view.InflatedView;
import app.ui.view.ViewType;
import app.view.entity.EntityCardView;
import com.cydario.app.model.filter.EpisodeFilter;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.modules.Module;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import timber.log.Timber;

public class ModuleAdapter extends RecyclerView.Adapter implements ItemTouchListener {


    /**
     * When true, each swiped model is stored in removedItems under its id; setModules empties that
     * map.
     */
    public boolean keepRemovedItems = false;
    /**
     * Holds the exact list passed to setModules, so clearModules empties the caller's list as
     * well.
     */
    public ArrayList<Module> modules;
    public HashMap<String, Model> removedItems;
    public Context context;
    /**
     * Every visible model from every module, in module order; adapter positions index straight
     * into this list.
     */
    public ArrayList<Model> items;
    public ContentListener viewController;
    public ItemActionListener clickListener;
    public LoadingListener stateListener;
    public Drawable placeholder;
    /**
     * Built over items only when playlistEnabled is set; swipe and move handlers edit its entities
     * at the same positions as items.
     */
    public EntityQueue playlist;
    public ViewMode viewMode = ViewMode.LIST;
    public boolean playlistEnabled = false;
    /**
     * Passed to EntityQueue; setFilter sets it to 2 for ascending order and 1 for any other order.
     */
    public int sortOrder;
    /**
     * Null means no filtering; when set, setModules keeps only the models it accepts.
     */
    public EpisodeFilter filter = null;
    public SwipeCallback dragCallback;
    public ItemTouchHelper itemTouchHelper;
    public Listener listener;

    @Override
    public void onItemSwiped(int position, int direction) {
        // The model is removed before the notify calls, so getItemCount already returns the
        // smaller count and the views from this position onward are rebound.
        Model model = items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
        if (keepRemovedItems) {
            // Keyed by model id, so a later removal with the same id replaces the earlier entry.
            removedItems.put(model.getId(), model);
        }
        if (listener != null) {
            listener.onItemRemoved(model, direction, position);
        }

        // Removes the same index from the playlist, which depends on playlist entities matching
        // items position for position.
        if (playlist != null) {
            playlist.entities.remove(position);
        }
    }

    @Override
    public boolean canDropOver(int a1, int a2) {
        // Moves the item at once and always allows the drop; for example a1=2, a2=4 on [A,B,C,D,E]
        // removes C to give [A,B,D,E], then inserts it at 4 to give [A,B,D,E,C].
        items.add(a2, items.remove(a1));
        notifyItemMoved(a1, a2);
        // Repeats the same remove-and-insert on the playlist so it stays in step with items.
        if (playlist != null) {
            CydarioEntity entity = playlist.entities.remove(a1);
            playlist.entities.add(a2, entity);
        }
        return true;
    }

    @Override
    public void onItemMoved(int position, int toPosition) {
        // Leaves items unchanged, since reordering happens in canDropOver; this only passes the
        // start and end positions to the listener.
        if (listener != null) {
            listener.onDragFinished(position, toPosition);
        }

    }

    /**
     * Passes the swipe offsets to the entity view; the holder must have been built with a
     * BaseEntityView, or entityView is null.
     */
    @Override
    public void onItemSwipeProgress(RecyclerView.ViewHolder viewHolder, float dX, float dY) {
        ((EntityViewHolder) viewHolder).entityView.onSizeChanged(dX, dY);
    }



    /**
     * Optional receiver for swipe removals and for the end of a drag; every call is skipped when
     * it is null.
     */
    public interface Listener {
        void onItemRemoved(Model model, int direction, int position);

        void onDragFinished(int position, int toPosition);
    }


    /**
     * Starts with empty items and removedItems, wraps this adapter in a SwipeCallback and attaches
     * that callback's ItemTouchHelper to recyclerView straight away.
     */
    public ModuleAdapter(Context context, ItemActionListener listener, ContentListener viewController, LoadingListener stateChangeListener, RecyclerView recyclerView) {
        this.context = context;
        clickListener = listener;
        stateListener = stateChangeListener;
        this.viewController = viewController;
        items = new ArrayList<>();
        removedItems = new HashMap<>();
        dragCallback = new SwipeCallback(this);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Clears the module list in place and empties items; the constructor always creates items, so
     * the notify call runs.
     */
    public void clearModules() {
        if (modules != null) {
            modules.clear();
        }
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Takes effect only on the next setModules call, which is where the playlist is built.
     */
    public void enablePlaylist(int order) {
        playlistEnabled = true;
        sortOrder = order;
    }

    public boolean hasItems() {
        return getItemCount() > 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Takes the first module whose inside() accepts the position and asks AppHelpers for its
        // view type, using the index relative to that module's offset; for example position 7 in a
        // module with offset 5 gives index 2. If no module matches, module stays null, the offset
        // call throws, and control reaches the catch block.
        try {
            Module module = null;
            // find the module that contains this position
            for (Module module1 : modules) {
                if (module1.inside(position)) {
                    module = module1;
                    break;
                }
            }
            int viewTypeInt = app.util.AppHelpers.getViewType(module, position - module.getOffset(), viewMode).ordinal();
            return viewTypeInt;
        } catch (Exception e) {
            // log the adapter state before rethrowing
            StringBuilder sb = new StringBuilder();
            int moduleCount = 0;
            int modelCount = 0;
            Model model = null;
            if (modules != null) {
                moduleCount = modules.size();
            }
            if (items != null) {
                modelCount = items.size();
            }
            // Checks the bound so that building the log cannot throw a second exception for a
            // position past the end.
            if (items != null && position < items.size()) {
                model = items.get(position);
            }
            sb.append("ERROR: Unable to get the ViewType: Activity= ");
            sb.append(context);
            sb.append('\n');
            sb.append(" position= ");
            sb.append(position);
            sb.append(" moduleSize= ");
            sb.append(moduleCount);
            sb.append(" itemSize= ");
            sb.append(modelCount);
            sb.append('\n');
            // Only the first module's type, counts and offset go into the log.
            if (moduleCount > 0) {
                Module module = modules.get(0);
                sb.append(" moduleType[0]= ");
                sb.append(module.getType());
                sb.append(" numberOfItems= ");
                sb.append(module.getNumberOfItems());
                sb.append(" offset= ");
                sb.append(module.getOffset());
                sb.append(" visibleNumberOfItems= ");
                sb.append(module.getVisibleNumberOfItems());
            }
            sb.append(" model= ");
            sb.append(model);
            sb.append('\n');
            // Casts viewController to ContentFragment to reach its activity, then adds each
            // ContentFragment that the fragment manager reports as visibleToUser.
            FragmentActivity activity = ((ContentFragment) viewController).activity;
            if (activity != null) {
                Iterator iterator = activity.getSupportFragmentManager().getFragments().iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if ((next instanceof ContentFragment) && ((ContentFragment) next).visibleToUser) {
                        sb.append(" Visible fragment= ");
                        sb.append(next);
                    }
                }
            }
            String message = sb.toString();
            Object[] objArr = new Object[0];
            // Logged at info level through Timber; the original exception is then rethrown so the
            // crash still surfaces.
            Timber.i(message, objArr);
            throw e;
        }
    }

    public boolean hasChildren2() {
        // True only when at least one module exists and the first module reports children.
        if (modules == null || modules.size() <= 0 || !modules.get(0).hasChildren()) {
            return false;
        }
        return true;
    }

    /**
     * Reapplies the current listeners, placeholder and playlist on every bind, so a change to
     * those fields reaches each view at its next bind.
     */
    public void onBindViewHolder(EntityViewHolder holder, int position) {
        BaseEntityView view = holder.entityView;
        view.setOnEntityClickListener(clickListener);
        view.setOnEntityStateListener(stateListener);
        view.setPlaceholder(placeholder);
        Model model = items.get(position);
        view.setModel(model);
        view.setPlaylist(playlist);
    }

    /**
     * Maps the ordinal from getItemViewType back to a view class and layout. Several ordinals
     * share a class and differ only in layout, and an ordinal with no case, such as 0 or 23, gets
     * an EmptyView.
     */
    public EntityViewHolder createModuleViewHolder(ViewGroup parent, int viewTypeInt) {
        BaseEntityView view;
        Context context = this.context;
        ContentListener controller = this.viewController;

        switch (ViewType.fromOrdinal(viewTypeInt).ordinal()) {
            case 1:
                view = new EpisodeView(context, R.layout.entity_show_more_generic, controller, true);
                break;
            case 2:
                view = new ChannelCardView(context, R.layout.entity_show_more_generic, controller);
                break;
            case 3:
                view = new ChannelCardView(context, R.layout.entity_channel_popular_big, controller);
                break;
            case 4:
                view = new ChannelCardView(context, R.layout.entity_channel_popular_small, controller);
                break;
            case 5:
            case 37:
                view = new EpisodeView(context, R.layout.entity_cydario_popular_big, controller, true);
                break;
            case 6:
            case 38:
                view = new EpisodeView(context, R.layout.entity_cydario_popular_small, controller, true);
                break;
            case 7:
                view = new CategoryView2(context, R.layout.entity_discover_category_grid, controller);
                break;
            case 8:
                view = new EpisodeView(context, R.layout.entity_cydario_simple_list, controller, true);
                break;
            case 9:
                // The download layout and the listen-later layout pass false as the last argument;
                // every other EpisodeView here passes true.
                view = new EpisodeView(context, R.layout.entity_cydario_download_small, controller, false);
                break;
            case 10:
                view = new EpisodeView(context, R.layout.entity_cydario_continue_small, controller, true);
                break;
            case 11:
            case 58:
                view = new EpisodeView(context, R.layout.entity_cydario_feed, controller, true);
                break;
            case 12:
                view = new ChannelCardView(context, R.layout.entity_channel_category_big, controller);
                break;
            case 13:
                view = new ChannelCardView(context, R.layout.entity_channel_category_small, controller);
                break;
            case 14:
                view = new InflatedView(context, R.layout.module_load_more, controller);
                break;
            case 15:
                view = new ChannelCardView(context, R.layout.entity_channel_simple_list, controller);
                break;
            case 16:
                // The online or offline error layout is chosen once, when the view is created, so
                // later connectivity changes do not affect an existing view.
                view = new EntityCardView(context, ((DeviceInfo) ServiceLocator.getSettings()).isOnline() ? R.layout.load_more_network_error : R.layout.load_more_network_error_offline, controller);
                break;
            case 17:
                view = new TopCategoriesView(context, controller);
                break;
            case 18:
                view = new HorizontalCydarioListView(context, controller);
                break;
            case 19:
                view = new HorizontalChannelListView(context, controller);
                break;
            case 20:
                view = new HorizontalCollectionView(context, controller);
                break;
            case 21:
                view = new VerticalChannelListView(context, controller);
                break;
            case 22:
                view = new InstantPlayView(context, controller);
                break;
            case 24:
                view = new HorizontalMoreListView(context, controller);
                break;
            case 25:
                view = new ChannelSpotlightView(context, controller);
                break;
            case 26:
                view = new InflatedView(context, R.layout.loading_list, controller);
                break;
            case 27:
                view = new InflatedView(context, R.layout.item_no_episodes, controller);
                break;
            case 28:
                view = new InflatedView(context, R.layout.item_no_more_items, controller);
                break;
            case 29:
                view = new ChannelCardView(context, R.layout.entity_channel_supporting, controller);
                break;
            case 30:
                view = new EpisodeView(context, R.layout.entity_cydario_listen_later, controller, false);
                break;
            case 31:
                view = new RecommendedChannelsView(context, controller);
                break;
            case 32:
                view = new ShowMoreChannelView(context, controller);
                break;
            case 33:
                view = new SuggestedChannelView(context, controller);
                break;
            case 34:
                view = new SuggestedChannelView(context, controller);
                break;
            case 35:
                view = new ChannelCardView(context, R.layout.entity_channel_popular_big, controller);
                break;
            case 36:
                view = new ChannelCardView(context, R.layout.entity_channel_popular_small, controller);
                break;
            case 39:
                view = new ChannelCardView(context, R.layout.entity_channel_search_small, controller);
                break;
            case 40:
            case 42:
                view = new EpisodeView(context, R.layout.entity_cydario_search_small, controller, true);
                break;
            case 41:
                view = new EpisodeView(context, R.layout.entity_search_episodes, controller, true);
                break;
            case 43:
                view = new ChannelCardView(context, R.layout.entity_search_shows, controller);
                break;
            case 44:
                view = new ChannelCardView(context, R.layout.entity_channel_search_small, controller);
                break;
            case 45:
                view = new RssImportPendingView(context, R.layout.fragment_rss_importing_pending, controller);
                break;
            case 46:
                view = new ChannelCardView(context, R.layout.entity_channel_following_small, controller);
                break;
            case 47:
                view = new ChannelCardView(context, R.layout.entity_channel_grid_large, controller);
                break;
            case 48:
                view = new ChannelCardView(context, R.layout.entity_channel_grid_small, controller);
                break;
            case 49:
                view = new ChannelCardView(context, R.layout.entity_channel_simple_list, controller);
                break;
            case 50:
                view = new NotificationChannelView(context, R.layout.entity_channel_notification_list, controller);
                break;
            case 51:
                view = new SubCategoryView(context, controller);
                break;
            case 52:
                view = new SubCategoryHeaderView(context, controller);
                break;
            case 53:
                view = new ChannelCardView(context, R.layout.entity_channel_category_more_in, controller);
                break;
            case 54:
                view = new CategoryTopChannelListView(context, controller);
                break;
            case 55:
                view = new SeeAllInCategoryView(context, controller);
                break;
            case 56:
                view = new CategoryTopChannelMoreHeaderView(context, controller);
                break;
            case 57:
                view = new AutoPlaylistModuleView(context, controller);
                break;
            default:
                view = new EmptyView(context, controller);
        }
        return new EntityViewHolder(view);
    }

    public void setFilter(EpisodeFilter filter) {
        // Ignores null and any filter equal to the current one, so the same filter twice causes no
        // rebuild.
        if (filter != null && !filter.equals(this.filter)) {
            this.filter = filter;
            this.sortOrder = filter.getOrder() == EpisodeFilter.Order.ASC ? 2 : 1;
            if (modules != null && modules.size() > 0) {
                // Passes the current list back in so filtering and offsets are recomputed; that
                // call also clears removedItems.
                setModules(modules);
                notifyDataSetChanged();
            }
        }
    }

    public void setModule(Module module) {
        // Wraps the single module in a new list, so clearModules later clears only this wrapper.
        ArrayList<Module> modules = new ArrayList<>(1);
        modules.add(module);
        setModules(modules);
    }

    public void setModules(ArrayList<Module> modules) {
        this.modules = modules;
        items.clear();
        removedItems.clear();
        int offset = 0;
        for (Module module : modules) {
            if (this.filter != null) {
                // While a filter is active this is reset to -1 before counting; after the loop it
                // holds the number of models the filter kept.
                module.setVisibleNumberOfItems(-1);
            }
            // The offset is the index in items where this module's first kept model lands; for
            // example modules that keep 3 and 4 models get offsets 0 and 3.
            module.setOffset(offset);
            int numberOfItems = 0;
            for (int j = 0; j < module.getNumberOfItems(); j++) {
                Model model = module.getModel(j);
                // With no filter every model is kept; otherwise shouldShowEpisode decides, given
                // the model and the view controller.
                if (this.filter == null || this.filter.shouldShowEpisode(model, this.viewController)) {
                    items.add(model);
                    numberOfItems++;
                }
            }
            if (this.filter != null) {
                module.setVisibleNumberOfItems(numberOfItems);
            }
            // Advances by the kept count rather than the module's total, so filtered-out models
            // leave no gaps in items.
            offset = offset + numberOfItems;
        }

        if (playlistEnabled) {
            // Builds the queue over the newly filled items with the current sortOrder; it needs
            // viewController to be a ContentFragment to get its downloadService.
            playlist = new EntityQueue(items, sortOrder, ((ContentFragment) viewController).downloadService);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Connects the raw adapter signature to the typed overload; createModuleViewHolder always
        // returns an EntityViewHolder, so the cast holds.
        onBindViewHolder((EntityViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createModuleViewHolder(viewGroup, i);
    }
}
