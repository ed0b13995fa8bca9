package throughout;

import illness.technical.round.PriceRules;

public interface PriceEntrySet extends twelve.EntrySet<law.ChartEntry> {
    public int getPrecision();

    public float getTickSize();

    public PriceRules.Rule getPriceRule();

    public float getMaxSpread();

}
