/*
 * Row type for the Room table "sections". It holds a required section name, a nullable Integer
 * alertCount, and two nullable Long values named lastIssued and lastFixed. equals, hashCode and
 * toString all use the four fields, so two models are equal only when every field matches, with
 * null matching null.
 */
package com.utils.antivirustoolkit.data.models;

import androidx.room.Entity;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "sections")
public final class AppSectionModel {

    public final String section;
    /**
     * alertCount is the only field that can be reassigned. Changing it while the object is a
     * HashMap key or HashSet element changes its hash, and the collection can then no longer find
     * it.
     */
    public Integer alertCount;
    public final Long lastIssued;
    public final Long lastFixed;

    public AppSectionModel(String section, Integer alertCount, Long lastIssued, Long lastFixed) {
        // A null section throws here, so section.hashCode() in hashCode never meets a null.
        Intrinsics.checkNotNullParameter(section, "section");
        this.section = section;
        this.alertCount = alertCount;
        this.lastIssued = lastIssued;
        this.lastFixed = lastFixed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppSectionModel)) {
            return false;
        }
        AppSectionModel appSectionModel = (AppSectionModel) obj;
        return Intrinsics.areEqual(this.section, appSectionModel.section) && Intrinsics.areEqual(this.alertCount, appSectionModel.alertCount) && Intrinsics.areEqual(this.lastIssued, appSectionModel.lastIssued) && Intrinsics.areEqual(this.lastFixed, appSectionModel.lastFixed);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier hash in which null fields count as 0, and overflow wraps silently.
        // For example, section "A" (hash 65) with alertCount 2 and both Longs null gives
        // (65*31+2)*31 = 62527, then 62527*31 = 1938337, and adding 0 leaves 1938337.
        int hashCode = this.section.hashCode() * 31;
        Integer alertCount = this.alertCount;
        int hashCode2 = (hashCode + (alertCount == null ? 0 : alertCount.hashCode())) * 31;
        Long lastIssued = this.lastIssued;
        int hashCode3 = (hashCode2 + (lastIssued == null ? 0 : lastIssued.hashCode())) * 31;
        Long lastFixed = this.lastFixed;
        return hashCode3 + (lastFixed != null ? lastFixed.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AppSectionModel(section=" + this.section + ", alertCount=" + this.alertCount + ", lastIssued=" + this.lastIssued + ", lastFixed=" + this.lastFixed + ")";
    }
}
