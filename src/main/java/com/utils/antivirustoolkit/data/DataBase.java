/*
 * Declares the Room database over the sections and sensors tables at schema version 4, along with
 * the two DAO getters that Room implements.
 */
package com.utils.antivirustoolkit.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.data.AppSectionDao;
import app.data.ResourceHolder;

import com.utils.antivirustoolkit.data.models.AppSectionModel;
import com.utils.antivirustoolkit.data.models.SensorModel;

/**
 * exportSchema = false stops Room from writing the schema JSON at build time.
 */
@Database(
        entities = {AppSectionModel.class, SensorModel.class},
        version = 4,
        exportSchema = false
)
public abstract class DataBase extends RoomDatabase {

    public abstract AppSectionDao getSectionDao();

    public abstract ResourceHolder getSensorDao();
}
