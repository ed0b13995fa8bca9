/*
 * Holds only a nested enum of three price rounding modes.
 */
package illness.technical.round;

/**
 * 价格的取整规则
 */
public class PriceRules {

    /** 价格按最小变动单位取整的方式 */
    public enum Rule {
        ROUND_HALF_UP, ROUND_DOWN, ROUND_UP
    }
}
