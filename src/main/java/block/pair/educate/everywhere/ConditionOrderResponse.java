/*
 * Models a server response whose data list holds conditional-order entries. Each entry can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, because a parcel is read back purely by position.
 */
package block.pair.educate.everywhere;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import wide.standard.tend.which.BaseResponse;

public class ConditionOrderResponse extends BaseResponse {

    public List<DataBean> data;
    public Object ext;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        /**
         * Only price, direct, curprice and the two name fields are text; the ids and codes are
         * ints, and id is a String.
         */
        public String id;
        public int accountId;
        public int symbolCode;
        public String price;
        public String direct;
        public int condition;
        public int notifyType;
        public String ChinaName;
        public String SymbolName;
        public String curprice;

        /**
         * Reads fields in exactly the order writeToParcel writes them. curprice comes before
         * ChinaName and SymbolName, which differs from the declaration order; reordering either
         * method alone would shift every later value.
         */
        public DataBean(Parcel in) {
            id = in.readString();
            accountId = in.readInt();
            symbolCode = in.readInt();
            price = in.readString();
            direct = in.readString();
            condition = in.readInt();
            notifyType = in.readInt();
            curprice = in.readString();
            ChinaName = in.readString();
            SymbolName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeInt(accountId);
            dest.writeInt(symbolCode);
            dest.writeString(price);
            dest.writeString(direct);
            dest.writeInt(condition);
            dest.writeInt(notifyType);
            dest.writeString(curprice);
            dest.writeString(ChinaName);
            dest.writeString(SymbolName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by the Parcelable contract: the platform uses it to rebuild entries and to
         * allocate arrays of them when unparcelling.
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

        public int getSymbolCode() {
            return symbolCode;
        }

        public String getPrice() {
            return price;
        }

        public String getDirect() {
            return direct;
        }

        public int getCondition() {
            return condition;
        }

        public int getNotifyType() {
            return notifyType;
        }

        /**
         * curprice is the only field with a setter, so the current price can be refreshed after
         * the entry is built.
         */
        public void setCurprice(String curprice) {

            this.curprice = curprice;
        }

    }
}
