/*
 * A LoadState with no fields: any two Success instances are equal, each hashes to 0, and toString
 * always reports null data.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class Success extends LoadState {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        ((Success) obj).getClass();
        // Both sides are null, so this check always passes.
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Success(data=null)";
    }
}
