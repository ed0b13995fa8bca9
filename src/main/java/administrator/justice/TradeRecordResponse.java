/*
 * Models a trade record reply as a BaseResponse whose data field wraps a total lot string and a
 * list of DataBean rows. Each DataBean is Parcelable, so a row can be written into a Parcel and
 * read back through CREATOR, which calls the Parcel constructor. Reading and writing must walk the
 * fields in the same order, because a Parcel holds values by position only. The getters return
 * fields as stored, so prices, lots and fees stay strings.
 */
package administrator.justice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import wide.standard.tend.which.BaseResponse;

/**
 * 成交记录：列表项 DataBean 可随 Intent 传到订单详情页
 */
public class TradeRecordResponse extends BaseResponse {

    /**
     * Has no initializer, so it stays null unless the response is populated.
     */
    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Wraps the summary total and the row list; both fields default to null.
     */
    public static class DataBeanX {
        public String totalLot;        //成交总手数
        /**
         * Rows in the order the response gives them; nothing here sorts or copies the list, and it
         * may be null.
         */
        public List<DataBean> data;

        public String getTotalLot() {
            return totalLot;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One trade row. The Parcel constructor and writeToParcel must list all seventeen fields
         * in identical order and type, or every value after a mismatch is read shifted into the
         * wrong field.
         */
        public static class DataBean implements Parcelable {
            public String symbol;
            public String productName;
            public String direction;       //方向
            public String orderAction;     //开仓/平仓
            /**
             * Boxed, so it can be null; that is why it goes through writeValue and readValue
             * instead of writeInt and readInt.
             */
            public Integer orderType;      //交易方式
            /**
             * Primitive, so an unset value is 0, which is neither of the listed codes.
             */
            public int closeType;          //平仓类型：64 强平，160 到期
            public int status;
            public long tradeTime;         //成交时间
            public String tradePrice;      //成交价格
            public String tradeLot;        //成交手数
            public String handlingFee;     //手续费
            public String openPositionId;  //开仓挂单号
            public String tradeId;         //成交单号
            public String forcedReason;    //强平原因
            public String forcedDetail;    //强平说明
            public String forcedAccount;   //强平时账户
            public String forcedTotal;     //强平时合计

            /**
             * Leaves every field at its default: null for the strings and orderType, 0 for the
             * ints and the long.
             */
            public DataBean() {
            }

            /**
             * Rebuilds a row from a Parcel written by writeToParcel, reading each value in exactly
             * the order it was written.
             */
            public DataBean(Parcel in) {
                symbol = in.readString();
                productName = in.readString();
                direction = in.readString();
                orderAction = in.readString();
                // readValue with Integer's class loader returns the boxed value or null, matching
                // writeValue, so a null orderType survives the round trip.
                orderType = (Integer) in.readValue(Integer.class.getClassLoader());
                closeType = in.readInt();
                status = in.readInt();
                tradeTime = in.readLong();
                tradePrice = in.readString();
                tradeLot = in.readString();
                handlingFee = in.readString();
                openPositionId = in.readString();
                tradeId = in.readString();
                forcedReason = in.readString();
                forcedDetail = in.readString();
                forcedAccount = in.readString();
                forcedTotal = in.readString();
            }

            /**
             * Writes the fields in the same order the Parcel constructor reads them, and flags is
             * ignored. Adding a field therefore means one write here and one read at the same
             * position in the constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(symbol);
                dest.writeString(productName);
                dest.writeString(direction);
                dest.writeString(orderAction);
                // writeValue stores a type tag with the value, so null is recorded as null and
                // read back as null.
                dest.writeValue(orderType);
                dest.writeInt(closeType);
                dest.writeInt(status);
                dest.writeLong(tradeTime);
                dest.writeString(tradePrice);
                dest.writeString(tradeLot);
                dest.writeString(handlingFee);
                dest.writeString(openPositionId);
                dest.writeString(tradeId);
                dest.writeString(forcedReason);
                dest.writeString(forcedDetail);
                dest.writeString(forcedAccount);
                dest.writeString(forcedTotal);
            }

            /**
             * Returns 0 because no file descriptors are written into the parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The platform uses this when it rebuilds a DataBean from a Parcel, for example from
             * Intent extras. createFromParcel delegates to the Parcel constructor.
             */
            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel in) {
                    return new DataBean(in);
                }

                @Override
                public DataBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size for the platform to fill.
                    return new DataBean[size];
                }
            };

            /**
             * The getters below return each field as stored, with no parsing, formatting or null
             * handling.
             */
            public String getSymbol() {
                return symbol;
            }

            public String getProductName() {
                return productName;
            }

            public String getDirection() {
                return direction;
            }

            public String getOrderAction() {
                return orderAction;
            }

            public Integer getOrderType() {
                return orderType;
            }

            public int getCloseType() {
                return closeType;
            }

            public int getStatus() {
                return status;
            }

            public long getTradeTime() {
                return tradeTime;
            }

            public String getTradePrice() {
                return tradePrice;
            }

            public String getTradeLot() {
                return tradeLot;
            }

            public String getHandlingFee() {
                return handlingFee;
            }

            public String getOpenPositionId() {
                return openPositionId;
            }

            public String getTradeId() {
                return tradeId;
            }

            public String getForcedReason() {
                return forcedReason;
            }

            public String getForcedDetail() {
                return forcedDetail;
            }

            public String getForcedAccount() {
                return forcedAccount;
            }

            public String getForcedTotal() {
                return forcedTotal;
            }
        }
    }
}
