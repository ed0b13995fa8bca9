/*
 * Holds a paged list of stop-profit/stop-loss entries from a response payload. The outer class
 * carries a page wrapper, and the wrapper carries page counters plus the entry list. Each entry
 * can be passed between Android components as a Parcel. Entry fields are public and read through
 * plain getters; prices, volumes and the loss/profit bounds are kept as strings, and times as
 * longs.
 */
package administrator.justice.horse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import wide.standard.tend.which.BaseResponse;

/**
  * <p>@Description : 止盈止损单</p>
 */
public class StopProfitLossResponse extends BaseResponse {

    /**
     * Page wrapper, returned as is by getData, so it is null until something assigns it.
     */
    public DataBeanX data;
    public Object ext;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Paging envelope: pageNo, pageSize, total and totalPage are stored as given and are not
     * checked against each other or against the list size.
     */
    public static class DataBeanX {
        public int pageSize;
        public int total;
        public int totalPage;
        public int pageNo;
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One stop-profit/stop-loss entry. The Parcel layout is positional: the Parcel constructor
         * must read the same fields, in the same order and with the same types, as writeToParcel
         * writes them. That order differs from the order in which the fields are declared.
         */
        public static class DataBean implements Parcelable {
            public String direction;
            public String openPrice;
            public long setupTime;
            public String gts2AccountId;
            public String displayName;
            public String volume;
            public String positionId;
            public long openTime;
            public String tickNo;

            /**
             * Lower and upper bounds for the loss and profit triggers, kept as strings; nothing
             * here parses them or checks their range.
             */
            public String lossFromValue;
            public String lossToValue;
            public String profitFromValue;
            public String profitToValue;

            public String getTickNo() {
                return tickNo;
            }

            public String getProfitToValue() {
                return profitToValue;
            }

            public String getPositionId() {
                return positionId;
            }

            public String getDisplayName() {
                return displayName;
            }

            public String getLossToValue() {
                return lossToValue;
            }

            public String getOpenPrice() {
                return openPrice;
            }

            public String getVolume() {
                return volume;
            }

            public String getProfitFromValue() {
                return profitFromValue;
            }

            public String getLossFromValue() {
                return lossFromValue;
            }

            public long getSetupTime() {
                return setupTime;
            }

            public String getDirection() {
                return direction;
            }


            /**
             * Reads 11 strings and 2 longs, with setupTime as the ninth value and openTime as the
             * eleventh. A new field must be inserted at the same position both here and in
             * writeToParcel.
             */
            public DataBean(Parcel in) {
                gts2AccountId = in.readString();
                positionId = in.readString();
                openPrice = in.readString();
                displayName = in.readString();
                lossFromValue = in.readString();
                lossToValue = in.readString();
                profitFromValue = in.readString();
                profitToValue = in.readString();
                setupTime = in.readLong();
                direction = in.readString();
                openTime = in.readLong();
                tickNo = in.readString();
                volume = in.readString();
            }

            /**
             * Lets Parcel and Intent extras rebuild entries; newArray only allocates, leaving
             * every slot null.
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

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Mirrors the Parcel constructor's read order exactly; flags are ignored.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(gts2AccountId);
                dest.writeString(positionId);
                dest.writeString(openPrice);
                dest.writeString(displayName);
                dest.writeString(lossFromValue);
                dest.writeString(lossToValue);
                dest.writeString(profitFromValue);
                dest.writeString(profitToValue);
                dest.writeLong(setupTime);
                dest.writeString(direction);
                dest.writeLong(openTime);
                dest.writeString(tickNo);
                dest.writeString(volume);
            }

            /**
             * Leaves every field null or zero, for code that fills the fields directly.
             */
            public DataBean(){}
        }
    }
}
