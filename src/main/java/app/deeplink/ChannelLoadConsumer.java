/*
 * Copies a loaded channel into the owning ChannelViewModel. It clears the loading flag, stores the
 * entity, then fills the following state, image, name and episode text, and sets loadedState last.
 */
package app.deeplink;

import androidx.lifecycle.MutableLiveData;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.nativeapp.R;

import app.velnenex.BaseRepository;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Objects;

public final class ChannelLoadConsumer<T> implements Consumer<ChannelEntity> {
    public final /* synthetic */ ChannelViewModel this$0;

    public ChannelLoadConsumer(ChannelViewModel channelViewModel) {
        this.this$0 = channelViewModel;
    }

    @Override
    public void accept(ChannelEntity channelEntity) {
        ChannelEntity entity = channelEntity;
        // Loading is cleared before any field is filled, so it is already false even if a later
        // step throws.
        this.this$0.loadingState.setValue(Boolean.FALSE);
        ChannelViewModel channelViewModel = this.this$0;
        channelViewModel.channel = entity;
        MutableLiveData<Boolean> followingState = channelViewModel.followingState;
        BaseRepository repository = channelViewModel.channelRepository;
        Intrinsics.checkNotNullExpressionValue(entity, "entity");
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(entity, "channelEntity");
        // Following state comes from the repository's user for this channel id, not from a field
        // of the entity, so it reflects the user's current follow list.
        followingState.setValue(Boolean.valueOf(repository.user.isFollowingChannel(entity.getId())));
        this.this$0.imageUrl.setValue(entity.getImage());
        this.this$0.nameText.setValue(entity.getName());
        ChannelViewModel viewModel = this.this$0;
        MutableLiveData<String> episodesText = viewModel.episodesText;
        // Joins the count and the episodes resource string with a space. For example, a count of
        // 12 with a resource reading "episodes" gives "12 episodes".
        String format = String.format("%s %s", Arrays.copyOf(new Object[]{Integer.valueOf(entity.getCydarioCount()), viewModel.resources.getString(R.string.episodes)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        episodesText.setValue(format);
        // Set last, so observers of loadedState find every other field already filled.
        this.this$0.loadedState.setValue(Boolean.TRUE);
    }
}
