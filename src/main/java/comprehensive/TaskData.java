/*
 * A JetSelf list with its own CREATOR, so unparcelling yields a TaskData; the Parcel constructor
 * reads in the parent's order, and getTaskCount is the entry count.
 */
package comprehensive;

import android.os.Parcel;
import android.os.Parcelable;

/** 一组任务（{@link JetSelf}，今日任务所用之名）。 */
public class TaskData extends JetSelf {

    public TaskData() {
    }

    public TaskData(Parcel parcel) {
        super(parcel);
    }

    public int getTaskCount() {
        return lanital();
    }

    public static final Parcelable.Creator<TaskData> CREATOR = new Parcelable.Creator<TaskData>() {
        @Override
        public TaskData createFromParcel(Parcel parcel) {
            return new TaskData(parcel);
        }

        @Override
        public TaskData[] newArray(int size) {
            return new TaskData[size];
        }
    };
}
