package com.alnero.speedtest.models

import android.os.Parcel
import android.os.Parcelable
import app.parcelable.ServerCreator

/**
 * One speed-test server of the list: its upload/download url, position, name and sponsor. distance
 * is the distance in whole kilometres from the client's provider, set when the provider is known.
 */
data class STServer(
    val url: String?,
    val lat: String?,
    val lon: String?,
    val name: String?,
    val sponsor: String?
) : Parcelable {
    var distance: Int = 0

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
        distance = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(lat)
        dest.writeString(lon)
        dest.writeString(name)
        dest.writeString(sponsor)
        dest.writeInt(distance)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<STServer> =
            ServerCreator() as Parcelable.Creator<STServer>
    }
}
