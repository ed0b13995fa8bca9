package main;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Section  implements Parcelable {

    public String title;
    public String name;
    public ArrayList<Item> items;

   public Section() {

    }

    public Section(String name, String title) {
        this.name = name;
        this.title = title;
    }

    public Section(Parcel in) {
        this.title = in.readString();
        this.name = in.readString();
        this.items = in.createTypedArrayList(Item.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.name);
        parcel.writeTypedList(this.items);
    }

    public static final Parcelable.Creator<Section> CREATOR = new Parcelable.Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel in) {
            return new Section(in);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };

    public String getTitle() {
       if (title==null){return "";}
       return title;
    }

    public String getName() {

        if (name==null){return "";}
        return name;
    }

   @Override
   public String toString() {
      return this.name;
   }


    public ArrayList<Item> getItems() {
        return items;
    }

}
