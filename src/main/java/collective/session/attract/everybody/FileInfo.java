/*
 * Carries a file's name, path and type between Android components as a Parcelable. writeToParcel
 * writes the three strings, and the Parcel constructor reads them back in the same order so that
 * CREATOR can rebuild each instance.
 */
package collective.session.attract.everybody;

import android.os.Parcel;
import android.os.Parcelable;

public class FileInfo implements Parcelable {

    public String fileName;
    public String filePath;
    public String fileType;

    public FileInfo() {
    }

    //序列化
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeString(fileType);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; reordering either side would put values into
     * the wrong fields.
     */
    public FileInfo(Parcel in) {
        fileName = in.readString();
        filePath = in.readString();
        fileType = in.readString();
    }

    //读写数据应该按照队列的原则进行设计（谁先写，谁先读）
    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {

        //通过该方法得到想要的数据，并把对应位置的数据内容返回。
        @Override
        public FileInfo createFromParcel(Parcel in) {
            return new FileInfo(in);
        }

        //返回为Parcelable接口所对应的Java数组。
        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
