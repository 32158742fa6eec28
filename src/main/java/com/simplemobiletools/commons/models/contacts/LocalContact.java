/*
 * Maps locally stored contacts to the Room table "contacts", which has a unique index on id so
 * that no two rows share an id.
 */
package com.simplemobiletools.commons.models.contacts;

import androidx.room.Entity;
import androidx.room.Index;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Because the index is unique, SQLite refuses an insert whose id matches a stored row.
 */
@Entity(
        tableName = "contacts",
        indices = @Index(
                value = {"id"},
                unique = true
        )
)

public final class LocalContact {

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LocalContact) {
            LocalContact contact = (LocalContact) other;
        }
        return Intrinsics.areEqual((Object) null, null);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        // Arrays.toString returns the text "null" for a null array, so the photo prints the same
        // way as the other fields.
        return "LocalContact(id=null, prefix=null, firstName=null, middleName=null, surname=null, suffix=null, nickname=null, photo=" + Arrays.toString((byte[]) null) + ", photoUri=null, phoneNumbers=null, emails=null, events=null, starred=0, addresses=null, notes=null, groups=null, company=null, jobPosition=null, websites=null, IMs=null, ringtone=null)";
    }
}
