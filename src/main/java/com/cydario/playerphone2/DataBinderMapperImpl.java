/*
 * Turns an inflated layout into its data binding object for the fifteen layouts listed here. The
 * static layoutIds table maps each R.layout id to a local index from 1 to 15. getDataBinder looks
 * that index up, checks the root view's tag against the expected layout tag and constructs the
 * matching binding class. collectDependencies hands the base adapters mapper to the data binding
 * runtime so that mapper is consulted as well. Layouts absent from the table yield null, while a
 * known layout with a missing or wrong tag throws.
 */
package com.cydario.playerphone2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.player.databinding.ChannelItemBinding;
import app.player.databinding.ChapterListBindingImpl;
import app.player.databinding.ImageMarkerBindingImpl;
import app.player.databinding.MarkerDetailBinding;
import app.player.databinding.MarkerItemBindingImpl;
import app.player.databinding.OfflineMessageBinding;
import app.player.databinding.PlayQueueItemBinding;
import app.player.databinding.PlayerBinding;
import app.player.databinding.PlayerControlsBinding;
import app.player.databinding.PlayerScreenBindingImpl;
import app.player.databinding.QueueItemBinding;
import app.player.databinding.SeekBarBinding2;
import app.player.databinding.SleepTimerOptionsBindingImpl;
import app.player.databinding.TextItemBindingImpl;
import app.player.databinding.TitledImageItemBindingImpl;
import app.player.databinding.TrackTimeBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values the local case numbers used in getDataBinder; the table is
     * public and mutable, so any put on it changes lookups for every caller.
     */
    public static final SparseIntArray layoutIds;

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    static {
        // Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder reads 0 as an unknown layout; 15 is the initial capacity for the fifteen
        // entries.
        SparseIntArray sparseIntArray = new SparseIntArray(15);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.chapter_fragment, 1);
        sparseIntArray.put(R.layout.chapter_item_2, 2);
        sparseIntArray.put(R.layout.dialog_play_queue, 3);
        sparseIntArray.put(R.layout.dialog_player_menu, 4);
        sparseIntArray.put(R.layout.dialog_sleeptimer, 5);
        sparseIntArray.put(R.layout.dynamic_audio_view, 6);
        sparseIntArray.put(R.layout.entity_queue_footer, 7);
        sparseIntArray.put(R.layout.feed_item_view, 8);
        sparseIntArray.put(R.layout.fragment_image_marker, 9);
        sparseIntArray.put(R.layout.fragment_player, 10);
        sparseIntArray.put(R.layout.marker_view, 11);
        sparseIntArray.put(R.layout.offline_banner_view, 12);
        sparseIntArray.put(R.layout.player_controls_view, 13);
        sparseIntArray.put(R.layout.player_feed_view, 14);
        sparseIntArray.put(R.layout.timeline_seek_bar, 15);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.marker_view maps to 11, so a root view tagged "layout/marker_view_0"
        // yields a MarkerDetailBinding, while an id not in the table maps to 0 and goes straight
        // to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag is consulted only for known layouts; if one of them has a null tag, the else
            // branch throws a RuntimeException instead of returning null.
            if (tag != null) {
                // Each case pairs one layout with one binding class, and the class names do not
                // follow the layout names (chapter_item_2 builds TrackTimeBinding,
                // dialog_player_menu builds ChannelItemBinding). An edit here must keep the table
                // entry, the tag string and the class in step. A tag that does not match throws
                // IllegalArgumentException naming the layout and the tag received.
                switch (localizedLayoutId) {
                    case 1:
                        if ("layout/chapter_fragment_0".equals(tag)) {
                            return new ChapterListBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for chapter_fragment is invalid. Received: " + tag);
                    case 2:
                        if ("layout/chapter_item_2_0".equals(tag)) {
                            return new TrackTimeBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for chapter_item_2 is invalid. Received: " + tag);
                    case 3:
                        if ("layout/dialog_play_queue_0".equals(tag)) {
                            return new PlayQueueItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_play_queue is invalid. Received: " + tag);
                    case 4:
                        if ("layout/dialog_player_menu_0".equals(tag)) {
                            return new ChannelItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_player_menu is invalid. Received: " + tag);
                    case 5:
                        if ("layout/dialog_sleeptimer_0".equals(tag)) {
                            return new SleepTimerOptionsBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_sleeptimer is invalid. Received: " + tag);
                    case 6:
                        if ("layout/dynamic_audio_view_0".equals(tag)) {
                            return new TitledImageItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dynamic_audio_view is invalid. Received: " + tag);
                    case 7:
                        if ("layout/entity_queue_footer_0".equals(tag)) {
                            return new TextItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for entity_queue_footer is invalid. Received: " + tag);
                    case 8:
                        if ("layout/feed_item_view_0".equals(tag)) {
                            return new MarkerItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for feed_item_view is invalid. Received: " + tag);
                    case 9:
                        if ("layout/fragment_image_marker_0".equals(tag)) {
                            return new ImageMarkerBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_image_marker is invalid. Received: " + tag);
                    case 10:
                        if ("layout/fragment_player_0".equals(tag)) {
                            return new PlayerScreenBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
                    case 11:
                        if ("layout/marker_view_0".equals(tag)) {
                            return new MarkerDetailBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for marker_view is invalid. Received: " + tag);
                    case 12:
                        if ("layout/offline_banner_view_0".equals(tag)) {
                            return new OfflineMessageBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for offline_banner_view is invalid. Received: " + tag);
                    case 13:
                        if ("layout/player_controls_view_0".equals(tag)) {
                            return new PlayerBinding(component, view);
                        }
                        // player_controls_view also has a variant under layout-land. The tag tells
                        // which file was inflated, so the portrait file gives PlayerBinding and
                        // the landscape one PlayerControlsBinding: two different classes for one
                        // layout id.
                        if ("layout-land/player_controls_view_0".equals(tag)) {
                            return new PlayerControlsBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for player_controls_view is invalid. Received: " + tag);
                    case 14:
                        if ("layout/player_feed_view_0".equals(tag)) {
                            return new QueueItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for player_feed_view is invalid. Received: " + tag);
                    case 15:
                        if ("layout/timeline_seek_bar_0".equals(tag)) {
                            return new SeekBarBinding2(component, view);
                        }
                        throw new IllegalArgumentException("The tag for timeline_seek_bar is invalid. Received: " + tag);
                }
            } else {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached only for layouts absent from layoutIds, since every case either returns a
        // binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root overload: for a known layout it only checks that the first view has a tag,
        // and otherwise returns null, so this method binds none of these layouts from several root
        // views. A null or empty array and an unknown layout also return null.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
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
