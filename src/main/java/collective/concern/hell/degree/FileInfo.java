/*
 * Carries a file's name, path and type as strings so they can be passed between Android components
 * as a Parcelable.
 */
package collective.concern.hell.degree;

import android.os.Parcel;
import android.os.Parcelable;

public class FileInfo implements Parcelable {
    public String fileName;
    public String filePath;
    public String fileType;

    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, path, then type; the Parcel constructor reads in the same order, so both must
     * change together or the fields swap.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
        dest.writeString(this.fileType);
    }

    /**
     * Used by Android to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }

        public FileInfo createFromParcel(Parcel source) {
            return new FileInfo(source);
        }
    };

    public FileInfo() {

    }

    public FileInfo(Parcel in) {
        this.fileName = in.readString();
        this.filePath = in.readString();
        this.fileType = in.readString();
    }

}
