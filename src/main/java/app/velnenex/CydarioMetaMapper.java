/*
 * Maps an incoming string to the source repository's getCydarioMeta call, passing that string
 * first and then the platform and version captured at construction.
 */
package app.velnenex;

public final class CydarioMetaMapper implements io.reactivex.functions.Function {
    public final AppRepository source;
    public final String platform;
    public final String version;

    public CydarioMetaMapper(AppRepository appRepository, String platform, String version) {
        this.source = appRepository;
        this.platform = platform;
        this.version = version;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        AppRepository appRepository = this.source;
        return appRepository.apiService.getCydarioMeta((String) obj, this.platform, this.version);
    }
}
