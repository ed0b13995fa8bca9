package main;

import android.os.Parcel;
import android.os.Parcelable;

public class Item implements Parcelable {

    public String title;
    public String name;

    public Item() {

    }

    public Item(Parcel in) {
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

    public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    public String getName() {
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
