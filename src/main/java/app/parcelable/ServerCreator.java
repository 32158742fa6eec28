/*
 * Parcelable.Creator that rebuilds an STServer through its Parcel constructor and allocates
 * null-filled STServer arrays of the requested length.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnero.speedtest.models.STServer;

public final class ServerCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new STServer(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new STServer[i];
    }
}
