/*
 * Holds a bank-list response: BaseResponse plus a data object carrying a list of bank accounts and
 * a list of bank proposals. Each entry exposes plain public fields. The entries also have a second
 * set of accessor names that read and write the very same fields: status is bankFileStatus, link
 * id is bankOrder, bank code is bank, and bank number is bankAccountNumber. A write through either
 * name is therefore seen through both. The two entry types differ in field types and in having
 * setters, so they cannot be used interchangeably.
 */
package park.everybody.perception.talent;

import java.util.List;

import wide.standard.tend.which.BaseResponse;

public class BankListResponse extends BaseResponse {

    public DataBean getData() {
        return data;
    }

    /**
     * Public and returned as is by getData, which may give null if nothing assigned it.
     */
    public DataBean data;

    public static class DataBean {

        /**
         * Both list getters return the stored reference, so changes a caller makes to the list
         * change this object, and a list never assigned is null.
         */
        public List<BankProposalListBean> bankProposalList;

        public List<BankListBean> bankList;

        public List<BankProposalListBean> getBankProposalList() {
            return bankProposalList;
        }

        public List<BankListBean> getBankList() {
            return bankList;
        }

        public static class BankListBean {

            public int id;
            public String bank;
            public String bankCurrency;
            public String bankPayMethod;
            public String bankAddress;
            public String bankAccountName;
            /**
             * Typed Object here but String in BankProposalListBean, so callers of
             * getBankAccountNumber or getBankNumber must cast or convert it.
             */
            public Object bankAccountNumber;
            /**
             * All three nested fields are Object here, whereas the proposal variant types value as
             * String.
             */
            public BankAccountNumberXBean bankAccountNumberX;
            public String bankAccountType;
            public String bankCity;
            public Object bankCityCode;
            public String bankProvince;
            public Object bankProvinceCode;
            public String bankCountry;
            public Object bankCountryCode;
            public String bankCountryOther;
            public String bankAccountNumberMd5;
            public int customerNumber;
            public int companyId;
            public String createUser;
            public String updateUser;
            public String createIp;
            public String updateIp;
            public String createDate;
            public String updateDate;
            public int versionNo;
            public String bankVerificationStatusOfFourElements;
            public int bankOrder;
            public String bankBranch;
            public String bankOther;
            public String internationalRemittanceCode;
            public Object bankName;

            /**
             * Shared storage for getBankFileStatus, setBankFileStatus, getStatus and setStatus.
             */
            public String bankFileStatus;

            public void setBankFileStatus(String bankFileStatus) {
                this.bankFileStatus = bankFileStatus;
            }

            public int getId() {
                return id;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }

            public int getBankOrder() {
                return bankOrder;
            }

            public String getBankAccountName() {
                return bankAccountName;
            }

            public String getBankFileStatus() {
                return bankFileStatus;
            }

            public Object getBankAccountNumber() {
                return bankAccountNumber;
            }

            /**
             * Because getLinkId reads bankOrder, this also changes the link id.
             */
            public void setBankOrder(int bankOrder) {
                this.bankOrder = bankOrder;
            }

            public String getBank() {
                return bank;
            }

            public void setBankAccountNumber(Object bankAccountNumber) {
                this.bankAccountNumber = bankAccountNumber;
            }

            public Object getBankName() {
                return bankName;
            }

            public void setBankName(Object bankName) {
                this.bankName = bankName;
            }

            // KYC 银行列表所用之名：审核状态、账户信息、所在卡位（与变更申请对应）、银行代码与卡号
            public String getStatus() {
                // Returns the same field as getBankFileStatus; setStatus below writes it too.
                return bankFileStatus;
            }

            public void setStatus(String status) {
                this.bankFileStatus = status;
            }

            /**
             * Read-only alias of bankAccountName; neither name has a setter for it.
             */
            public String getAccountInfo() {
                return bankAccountName;
            }

            /**
             * The link id is not a separate value. It is bankOrder, so ordering and link are
             * always equal.
             */
            public int getLinkId() {
                return bankOrder;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBankCode() {
                return bank;
            }

            /**
             * Overwrites bank, so getBank and getBankCode both return the new value.
             */
            public void setBankCode(String bankCode) {
                this.bank = bankCode;
            }

            public Object getBankNumber() {
                return bankAccountNumber;
            }

            /**
             * Accepts only a String, while setBankAccountNumber accepts any Object for the same
             * field.
             */
            public void setBankNumber(String bankNumber) {
                this.bankAccountNumber = bankNumber;
            }

            public static class BankAccountNumberXBean {
                public Object mask;
                public Object encrypted;
                public Object value;
            }
        }

        /**
         * Mirrors BankListBean's fields but has no setters and types bankAccountNumber as a
         * String.
         */
        public static class BankProposalListBean {

            public int id;
            public String bank;
            public String bankCurrency;
            public String bankPayMethod;
            public String bankAddress;
            public String bankAccountName;
            public String bankAccountNumber;
            public BankAccountNumberXBeanX bankAccountNumberX;
            public String bankAccountType;
            public Object bankCountryCode;
            public String bankCity;
            public Object bankCityCode;
            public String bankProvince;
            public Object bankProvinceCode;
            public String bankCountryOther;
            public String bankAccountNumberMd5;
            public int customerNumber;
            public int companyId;
            public String createUser;
            public String updateUser;
            public String createIp;
            public String updateIp;
            public String createDate;
            public String updateDate;
            public int versionNo;
            public String bankVerificationStatusOfFourElements;
            public int bankOrder;
            public String bankBranch;
            public String bankOther;
            public String internationalRemittanceCode;
            public Object bankName;
            public String bankCountry;

            public String getBankAccountName() {
                return bankAccountName;
            }

            public int getId() {
                return id;
            }

            public String getBankAccountNumber() {
                return bankAccountNumber;
            }

            public String getBank() {
                return bank;
            }


            // KYC 银行列表所用之名
            public int getLinkId() {
                // As in BankListBean, the link id is read from bankOrder.
                return bankOrder;
            }

            public String getBankCode() {
                return bank;
            }

            /**
             * Returns a String here, unlike the Object returned by the BankListBean variant.
             */
            public String getBankNumber() {
                return bankAccountNumber;
            }

            public Object getBankName() {
                return bankName;
            }

            public static class BankAccountNumberXBeanX {
                public Object mask;
                public Object encrypted;
                /**
                 * String here, where BankAccountNumberXBean's value is an Object.
                 */
                public String value;
            }
        }
    }
}
