/*
 * Response model for a bank list: a data wrapper holding entries with names in four languages, a
 * country code, a code, HTML and a sort value, all kept as strings.
 */
package prime.communication.round;

import java.util.List;

import wide.standard.tend.which.BaseResponse;

public class BankListResponse extends BaseResponse {

    public Data data;

    public static class Data {

        public List<BankListData> bankList;

    }

    public static class BankListData {

        public String id;
        public String nameCN;
        public String nameEN;
        public String nameVI;
        public String nameTW;
        public String bankCountryNationalCode;
        public String code;
        public String html;
        public String sort;

    }
}
