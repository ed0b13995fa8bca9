/*
 * Leaf Parcelable entry of the picker data with a title and a name. hula and getTitle return an
 * empty string for null, while toString can return null.
 */
package main;

import android.os.Parcel;
import android.os.Parcelable;

public class PrimaryPan implements Parcelable {

    public String title;
    public String name;

    public PrimaryPan() {

    }

    public PrimaryPan(Parcel in) {
        // Read in the order writeToParcel writes them: title first, then name.
        this.title = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.name);
    }

    public static final Parcelable.Creator<PrimaryPan> CREATOR = new Parcelable.Creator<PrimaryPan>() {
        @Override
        public PrimaryPan createFromParcel(Parcel in) {
            return new PrimaryPan(in);
        }

        @Override
        public PrimaryPan[] newArray(int size) {
            return new PrimaryPan[size];
        }
    };

    public String hula() {
        if (name == null){ return "";}
        return name;
    }


    @Override
    public String toString() {
        return name;
    }


    public String getTitle() {
        if (title==null){return "";}
        return title;
    }

}
