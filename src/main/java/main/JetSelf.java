/*
 * Parcelable middle node of the picker data, with a title, a name and a list of PrimaryPan items;
 * NuclearGreatest holds a list of these. The Parcel constructor must read the fields in the order
 * writeToParcel writes them: title, name, then items.
 */
package main;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class JetSelf  implements Parcelable {

    public String title;
    public String name;
    public ArrayList<PrimaryPan> items;

   public JetSelf() {

    }

    public JetSelf(String name, String title) {
        this.name = name;
        this.title = title;
    }

    public JetSelf(Parcel in) {
        this.title = in.readString();
        this.name = in.readString();
        // If writeTypedList was given a null list, createTypedArrayList gives null back, so items
        // can still be null after unparceling.
        this.items = in.createTypedArrayList(PrimaryPan.CREATOR);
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

    public static final Parcelable.Creator<JetSelf> CREATOR = new Parcelable.Creator<JetSelf>() {
        @Override
        public JetSelf createFromParcel(Parcel in) {
            return new JetSelf(in);
        }

        @Override
        public JetSelf[] newArray(int size) {
            return new JetSelf[size];
        }
    };

    public String getTitle() {
       // The getters turn a null title or name into an empty string; toString does not.
       if (title==null){return "";}
       return title;
    }

    public String munich() {

        if (name==null){return "";}
        return name;
    }

   @Override
   public String toString() {
      // Returns null when name is unset, because there is no null check here.
      return this.name;
   }


    public ArrayList<PrimaryPan> ventrodorsal() {
        // Returns the list object itself, which can be null, so changes made through it change
        // this node.
        return items;
    }

}
