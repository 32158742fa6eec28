/*
 * Immutable name and version pair with value equality. Both fields are required: the constructor
 * throws NullPointerException naming whichever one is null.
 */
package app.crashlytics.internal;

import app.widget.TextHelpers;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return this.libraryName.equals(that.libraryName) && this.version.equals(that.version);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the name, then xors in the version hash after multiplying by the prime 1000003.
        // Int overflow wraps, and equal pairs always give equal hashes, which keeps it consistent
        // with equals.
        int hash = 1000003 * (1000003 ^ this.libraryName.hashCode());
        return (hash ^ this.version.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return TextHelpers.appendTexts(builder, this.version, "}");
    }
}
