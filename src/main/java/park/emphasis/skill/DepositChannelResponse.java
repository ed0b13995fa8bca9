/*
 * Holds the parsed reply for deposit channels. A response carries a Data block with the account's
 * level and status, deposit limits, first-deposit rules and currency rates as a raw JsonObject.
 * Data also holds a list of PayMap entries, each describing one payment gateway. The types only
 * hold values: fields are public and getters return them unchanged, so a consumer reads Data
 * through getData and then walks getPayMap. PayMap's copy constructor yields a separate entry
 * whose minAmount can be changed through setMinAmount while the source entry keeps its own value.
 */
package park.emphasis.skill;

import com.google.gson.JsonObject;

import java.util.List;

import wide.standard.tend.which.BaseResponse;

/**
 * Description :存款渠道
 */
public class DepositChannelResponse extends BaseResponse {
    /**
     * getData returns this reference as it is, so it is null whenever it was never set.
     */
    public DepositChannelResponse.Data data;
    /**
     * Kept as a plain Object, so its shape is left to whatever code reads it.
     */
    public Object ext;

    public Data getData() {
        return data;
    }

    /**
     * Account-level deposit settings together with the list of gateways the account can use.
     */
    public static class Data {

        // 当前账户等级码
        public String accountLevelCode;
        // 当前账户状态
        public String accountStatus;
        // 可充值的最大金额
        public Double currMaxAmount;
        // 可充值的最小金额
        public int currMinAmount;
        public double netDepositTotal;

        /**
         * 货币比例
         */
        public JsonObject depositRate;

        public JsonObject getDepositRate() {
            return depositRate;
        }

        // 存款渠道
        public List<Data.PayMap> payMap;

        public List<Data.PayMap> getPayMap() {
            return payMap;
        }

        // 是否是首充玩家
        public boolean isFirstDeposit;

        public boolean isFirstDeposit() {
            return isFirstDeposit;
        }

        // 首充最小金额
        public int minFirstDepositAmount;

        public int getMinFirstDepositAmount() {
            return minFirstDepositAmount;
        }

        public int getCurrMinAmount() {
            return currMinAmount;
        }

        /**
         * Pairs the chosen payment option's JSON with the code and name of its first bank; both
         * strings start empty rather than null.
         */
        public static class PaySwitchBankMap {

            /**
             * 当前付款方式
             */
            public JsonObject paySwitchBank;

            /**
             * 当前付款方式银行 code 名称
             */
            public String firstBankCode = "";
            public String firstBankName = "";

        }

        /**
         * 支付渠道
         */
        public static class PayMap {

            public int type;
            // 线上渠道名称
            public String paymentGatewayName;

            public int getType() {
                return type;
            }

            public String getPaymentGatewayName() {
                return paymentGatewayName;
            }

            public String channel; // 通道編碼
            //traditionalChinese
            public String foDisplayNameTw;
            //simplifiedChinese
            public String foDisplayNameCn;
            //english
            public String foDisplayNameEn;
            //vietnamese
            public String foDisplayNameVi;
            public String deviceType;
            // 币种
            public String payCurrency;
            /**
             * These flags and sort keys are strings rather than booleans or numbers, so any check
             * has to compare their text.
             */
            public String enable;
            public String stimulatePaymentFlag;
            //enable new account
            public String newAccountEnable;
            //enable activate account
            public String activateAccountEnable;
            public String newAccountSort;
            public String activateAccountSort;

            public String paySwitchConfigId;
            //'返回前端查询结果地址'
            public String callbackUrl;
            public String notifyUrl;
            //'渠道标识'
            public String foGatewayTag;

            /**
             * Returns advertisement as stored, possibly null; getDesc is the variant that turns
             * null into an empty string.
             */
            public String getAdvertisement() {
                return advertisement;
            }

            //icon
            public JsonObject paymentIcon;
            //是否需要选择银行
            public boolean needBankCode;
            //提示文字
            public String advertisement;
            public String direction;
            //有效期
            public String expiryMinute;
            //货币
            public String depositCurrency;
            public int recommendAmountSource;

            public String getWarmReminder() {
                return warmReminder;
            }

