/*
 * Parcelable.Creator for PushMessage that builds instances through the Parcel constructor and
 * allocates PushMessage arrays of the requested length.
 */
package search;

import android.os.Parcel;

public final class PushMessageCreator
    implements android.os.Parcelable.Creator
{
    public final Object createFromParcel(Parcel parcel)
    {
        return new PushMessage(parcel);
    }

    public final Object[] newArray(int i)
    {
        return new PushMessage[i];
    }
}
