/*
 * Holds the request headers and a metadata URL built by appending the target URL, form-encoded as
 * UTF-8, to the string ApiUrls.url returns for the service base. If encoding throws, url stays an
 * empty string.
 */
package metadata;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class MetadataRequest {
    public String url;
    public final Map<String, String> headers;

    public MetadataRequest(String url, Map<String, String> headers) {
        String test = "";
        try {
            test = com.cydario.playerapi.util.ApiUrls.url("https://metadata.service.example/metadata?url=") + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.url = test;
        this.headers = headers;
    }
}