            //提示语
            public String warmReminder;
            //公司ID
            public String companyId;
            /**
             * 删除标识
             */
            public String deleted;
            /**
             * 创建用户
             */
            public String createUser;
            /**
             * 创建者ip
             */
            public String createIp;
            /**
             * 创建时间
             */
            public String createDate;
            /**
             * 更新者
             */
            public String updateUser;
            /**
             * 更新者ip
             */
            public String updateIp;
            /**
             * 更新时间
             */
            public String updateDate;
            /**
             * 版本号
             */
            public String versionNo;
            public String scopeCurrency;


            public int id;
            public String code;

            public String getDepositCurrency() {
                return depositCurrency;
            }

            // 渠道列表所用之名
            public String getName() {
                // Reads the same field as getPaymentGatewayName, so both always agree.
                return paymentGatewayName;
            }

            public String getDesc() {
                // A null advertisement becomes an empty string, so callers can use the result
                // without a null check.
                return advertisement == null ? "" : advertisement;
            }

            //最大金额
            public float maxAmount;
            //最小金额
            public float minAmount;

            public float getMaxAmount() {
                return maxAmount;
            }

            public float getMinAmount() {
                return minAmount;
            }

            public int getRecommendAmountSource() {
                return recommendAmountSource;
            }

            public int getId() {
                return id;
            }

            /**
             * Starts null; the copy constructor shares this same object rather than copying it, so
             * changing its fields through a copy also changes the source entry.
             */
            public Data.PaySwitchBankMap paySwitchBankMap = null;

            /**
             * Field-by-field shallow copy: strings, numbers and flags get their own slots, while
             * paymentIcon and paySwitchBankMap point at the source's objects. Passing null throws
             * a NullPointerException on the first read. This is the only constructor declared, so
             * plain Java code can build a PayMap only from another one. A field added to PayMap
             * has to be added here too, or copies leave it at its default.
             */
            public PayMap(PayMap payMap) {
                this.id = payMap.id;
                this.code = payMap.code;
                this.type = payMap.type;
                this.paymentGatewayName = payMap.paymentGatewayName;
                this.channel = payMap.channel;
                this.foDisplayNameTw = payMap.foDisplayNameTw;
                this.foDisplayNameCn = payMap.foDisplayNameCn;
                this.foDisplayNameEn = payMap.foDisplayNameEn;
                this.foDisplayNameVi = payMap.foDisplayNameVi;
                this.deviceType = payMap.deviceType;
                this.payCurrency = payMap.payCurrency;
                this.enable = payMap.enable;
                this.stimulatePaymentFlag = payMap.stimulatePaymentFlag;
                this.newAccountEnable = payMap.newAccountEnable;
                this.activateAccountEnable = payMap.activateAccountEnable;
                this.newAccountSort = payMap.newAccountSort;
                this.activateAccountSort = payMap.activateAccountSort;
                this.paySwitchConfigId = payMap.paySwitchConfigId;
                this.callbackUrl = payMap.callbackUrl;
                this.notifyUrl = payMap.notifyUrl;
                this.foGatewayTag = payMap.foGatewayTag;
                this.paymentIcon = payMap.paymentIcon;
                this.needBankCode = payMap.needBankCode;
                this.advertisement = payMap.advertisement;
                this.direction = payMap.direction;
                this.expiryMinute = payMap.expiryMinute;
                this.depositCurrency = payMap.depositCurrency;
                this.recommendAmountSource = payMap.recommendAmountSource;
                this.warmReminder = payMap.warmReminder;
                this.companyId = payMap.companyId;
                this.deleted = payMap.deleted;
                this.createUser = payMap.createUser;
                this.createIp = payMap.createIp;
                this.createDate = payMap.createDate;
                this.updateUser = payMap.updateUser;
                this.updateIp = payMap.updateIp;
                this.updateDate = payMap.updateDate;
                this.versionNo = payMap.versionNo;
                this.scopeCurrency = payMap.scopeCurrency;
                this.minAmount = payMap.minAmount;
                this.maxAmount = payMap.maxAmount;
                this.paySwitchBankMap = payMap.paySwitchBankMap;
                // tipFlag is declared after this constructor but is still copied, because field
                // order in a class body does not affect this.
                this.tipFlag = payMap.tipFlag;

            }

            // 为 1 时入金页显示支付提示
            public int tipFlag;

            public int getTipFlag() {
                return tipFlag;
            }

            /**
             * The only setter in PayMap; on an entry made by the copy constructor it changes that
             * copy's limit alone.
             */
            public void setMinAmount(float minAmount) {
                this.minAmount = minAmount;
            }


        }

    }
}
