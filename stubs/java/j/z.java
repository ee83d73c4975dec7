package j;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

// Stand-in for OkHttp's HttpUrl (renamed): f is the path segments ("" last when the path ends in "/").
public final class z {

    public final List<String> f;
    private final String url;

    private z(String url, List<String> segments) {
        this.url = url;
        this.f = segments;
    }

    // parse; null when not a URL
    public static z d(String url) {
        try {
            String path = new URL(url).getPath();
            if (path.isEmpty()) {
                path = "/";
            }
            return new z(url, Arrays.asList(path.substring(1).split("/", -1)));
        } catch (MalformedURLException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return url;
    }
}
