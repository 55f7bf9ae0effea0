/*
 * Routes one view click to one of ten actions, chosen by the id given at construction. The target
 * and argument supply the objects that action works on and are cast to the types that id expects.
 * Most branches forward the click to another listener or object and then close a dialog or bottom
 * sheet. Others open a survey page, submit or delete a search history entry, restore a removed
 * queue item or publish a chapter. If the id and the casts do not match, onClick fails with a
 * ClassCastException at click time.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cydario.app.WebViewActivity;
import com.cydario.app.fragments.SearchFragment;
import com.cydario.playerapi.model.PlaylistSurveyInfo;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.velnenex.ChannelRepository;
import app.cache.SearchHistoryRepository;
import app.ui.listeners.PlaylistEventObserver;
import app.deeplink.SearchViewModel2;
import app.ui.adapter.SearchHistoryAdapter;
import app.player.queue.QueueController;
import app.player.queue.QueueManager;
import app.cast.audio.PlayerSettings;
import app.player.ui.list.ChapterAdapter;
import app.player.viewmodel.PlayQueueViewModel.RemovedItem;

public final class DelegatingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 through 9 are handled, and any other value makes
     * onClick throw a NullPointerException.
     */
    public final int id;
    public final Object target;
    public final Object argument;

    public DelegatingClickListener(int id, Object target, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    /**
     * For ids 1, 3, 4 and 5 the wrapped listener handles the click with the same view before the
     * bottom sheet is dismissed; id 2 does the reverse, dismissing the dialog first and then
     * starting playback with true.
     */
    @Override
    public final void onClick(View view) {
        int id = this.id;
        if (id == 0) {
            // Id 0: the target's fragment is both the intent's context and the object that starts
            // the web view activity.
            Fragment fragment = ((PlaylistEventObserver) this.target).fragment;
            Context context = fragment.getContext();
            PlaylistSurveyInfo.PlaylistSurvey playlistSurvey = (PlaylistSurveyInfo.PlaylistSurvey) this.argument;
            PlayerSettings settings = PlayerSettings.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(settings, "AppSettings.getInstance()");
            // The survey URL is chosen by the language code from player settings, so the page
            // opens in that language.
            String isoLanguageCode = settings.getLanguageCode();
            Intrinsics.checkNotNullExpressionValue(isoLanguageCode, "AppSettings.getInstance().isoLanguageCode");
            Uri uri = Uri.parse(playlistSurvey.getUrl(isoLanguageCode));
            Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(survey.getUrl(…tance().isoLanguageCode))");
            Intrinsics.checkNotNullParameter(uri, "uri");
            Intent intent = new Intent(context, WebViewActivity.class);
            // Passes the URI as a string, the modal flag set to true and a null title under these
            // three keys.
            intent.putExtra("key_uri", uri.toString());
            intent.putExtra("key_modal", true);
            intent.putExtra("key_title", (String) null);
            fragment.startActivity(intent);
        } else if (id == 1) {
            ((View.OnClickListener) this.target).onClick(view);
            ((BottomSheetDialog) this.argument).dismiss();
        } else if (id == 2) {
            ((Dialog) this.target).dismiss();
            ((QueueController) this.argument).startPlayback(true);
        } else if (id == 3) {
            ((View.OnClickListener) this.target).onClick(view);
            ((BottomSheetDialog) this.argument).dismiss();
        } else if (id == 4) {
            ((View.OnClickListener) this.target).onClick(view);
            ((BottomSheetDialog) this.argument).dismiss();
        } else if (id == 5) {
            ((View.OnClickListener) this.target).onClick(view);
            ((BottomSheetDialog) this.argument).dismiss();
        } else if (id == 6) {
            ((SearchFragment) ((SearchHistoryAdapter) this.target).listener).searchView.setQuery((String) this.argument, true);
        } else if (id == 7) {
            // Id 7: the search term from a history row is deleted by walking from the adapter's
            // fragment to its view model, then its repository, its history cache and finally the
            // DAO. Each hop is null-checked first, so a missing link fails before anything is
            // deleted.
            SearchViewModel2 searchViewModel2 = ((SearchFragment) ((SearchHistoryAdapter) this.target).listener).searchViewModel;
            String searchTerm = (String) this.argument;
            Objects.requireNonNull(searchViewModel2);
            Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
            ChannelRepository channelRepository = searchViewModel2.searchRepository;
            Objects.requireNonNull(channelRepository);
            Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
            SearchHistoryRepository searchHistoryRepository = channelRepository.searchHistoryCache;
            Objects.requireNonNull(searchHistoryRepository);
            Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
            searchHistoryRepository.searchHistoryDao.delete(searchTerm);
        } else if (id == 8) {
            QueueManager queueManager = (QueueManager) this.target;
            RemovedItem removedItem = (RemovedItem) this.argument;
            // Adds the removed entity back, passing its queue index as the position.
            queueManager.addEntity(removedItem.queueIndex, removedItem.removedEntity);
        } else if (id == 9) {
            ((ChapterAdapter) this.target).observers.setValue(((ChapterAdapter.ChapterViewHolder) this.argument).chapter);
        } else {
            throw null;
        }
    }
}
