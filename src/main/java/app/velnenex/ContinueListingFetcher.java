/*
 * Maps the string it receives to the V3 network service's getContinue request. That string is the
 * first argument, and the body is a ContinueBody wrapping the entity list held since construction.
 */
package app.velnenex;

import com.cydario.app.repositories.models.inprogress.ContinueBody;

import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.Objects;

public final class ContinueListingFetcher implements Function {
    public final ArrayList entities;
    public final ModulesRepository repository;

    public ContinueListingFetcher(ModulesRepository modulesRepository, ArrayList arrayList) {
        this.repository = modulesRepository;
        this.entities = arrayList;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        ModulesRepository modulesRepository = this.repository;
        ArrayList arrayList = this.entities;
        String str = (String) obj;
        // Throws NullPointerException if no repository was supplied, before any body is built.
        Objects.requireNonNull(modulesRepository);
        return modulesRepository.networkServiceV3.getContinue(str, new ContinueBody(arrayList));
    }
}
