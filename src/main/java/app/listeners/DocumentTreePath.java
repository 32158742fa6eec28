/*
 * Write-access request that carries a single non-null path and is compared and hashed by that path
 * value alone.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentTreePath extends WriteAccessRequest {
    public final String path;

    public DocumentTreePath(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
    }

    /**
     * Two instances with the same path string are equal whatever their identity, and hashCode
     * agrees, so they behave correctly as map keys or set entries.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentTreePath)) {
            return false;
        }
        return Intrinsics.areEqual(this.path, ((DocumentTreePath) obj).path);
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public final String toString() {
        return androidx.constraintlayout.core.a_2.n(new StringBuilder("OpenDocumentTreeSDK30(path="), this.path, ')');
    }
}
