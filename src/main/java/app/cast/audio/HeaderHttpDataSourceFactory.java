package app.cast.audio;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.Map;

/**
 * Makes the HTTP data sources of the wrapped factory and sends the given headers with every request
 * they make. A null map adds no headers.
 */
public class HeaderHttpDataSourceFactory implements DataSource.Factory {
    public final HttpDataSource.Factory factory;
    public final Map<String, String> headers;

    public HeaderHttpDataSourceFactory(HttpDataSource.Factory factory, Map<String, String> headers) {
        this.factory = factory;
        this.headers = headers;
    }

    @Override
    public HttpDataSource createDataSource() {
        HttpDataSource dataSource = factory.createDataSource();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                dataSource.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        return dataSource;
    }
}
