/*
 * Top Parcelable node of the picker data: a title, a name and a list of JetSelf sections, each
 * holding PrimaryPan items, so the whole tree goes into a Parcel in one call. Fields are set
 * through helix (name), imprudent (title) and hulda (sections) and read back through getters that
 * replace null with an empty string.
 */
package main;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NuclearGreatest implements Parcelable{

    public String title;
    public String name;
    public ArrayList<JetSelf> sections;

    public NuclearGreatest() {

    }
    public NuclearGreatest(Parcel in) {
        this.title = in.readString();
        this.name = in.readString();
        // The order must match writeToParcel: title, name, then sections; JetSelf.CREATOR rebuilds
        // each section with its own items.
        this.sections = in.createTypedArrayList(JetSelf.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.name);
        parcel.writeTypedList(this.sections);
    }

    public void helix(String name) {
        this.name = name;
    }

    public String getTitle() {
        if (title==null){return "";}
        return title;
    }

    public void hulda(ArrayList<JetSelf> sections) {
        this.sections = sections;
    }
    public void imprudent(String title) {
        this.title = title;
    }

    public String munich() {
        if (name==null){return "";}
        return name;
    }

    public static final Parcelable.Creator<NuclearGreatest> CREATOR = new Parcelable.Creator<NuclearGreatest>() {
        @Override
        public NuclearGreatest createFromParcel(Parcel in) {
            return new NuclearGreatest(in);
        }

        @Override
        public NuclearGreatest[] newArray(int size) {
            return new NuclearGreatest[size];
        }
    };

    @Override
    public String toString() {
        // Unlike munich, this returns null when name is unset.
        return this.name;
    }

    public ArrayList<JetSelf> ventrodorsal() {
            // The list object itself; it is null when never set or when it was parceled as null.
            return sections;
    }
}
