/*
 * Parcelable carrying a text string and a Bundle of extras. writeToParcel writes the text and then
 * the extras, and the Parcel constructor reads them back in that order. CREATOR lets Parcel
 * rebuild instances through that constructor.
 */
package search;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PushMessage implements Parcelable
{
    public String text;
    public Bundle extras;

    public PushMessage(String text, Bundle extras)
    {
        this.text = text;
        this.extras = extras;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(text);
        parcel.writeBundle(extras);
    }
    public static final Parcelable.Creator<PushMessage> CREATOR = new PushMessageCreator();

    public PushMessage(Parcel parcel) {
        text = parcel.readString();
        extras = parcel.readBundle();
    }
}
