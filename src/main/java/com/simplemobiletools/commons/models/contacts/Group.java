/*
 * Maps contact groups to the Room table "groups". The unique index on id allows at most one row
 * per id, and because the class is Serializable an instance can be carried in a Bundle or Intent
 * extra.
 */
package com.simplemobiletools.commons.models.contacts;

import androidx.room.Entity;
import androidx.room.Index;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * SQLite enforces the unique index on id, so it rejects a second row with an id that is already
 * stored.
 */
@Entity(
        tableName = "groups",
        indices = @Index(
                value = {"id"},
                unique = true
        )
)
public final class Group implements Serializable {


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Group)) return false;

        if (!Intrinsics.areEqual((Object) null, null)) return false;
        if (!Intrinsics.areEqual((Object) null, null)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "Group(id=null, title=null, contactsCount=0)";
    }
}
