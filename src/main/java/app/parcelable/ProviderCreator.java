/*
 * Parcelable.Creator that rebuilds an STProvider through its Parcel constructor and allocates
 * STProvider arrays of the requested length, with every slot null.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnero.speedtest.models.STProvider;

public final class ProviderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new STProvider(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new STProvider[i];
    }
}
