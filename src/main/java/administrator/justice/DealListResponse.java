/*
 * Holds one page of records from a server reply, with volume totals and paging counts, and lets
 * each record be passed between Android components as a Parcelable. The outer response wraps a
 * DataBeanX, which carries the paging numbers and the list of DataBean records. Each DataBean
 * writes its fields into a Parcel and reads them back in one fixed order, so a record rebuilt on
 * the other side matches the one that was sent.
 */
package administrator.justice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import wide.standard.tend.which.BaseResponse;

public class DealListResponse extends BaseResponse {

    /**
     * Page payload; getData hands back this same reference, so callers get null when the reply
     * carried no payload.
     */
    public DataBeanX data;
    /**
     * Typed as Object, so nothing in this class assumes any structure for it.
     */
    public Object ext;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Page wrapper: paging counters, volume totals and the record list, all filled in from the
     * reply and never computed here.
     */
    public static class DataBeanX {

        /**
         * Volume totals are kept as strings, so no numeric parsing or rounding happens in this
         * class.
         */
        public String totalVolume;

        /**
         * Paging values are taken as received and are never checked against each other: total 45
         * with pageSize 20 would suggest totalPage 3, but whatever value arrives is stored.
         */
        public int pageNo;
        public int pageSize;
        public int total;
        public int totalPage;
        public String subtotalVolume;

        /**
         * The record list is exposed through getList rather than a getData method and may be null
         * when the reply omits it.
         */
        public List<DataBean> data;

        public String getTotalVolume() {
            return totalVolume;
        }

        public List<DataBean> getList() {
            return data;
        }

        /**
         * A single record with public fields plus accessors; remark and digits have no getter and
         * are reached only through the fields or the Parcel.
         */
        public static class DataBean implements Parcelable {
            /**
             * The first value written to and read from the Parcel.
             */
            public long exectime;
            public String dealId;
            public String displayName;
            public int orderType;
            public String reportType;
            public String direction;
            public String execvolume;
            public String execprice;
            public String commission;
            public String positionId;
            public String remark;
            /**
             * An int, so it goes through writeInt/readInt, unlike the string fields around it.
             */
            public int digits;
            /**
             * Declared before dealType but written and read last, after occupyMarginForStrongFlat.
             */
            public String tickNo;
            public int dealType;
            public String networthForStrongFlat;
            public String occupyMarginForStrongFlat;


            public String getOccupyMarginForStrongFlat() {
                return occupyMarginForStrongFlat;
            }

            public void setOccupyMarginForStrongFlat(String occupyMarginForStrongFlat) {
                this.occupyMarginForStrongFlat = occupyMarginForStrongFlat;
            }

            public void setExecprice(String execprice) {
                this.execprice = execprice;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public void setDealType(int dealType) {
                this.dealType = dealType;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }

            public void setNetworthForStrongFlat(String networthForStrongFlat) {
                this.networthForStrongFlat = networthForStrongFlat;
            }

            /**
             * Leaves every field at its default: null strings and zero numbers.
             */
            public DataBean() {

            }

            public String getNetworthForStrongFlat() {
                return networthForStrongFlat;
            }

            /**
             * Reads values in exactly the order writeToParcel writes them; Parcel keeps no field
             * names, so moving one read or write shifts every later value into the wrong field.
             */
            public DataBean(Parcel in) {
                this.exectime = in.readLong();
                this.dealId = in.readString();
                this.displayName = in.readString();
                this.orderType = in.readInt();
                this.reportType = in.readString();
                this.direction = in.readString();
                this.execvolume = in.readString();
                this.execprice = in.readString();
                this.commission = in.readString();
                this.positionId = in.readString();
                this.remark = in.readString();
                this.digits = in.readInt();
                this.dealType = in.readInt();
                this.networthForStrongFlat = in.readString();
                this.occupyMarginForStrongFlat = in.readString();
                this.tickNo = in.readString();
            }

            /**
             * Lets Android rebuild a DataBean from a Parcel through the Parcel constructor;
             * newArray returns an array whose slots are all null.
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

            public String getTickNo() {
                return tickNo;
            }

            public String getExecvolume() {
                return execvolume;
            }

            public String getExecprice() {
                return execprice;
            }

            public String getCommission() {
                return commission;
            }

            public int getDealType() {
                return dealType;
            }

            public long getExectime() {
                return exectime;
            }

            public void setExectime(long exectime) {
                this.exectime = exectime;
            }

            public String getDealId() {
                return dealId;
            }

            public void setDealId(String dealId) {
                this.dealId = dealId;
            }

            public String getDisplayName() {
                return displayName;
            }

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }

            public int getOrderType() {
                return orderType;
            }

            public String getReportType() {
                return reportType;
            }

            public void setReportType(String reportType) {
                this.reportType = reportType;
            }

            public String getDirection() {
                return direction;
            }

            public void setExecvolume(String execvolume) {
                this.execvolume = execvolume;
            }

            public String getPositionId() {
                return positionId;
            }

            public void setPositionId(String positionId) {
                this.positionId = positionId;
            }

            @Override
            public int describeContents() {
                // Zero marks that no file descriptors are written into the Parcel.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order must stay identical to the reads in DataBean(Parcel), tickNo
                // included as the final string.
                dest.writeLong(this.exectime);
                dest.writeString(this.dealId);
                dest.writeString(this.displayName);
                dest.writeInt(this.orderType);
                dest.writeString(this.reportType);
                dest.writeString(this.direction);
                dest.writeString(this.execvolume);
                dest.writeString(this.execprice);
                dest.writeString(this.commission);
                dest.writeString(this.positionId);
                dest.writeString(this.remark);
                dest.writeInt(this.digits);
                dest.writeInt(this.dealType);
                dest.writeString(this.networthForStrongFlat);
                dest.writeString(this.occupyMarginForStrongFlat);
                dest.writeString(this.tickNo);
            }
        }
    }
}
