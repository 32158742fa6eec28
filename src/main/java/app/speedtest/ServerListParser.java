/*
 * Turns a jsoup Elements list into STServer objects in the same order. For each element it reads
 * the attributes of its "server" elements, rewrites the URL's ":80" to ":8080" unless "8080" is
 * already present, and, when a provider is given, sets the great-circle distance from the provider
 * to the server in whole kilometres. The parse mode comes from a SpeedTestConfig; it starts as
 * "public" and is replaced by the config's value.
 */
package app.speedtest;

import app.util.SpeedTestConfig;

import com.google.android.gms.maps.model.LatLng;
import com.alnero.speedtest.models.STProvider;
import com.alnero.speedtest.models.STServer;

import org.jsoup.select.Elements;

import org.jsoup.nodes.Element;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class ServerListParser {
    public static final int ZERO;
    public String mode;

    static {
        ZERO = 0;
    }

    public ServerListParser(SpeedTestConfig config) {
        this.mode = "public";
        this.mode = config.mode;
    }

    /**
     * Reads the "server" element of each node. Distance is set only when a provider is given.
     */
    public final ArrayList<STServer> parseServers(Elements root, STProvider provider) {
        ArrayList servers = new ArrayList<>();
        Iterator it = root.iterator();
        while (it.hasNext()) {
            // getElementsByTag includes the element itself if its tag matches. Elements.attr
            // returns the value from the first matched element that has the attribute, or "" if
            // none has it.
            Elements object = ((Element) it.next()).getElementsByTag("server");
            String string = object.attr("url");

            Intrinsics.checkNotNull(string);
            if (!StringsKt.contains(string, "8080", false)) {
                string = StringsKt.replace(string, ":80", ":8080", false);
            }
            String url = string;
            STServer obj = new STServer(url, object.attr("lat"), object.attr("lon"), object.attr("name"), object.attr("sponsor"));
            // Without a provider, no distance is set on the server.
            if (provider != null) {
                String latStr = provider.getLat();
                Double providerLat = latStr != null ? Double.parseDouble(latStr) : null;
                // A null coordinate makes this check throw. An empty or non-numeric value, such as
                // a missing attribute read as "", makes parseDouble throw NumberFormatException
                // out of parseServers.
                Intrinsics.checkNotNull(providerLat);
                double lat1 = providerLat;
                String lonStr = provider.getLon();
                Double providerLon = lonStr != null ? Double.parseDouble(lonStr) : null;
                Intrinsics.checkNotNull(providerLon);
                LatLng lld1 = new LatLng(lat1, providerLon);

                String latStr2 = obj.getLat();
                Double serverLat = latStr2 != null ? Double.parseDouble(latStr2) : null;
                Intrinsics.checkNotNull(serverLat);
                double lat2 = serverLat;
                String lonStr2 = obj.getLon();
                Double serverLon = lonStr2 != null ? Double.parseDouble(lonStr2) : null;
                Intrinsics.checkNotNull(serverLon);
                LatLng lld2 = new LatLng(lat2, serverLon);

                // haversine distance in kilometres, earth radius 6371009 m
                double lat1Rad = Math.toRadians(lld1.latitude);
                double lng1Rad = Math.toRadians(lld1.longitude);
                double lat2Rad = Math.toRadians(lld2.latitude);
                double deltaLng = lng1Rad - Math.toRadians(lld2.longitude);
                double sinHalfLat = Math.sin((lat1Rad - lat2Rad) * 0.5);
                double sinHalfLng = Math.sin(deltaLng * 0.5);
                double lngTerm = Math.cos(lat1Rad) * (sinHalfLng * sinHalfLng);
                // The haversine formula: a = sin²(Δlat/2) + cos(lat1)·cos(lat2)·sin²(Δlng/2), and
                // d = 2R·asin(√a). For two equator points 1° of longitude apart, a ≈ 7.615e-5,
                // which gives about 111195 m, so 111 after division and truncation.
                obj.setDistance((int) (Math.asin(Math.sqrt(Math.cos(lat2Rad) * lngTerm + sinHalfLat * sinHalfLat)) * 2.0
                        * 6.371009E06 / 1000));
            }
            // Each server is added whether or not a distance was computed.
            servers.add(obj);
        }
        return servers;
    }
}
