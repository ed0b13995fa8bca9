/*
 * Carries one trade record between Android components as a Parcelable. Six int fields and a name
 * are written to a Parcel, and the Parcel constructor reads them back; CREATOR calls that
 * constructor.
 */
package prime.communication.power;

import android.os.Parcel;
import android.os.Parcelable;

public class TradeRecord implements Parcelable {

    public int Id;//ID

    public int CodeId;//品种内部ID

    public int Direction;//买卖

    public int PipsRatio;//倍率

    public int Object;//品种类型

    public int CreateTime;//创建时间

    public String Name;//品种名字

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value.
     */
    public TradeRecord(Parcel in) {
        Id = in.readInt();
        CodeId = in.readInt();
        Direction = in.readInt();
        PipsRatio = in.readInt();
        Object = in.readInt();
        CreateTime = in.readInt();
        Name = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must mirror the Parcel constructor.
        dest.writeInt(Id);
        dest.writeInt(CodeId);
        dest.writeInt(Direction);
        dest.writeInt(PipsRatio);
        dest.writeInt(Object);
        dest.writeInt(CreateTime);
        dest.writeString(Name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TradeRecord> CREATOR = new Creator<TradeRecord>() {
        @Override
        public TradeRecord createFromParcel(Parcel in) {
            return new TradeRecord(in);
        }

        @Override
        public TradeRecord[] newArray(int size) {
            return new TradeRecord[size];
        }
    };
}
