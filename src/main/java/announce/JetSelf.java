/*
 * Mutable holder of six int fields, each zero until assigned.
 */
package announce;

/**
 * 指标计算条件：用户号、指标号、总数、天数等，交给行情引擎
 */
public class JetSelf {

    public int ventrodorsal;
    public int hula;
    public int munich;
    public int hulda;
    public int imprudent;
    public int helix;
}
