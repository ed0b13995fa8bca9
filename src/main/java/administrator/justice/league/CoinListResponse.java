/*
 * Data model for a coin list response: the inherited base response fields, an untyped ext value
 * and a list of coin records, each with names, type, a regex string, ids, flags and wallet source.
 */
package administrator.justice.league;

import java.util.List;

import wide.standard.tend.which.BaseResponse;

public class CoinListResponse extends BaseResponse {
    public List<Data> data;
    public Object ext;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        public String coinName, coinType, validRegex, walletSource;
        public int companyId, id, versionNo;
        public boolean createDate, deleted, enableDeposit, enableWithdraw, updateIp, createUser, createIp, updateUser, updateDate;

        public String getCoinType() {
            return coinType;
        }

        public String getCoinName() {
            return coinName;
        }
    }
}
