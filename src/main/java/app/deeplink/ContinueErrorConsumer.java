/*
 * Reports a failed action on one continue entry by posting a DeleteProgress with the entity's id,
 * its list position and false to continueState. The entity and the position are fixed at
 * construction, so each request needs its own instance.
 */
package app.deeplink;

import com.cydario.data.database.entities.CydarioEntity;

import app.identifiers.Identifiers;
import app.ui.search.DeleteProgress;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ContinueErrorConsumer<T> implements Consumer<Throwable> {
    public final /* synthetic */ CydarioEntity $entity;
    public final /* synthetic */ int $position;
    public final /* synthetic */ ContinueViewModel this$0;

    public ContinueErrorConsumer(ContinueViewModel continueViewModel, CydarioEntity cydarioEntity, int position) {
        this.this$0 = continueViewModel;
        this.$entity = cydarioEntity;
        this.$position = position;
    }

    @Override
    public void accept(Throwable throwable) {
        SingleEventLiveData<DeleteProgress> continueState = this.this$0.continueState;
        Identifiers identifiers = this.$entity.getIdentifiers();
        Intrinsics.checkNotNullExpressionValue(identifiers, "entity.identifiers");
        String cydarioId = identifiers.cydarioId;
        Intrinsics.checkNotNullExpressionValue(cydarioId, "entity.identifiers.cydarioId");
        // Carries the same id and position the request was made with.
        continueState.setValue(new DeleteProgress(cydarioId, this.$position, false));
    }
}
