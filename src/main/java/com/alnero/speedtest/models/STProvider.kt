package com.alnero.speedtest.models

import android.os.Parcel
import android.os.Parcelable
import app.parcelable.ProviderCreator

/**
 * The client's internet provider as the speed-test service reports it ("client" element: isp, lat,
 * lon). Servers are ranked by their distance from lat/lon.
 */
data class STProvider(
    val isp: String?,
    val providerName: String?,
    val lat: String?,
    val lon: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(isp)
        dest.writeString(providerName)
        dest.writeString(lat)
        dest.writeString(lon)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<STProvider> =
            ProviderCreator() as Parcelable.Creator<STProvider>
    }
}
