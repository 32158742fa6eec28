/*
 * Wraps a Room database named "AppDb" and writes app-section and sensor records into it, singly or
 * as lists. Each insert method calls the matching DAO and then returns a new Success().
 */
package app.data

import android.content.Context
import androidx.room.Room
import com.utils.antivirustoolkit.data.DataBase
import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.data.models.SensorModel

class AppRepository(application: Context) {

    /**
     * Built once per repository; allowMainThreadQueries stops Room from rejecting these DAO calls
     * on the main thread.
     */
    val database: DataBase = Room.databaseBuilder(
        application, DataBase::class.java, "AppDb"
    ).allowMainThreadQueries().build()

    /**
     * Success() is returned only after the DAO call returns; if it throws, the exception
     * propagates instead.
     */
    suspend fun insertAppSection(appSectionModel: AppSectionModel): Any {
        database.getSectionDao().insert(appSectionModel)
        return Success()
    }

    suspend fun insertAppSections(list: MutableList<AppSectionModel>): Any {
        database.getSectionDao().insertAll(list)
        return Success()
    }

    suspend fun insertSensor(sensorData: SensorModel): Any {
        database.sensorDao.insert(sensorData)
        return Success()
    }

    suspend fun insertSensors(sensors: MutableList<SensorModel>): Any {
        database.sensorDao.insertAll(sensors)
        return Success()
    }
}
