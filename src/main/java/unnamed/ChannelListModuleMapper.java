/*
 * Wraps a list of shows in a module response that holds exactly one followed-channel list module,
 * for use as an RxJava mapping function. The two shared instances differ only in case index, and
 * both cases build the same result.
 */
package unnamed;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.modules.FollowingChannelList;
import com.cydario.playerapi.modules.Module;

import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelListModuleMapper<T, R> implements Function {
    /**
     * Instances for case 0 and case 1. Any other case index reaches the default branch, where
     * throw null raises a NullPointerException.
     */
    public static final ChannelListModuleMapper firstMapper = new ChannelListModuleMapper(0);
    public static final ChannelListModuleMapper secondMapper = new ChannelListModuleMapper(1);
    public final int caseIndex;

    public ChannelListModuleMapper(int i) {
        this.caseIndex = i;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object t) {
        switch (this.caseIndex) {
            case 0:
                List list = (List) t;
                // A null list fails here, before any module is built.
                Intrinsics.checkNotNullParameter(list, "shows");
                ArrayList<Module> arrayList = new ArrayList<>();
                // The shows are copied into a new ArrayList, so later structural changes to the
                // caller's list do not reach the module.
                arrayList.add(new FollowingChannelList(new ArrayList(list)));
                return new ModuleResponse(arrayList);
            case 1:
                List list2 = (List) t;
                Intrinsics.checkNotNullParameter(list2, "shows");
                ArrayList<Module> arrayList2 = new ArrayList<>();
                arrayList2.add(new FollowingChannelList(new ArrayList(list2)));
                return new ModuleResponse(arrayList2);
            default:
                throw null;
        }
    }
}
