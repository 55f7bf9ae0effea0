/*
 * Handles a successful category-shows load by keeping the received channel list on the presenter
 * and then presenting it as choices titled with the category's name.
 */
package app.auto.presenter;

import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;

public final class CategoryShowsHandler implements Consumer<ArrayList<ChannelEntity>> {
    public final MainPresenter presenter;
    public final CategoryEntity category;
    public final TriggerSource trigger;

    public CategoryShowsHandler(MainPresenter presenter, CategoryEntity category, TriggerSource trigger) {
        this.presenter = presenter;
        this.category = category;
        this.trigger = trigger;
    }

    @Override
    public final void accept(ArrayList<ChannelEntity> list) {
        MainPresenter presenter = this.presenter;
        CategoryEntity category = this.category;
        TriggerSource trigger = this.trigger;

        // Stored before presenting, so any later step that reads recentChannels sees the same list
        // the user is choosing from.
        presenter.recentChannels = list;
        presenter.presentChannelChoices(category.getId(), list, category.getName(), trigger);
    }
}
