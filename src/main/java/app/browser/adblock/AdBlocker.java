package app.browser.adblock;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells ad requests apart by host. The host list ships with the app as ad_hosts.txt beside this
 * class and is read once, on first use.
 */
public class AdBlocker {
    private static Set<String> adHosts;

    /** Whether the URL's host, or a domain that it belongs to, is on the ad host list. */
    public static boolean isAd(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        Set<String> hosts = hosts();
        while (true) {
            if (hosts.contains(host)) {
                return true;
            }
            int dot = host.indexOf('.');
            if (dot < 0) {
                return false;
            }
            host = host.substring(dot + 1);
        }
    }

    /** The response that replaces a blocked request: an empty body. */
    public static WebResourceResponse createEmptyResource() {
        return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
    }

    private static synchronized Set<String> hosts() {
        if (adHosts == null) {
            Set<String> hosts = new HashSet<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    AdBlocker.class.getResourceAsStream("ad_hosts.txt"), "UTF-8"))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    line = line.trim();
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        hosts.add(line.toLowerCase(Locale.ROOT));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("ad host list unreadable", e);
            }
            adHosts = hosts;
        }
        return adHosts;
    }
}
