/*
 * A Room database holding LocalContact and Group entities at schema version 3, with AppPrefs as
 * its type converter class; loading the class constructs two ContactsMigration objects.
 */
package com.simplemobiletools.commons.databases;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.prompt.AppPrefs;

import com.simplemobiletools.commons.models.contacts.Group;
import com.simplemobiletools.commons.models.contacts.LocalContact;

import database.ContactsMigration;

@Database(entities = {LocalContact.class, Group.class}, version = 3)
@TypeConverters({AppPrefs.class})
public abstract class ContactsDatabase extends RoomDatabase {

    static {
        new ContactsMigration(0);
        new ContactsMigration(1);
    }
}
