/*
 * Supplies the download-item DAO from the module's entity database. If the database returns null,
 * it throws a NullPointerException with Dagger's message instead of handing null into the graph.
 */
package app.user.di.provider;

import com.cydario.base.interfaces.user.IDownloadItemDao;
import com.cydario.data.database.dao.DownloadItemDao;

import java.util.Objects;
import javax.inject.Provider;

public final class DownloadItemDaoProvider implements Provider<IDownloadItemDao> {

	public final UserModule userModule;

	public DownloadItemDaoProvider(UserModule userModuleParam) {

		this.userModule = userModuleParam;
	}

	@Override
	public IDownloadItemDao get() {

		// downloadItemDao() is called on every get(). Only the DoubleCheck wrapper in the
		// component makes this happen once.
		DownloadItemDao dao = userModule.entityDatabase.downloadItemDao();
		Objects.requireNonNull(dao, "Cannot return null from"
		                            + " a non-@Nullable @Provides method");
		return dao;
	}

}
