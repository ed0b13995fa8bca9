/*
 * Carries a first-deposit bonus offer: a countdown in seconds, a title, a weekend flag and a list
 * of deposit tiers, each with a bonus value. bonusFor maps a deposit amount to the bonus of the
 * first tier it falls in.
 */
package prime.twelve.indicate.credit;

import java.util.List;

import roll.NumberUtils;

import wide.standard.tend.which.BaseResponse;

public class FirstDepositBonusResponse extends BaseResponse {
    public DataBean data;

    public Object ext;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int countDownSeconds;

        public String title;

        public boolean weekend;

        public List<FirstDepositBonusListBean> firstDepositBonusList;

        /**
         * Walks the tiers in list order and returns the bonus of the first match, or 0 when none
         * matches. A tier matches when the amount equals its minPrice, lies strictly between
         * minPrice and maxPrice, or exceeds minPrice while maxPrice is 0 (an open-ended top tier).
         * The NumberUtils calls get 2 as their third argument. For tiers {100–500 → 10, 500–0 →
         * 30}, 100 gives 10 and 500 gives 30, because maxPrice is exclusive. A null list throws
         * NullPointerException.
         */
        public int bonusFor(double amount) {
            for (DataBean.FirstDepositBonusListBean bonus : firstDepositBonusList) {
                if (NumberUtils.isEqual(amount, bonus.getMinPrice(), 2)) {
                    return bonus.getBonusVal();
                }
                if (NumberUtils.isGreater(amount, bonus.getMinPrice(), 2) && NumberUtils.isLess(amount, bonus.getMaxPrice(), 2)) {
                    return bonus.getBonusVal();
                }
                if (bonus.getMaxPrice() == 0 && NumberUtils.isGreater(amount, bonus.getMinPrice(), 2)) {
                    return bonus.getBonusVal();
                }
            }
            return 0;
        }

        public int getCountDownSeconds() {
            return countDownSeconds;
        }

        public String getTitle() {
            return title;
        }

        public List<FirstDepositBonusListBean> getFirstDepositBonusList() {
            return firstDepositBonusList;
        }

        public static class FirstDepositBonusListBean {
            public String pno;
            public int bonusVal;
            public int minPrice;
            public int maxPrice;
            public int id;

            public int getMaxPrice() {
                return maxPrice;
            }

            public int getMinPrice() {
                return minPrice;
            }

            public int getBonusVal() {
                return bonusVal;
            }
        }
    }
}
