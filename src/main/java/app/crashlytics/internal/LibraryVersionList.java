/*
 * Joins a set of library versions once, at construction, into a space-separated user-agent string,
 * and keeps a holder of metadata beside it.
 */
package app.crashlytics.internal;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList {
    public final String userAgent;
    public final TaggedHolder metadata;

    public LibraryVersionList(Set libraryVersions, TaggedHolder metadata) {
        this.userAgent = joinVersions(libraryVersions);
        this.metadata = metadata;
    }

    /**
     * Versions are joined as name/version with single spaces and no trailing space, in the set's
     * iteration order; for example, ui 2 and core 1 give "ui/2 core/1". An empty set gives "".
     */
    public static String joinVersions(Set<LibraryVersion> versions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = versions.iterator();
        while (it.hasNext()) {
            LibraryVersion v = it.next();
            sb.append(v.libraryName).append('/').append(v.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
