package main;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Group implements Parcelable{

    public String title;
    public String name;
    public ArrayList<Section> sections;

    public Group() {

    }
    public Group(Parcel in) {
        this.title = in.readString();
        this.name = in.readString();
        this.sections = in.createTypedArrayList(Section.CREATOR);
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

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        if (title==null){return "";}
        return title;
    }

    public void setSections(ArrayList<Section> sections) {
        this.sections = sections;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        if (name==null){return "";}
        return name;
    }

    public static final Parcelable.Creator<Group> CREATOR = new Parcelable.Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    @Override
    public String toString() {
        return this.name;
    }

    public ArrayList<Section> getSections() {
            return sections;
    }
}
