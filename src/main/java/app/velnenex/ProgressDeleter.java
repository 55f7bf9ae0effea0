/*
 * Given a string, sends the network service's setProgress request carrying the delete-progress
 * body for the one entity fixed at construction.
 */
package app.velnenex;

import com.cydario.app.repositories.models.progress.ProgressBody;
import com.cydario.data.database.entities.CydarioEntity;
import io.reactivex.functions.Function;

public final class ProgressDeleter implements Function {
    public final CydarioEntity entity;
    public final ModulesRepository repository;

    public ProgressDeleter(ModulesRepository modulesRepository, CydarioEntity cydarioEntity) {
        this.repository = modulesRepository;
        this.entity = cydarioEntity;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        ModulesRepository modulesRepository = this.repository;
        CydarioEntity cydarioEntity = this.entity;
        // The incoming string becomes setProgress's first argument. The entity's identifiers are
        // read when apply runs, so a null getIdentifiers result throws NullPointerException here.
        String str = (String) obj;
        // Progress is addressed by the entity's cydarioId, with the body built by
        // ProgressBody.createDeleteProgress for the same entity.
        return modulesRepository.networkService.setProgress(str, cydarioEntity.getIdentifiers().cydarioId, ProgressBody.createDeleteProgress(cydarioEntity));
    }
}
