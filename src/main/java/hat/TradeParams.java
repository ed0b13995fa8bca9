/*
 * Plain holder of order parameters; setSource is its only logic, and it derives the price-unit
 * ratio from a quote.
 */
package hat;

import medical.Quote;

/**
 * 下单参数：方向、价格、精度与按点差算出的价格档位（{@link balance.MoneyCalc} 填写与读取）
 */
public class TradeParams {

    public int mode;
    public String price = "";
    public String base = "";
    public Quote source;
    public int scale = 2;
    public int offset;
    public double rate;
    public double unitRate;

    public String amountA = "";
    public String amountB = "";
    public String amountC = "";
    public String highHigh = "";
    public String highLow = "";
    public String lowHigh = "";
    public String lowLow = "";
    public String selectedHigh = "";
    public String selectedLow = "";

    /** 交易设置：价格的小数位 scale 与点位的偏移 offset，一点合 rate 分之一个价格单位 */
    public void setSource(Quote source) {
        this.source = source;
        // Without that key, scale keeps its previous value, which is 2 by default; offset is read
        // unconditionally.
        if (source.containsKey(patient.Cipher.decode("", ""))) {
            scale = source.getInt(patient.Cipher.decode("", ""));
        }
        offset = source.getInt(patient.Cipher.decode("", ""));
        // For example, scale 5 and offset 1 give rate 10^4 = 10000 and unitRate 0.0001.
        rate = Math.pow(10, scale - offset);
        unitRate = 1 / rate;
    }
}
