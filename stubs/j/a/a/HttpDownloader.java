// Stand-in for the download library's HTTP downloader: a plain HTTP GET into a file.
package j.a.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/** Fetches a URL with HTTP GET into a file. */
public class HttpDownloader {

    private final int timeoutMillis;

    public HttpDownloader(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Downloads url into target. The body goes to a ".part" file next to the target, which is
     * renamed to the target only once complete; on any failure the target is left untouched.
     *
     * @throws IOException on a non-2xx status, a non-HTTP URL or an I/O error
     */
    public void download(String url, File target) throws IOException {
        File folder = target.getAbsoluteFile().getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create folder " + folder);
        }
        URLConnection connection = new URL(url).openConnection();
        if (!(connection instanceof HttpURLConnection)) {
            throw new IOException("Not an HTTP URL: " + url);
        }
        HttpURLConnection http = (HttpURLConnection) connection;
        File part = new File(folder, target.getName() + ".part");
        try {
            http.setRequestMethod("GET");
            http.setConnectTimeout(timeoutMillis);
            http.setReadTimeout(timeoutMillis);
            int status = http.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            try (InputStream in = http.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(target) && !(target.delete() && part.renameTo(target))) {
                throw new IOException("Cannot move " + part + " to " + target);
            }
        } finally {
            http.disconnect();
            if (part.exists()) {
                part.delete();
            }
        }
    }
}
