/*
 * Models a deposit-rule reply. The parent type carries the status, and the class adds an untyped
 * extra and a data block with a message, a customer number, amount-range rules and fixed deposit
 * amounts.
 */
package prime.communication.jacket.open;

import java.util.List;

import wide.standard.tend.which.ResponseStatus;

public class DepositRuleResponse extends ResponseStatus {

    public Object ext;
    public Data data;

    public static class Data {

        public String markedWords;
        public int custNo;
        public List<Rule> ruleList;
        public List<FixedValueDeposit> fixedValueDepositList;

        /**
         * The bounds and the amount are kept as strings, not numbers.
         */
        public static class Rule {

            public String gtBounds;
            public String amount;
            public String ltBounds;
            public String activeStatus;
        }

        public static class FixedValueDeposit {

            public String fixedAmount;
            public String defaultValue;
            public String grantAmount;

        }
    }
}
