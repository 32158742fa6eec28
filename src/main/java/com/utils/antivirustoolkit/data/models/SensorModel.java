/*
 * Row type for the Room table "sensors". It holds a required sensor name, a nullable Boolean isOk,
 * and two nullable Long values named lastIssued and lastFixed. sensor and lastIssued are final,
 * while isOk and lastFixed can be reassigned. equals, hashCode and toString cover all four fields.
 */
package com.utils.antivirustoolkit.data.models;

import androidx.room.Entity;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "sensors")
public final class SensorModel {

    public final String sensor;

    /**
     * Reassigning isOk or lastFixed changes hashCode, so a model should not be changed while it
     * sits in a hash-based collection.
     */
    public Boolean isOk;

    public final Long lastIssued;

    public Long lastFixed;

    public SensorModel(String sensor, Boolean isOk, Long lastIssued, Long lastFixed) {
        // Rejects a null sensor at once, which keeps sensor.hashCode() in hashCode safe.
        Intrinsics.checkNotNullParameter(sensor, "sensor");
        this.sensor = sensor;
        this.isOk = isOk;
        this.lastIssued = lastIssued;
        this.lastFixed = lastFixed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SensorModel)) {
            return false;
        }
        SensorModel sensorModel = (SensorModel) obj;
        return Intrinsics.areEqual(this.sensor, sensorModel.sensor) && Intrinsics.areEqual(this.isOk, sensorModel.isOk) && Intrinsics.areEqual(this.lastIssued, sensorModel.lastIssued) && Intrinsics.areEqual(this.lastFixed, sensorModel.lastFixed);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.sensor.hashCode() * 31;
        Boolean isOk = this.isOk;
        // Boolean.hashCode gives 1231 for true and 1237 for false, and null adds 0, so the three
        // states of isOk hash differently. For example, with sensor hash h and isOk true, this
        // step gives (h*31+1231)*31.
        int hashCode2 = (hashCode + (isOk == null ? 0 : isOk.hashCode())) * 31;
        Long lastIssued = this.lastIssued;
        int hashCode3 = (hashCode2 + (lastIssued == null ? 0 : lastIssued.hashCode())) * 31;
        Long lastFixed = this.lastFixed;
        return hashCode3 + (lastFixed != null ? lastFixed.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SensorModel(sensor=" + this.sensor + ", isOk=" + this.isOk + ", lastIssued=" + this.lastIssued + ", lastFixed=" + this.lastFixed + ")";
    }
}
