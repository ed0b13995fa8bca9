/*
 * Holds the price-warning list, each entry a Parcelable DataBean so it can be passed between
 * Android components. DataBean writes its eleven fields to a Parcel, and its constructor reads
 * them back in the same order; that shared order is all that links the two.
 */
package block.pair.educate.everywhere;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格预警列表
 */
public class WarningListBean {

    /**
     * Starts empty, so getData never returns null for a new object.
     */
    public List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        public String id;
        public int commodityId;
        public int direction;
        public String side;
        public int notifyType;
        public int noticType;
        public String tradeType;
        public String warnPrice;
        public String currentPrice;
        public String point;
        public String warningId;

        public DataBean() {
        }

        /**
         * Reads must follow writeToParcel exactly: id, commodityId, direction, side, notifyType,
         * noticType, tradeType, warnPrice, currentPrice, point, warningId. A new field must go in
         * at the same position in both methods, or every later value shifts.
         */
        public DataBean(Parcel in) {
            id = in.readString();
            commodityId = in.readInt();
            direction = in.readInt();
            side = in.readString();
            notifyType = in.readInt();
            noticType = in.readInt();
            tradeType = in.readString();
            warnPrice = in.readString();
            currentPrice = in.readString();
            point = in.readString();
            warningId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeInt(commodityId);
            dest.writeInt(direction);
            dest.writeString(side);
            dest.writeInt(notifyType);
            dest.writeInt(noticType);
            dest.writeString(tradeType);
            dest.writeString(warnPrice);
            dest.writeString(currentPrice);
            dest.writeString(point);
            dest.writeString(warningId);
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild DataBean objects and
         * arrays from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public int getDirection() {
            return direction;
        }

        public String getSide() {
            return side;
        }

        public int getNotifyType() {
            return notifyType;
        }

        public int getNoticType() {
            return noticType;
        }

        public String getTradeType() {
            return tradeType;
        }

        public String getWarnPrice() {
            return warnPrice;
        }

        /**
         * currentPrice is the only field with a setter, so the price can be refreshed in place
         * while the other fields keep their parsed values.
         */
        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        public String getPoint() {
            return point;
        }

        public String getWarningId() {
            return warningId;
        }
    }
}
