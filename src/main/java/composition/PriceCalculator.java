/*
 * Computes tiered charges for one commodity and formats them as two-decimal price text. The
 * constructor calls load, which fills the tier list from stored JSON only when the feature is
 * enabled and the user status is non-zero. Otherwise tiers stay empty and the format methods fall
 * back to amount times factor. formatAmount and formatAmountPlain refresh code and ratio from a
 * stored unit record and fetch the commodity's cart into selected. They then price the added
 * amount against the cart header's base, either as a tiered difference or, in the alternate unit,
 * as a difference of weighted averages. selected must be set by those methods before sumProducts,
 * ratioOf, weight or combined run.
 */
package composition;

import android.text.TextUtils;

import data.UserState;

import hyh.ph.bn.R;

import java.math.BigDecimal;

import org.json.JSONArray;

public class PriceCalculator extends dead.JetSelf {
	public int commodityId;
	/**
	 * Cart for commodityId, assigned only on the tiered path of the format methods; it is null
	 * until then, so sumProducts and every method that calls it must run after that.
	 */
	public comprehensive.Cart selected;
	/**
	 * Tier records in list order; load resets this same list rather than replacing it, and an
	 * empty list means untiered pricing.
	 */
	public comprehensive.Cart tiers;
	public boolean enabled = false;
	public boolean alternateUnit = false;
	/**
	 * ratio and code are refreshed from the unit record on each format call and keep their earlier
	 * values when that record is missing; ratio starts at 0.
	 */
	public double ratio = 0.0D;
	public int code = 0;
	public String suffix = "";

	/**
	 * alternateUnit is read once here, while load rereads enabled each time it runs.
	 */
	public PriceCalculator(int commodityId, medical.Record record) {
		this.commodityId = commodityId;
		this.tiers = new comprehensive.Cart();
		this.alternateUnit = spread.Store.getInstance().useAlternateUnit();
		load(commodityId, record);
	}

	/**
	 * Sums, over selected entries whose int flag is 2 for type 2 or 1 for any other type, the
	 * product of two numeric fields; null entries are skipped and an empty cart gives 0.
	 */
	public final double sumProducts(int type) {
		double sum = 0.0D;
		int i = this.selected.size();
		if (i > 0) {

			for (i = 0; i < this.selected.size(); i++) {
				medical.Record goods = this.selected.get(i);
				if (type == 2) {
					if ((goods != null) && (goods
							.getInt(patient.StringDecoder.decode("", "")) == 2)) {
						sum += roll.Numbers
								.toDouble(goods.getString(
										patient.StringDecoder.decode("", "")))
								* roll.Numbers
										.toDouble(goods.getString(
												patient.StringDecoder.decode("", "")));
					}
				} else if ((goods != null)
						&& (goods.getInt(patient.StringDecoder.decode("", "")) == 1)) {
					sum += roll.Numbers.toDouble(
							goods.getString(patient.StringDecoder.decode("", "")))
							* roll.Numbers.toDouble(
									goods.getString(patient.StringDecoder.decode("", "")));
				}

			}
		}

		return sum;
	}

	/**
	 * Untiered text: amount times factor, scaled by ratio in the alternate unit, otherwise
	 * followed by suffix when one was loaded, else in the unit1 format.
	 */
	public final String formatPlain(double amount, float factor) {
		double d = amount * factor;
		if (this.alternateUnit) {
			return advantage.Texts.format(R.string.order_title_unit2, d * this.ratio);
		}

		if (!TextUtils.isEmpty(this.suffix)) {
			return advantage.Texts.format(R.string.order_title_cy, d) + this.suffix;
		}

		return advantage.Texts.format(R.string.order_title_unit1, d);
	}

	/**
	 * Charge for amount added on top of base, e.g. with bounds 100, 200, 300 and rates 1, 2, 3:
	 * cumulative(250) = 450 minus cumulative(150) = 200 gives 250.
	 */
	public final double delta(double base, double amount) {
		return cumulative(amount + base) - cumulative(base);
	}

	/**
	 * Scale 2 with rounding mode 4 (HALF_UP) turns 1.005 into 1.01; BigDecimal.valueOf works from
	 * the double's shortest decimal text, not its binary expansion.
	 */
	public final String formatSimple(double amount, float factor) {
		double d = amount * factor;
		if (this.alternateUnit) {
			return BigDecimal.valueOf(d * this.ratio).setScale(2, 4).toString();
		}
		return BigDecimal.valueOf(d).setScale(2, 4).toString();
	}

	/**
	 * Average of the cart products per unit of base; a zero base returns 0 instead of dividing.
	 */
	public final double ratioOf(double base, int type) {
		if (base != 0.0D) {
			return sumProducts(type) / base;
		}
		return 0.0D;
	}

	/**
	 * Blends the cart products with rate per unit of amount into an average over base plus amount,
	 * e.g. products 300, base 100, amount 50, rate 2 give (300 + 100) / 150 ≈ 2.67; a zero total
	 * leaves 0, and a base of 0 to two places sends the result through Numbers.convert with code.
	 */
	public final double weight(double base, double amount, int type,
			double rate) {
		double d1 = base + amount;
		double d2 = 0.0D;
		if (d1 != 0.0D) {
			d2 = (sumProducts(type) + rate * amount) / d1;
		}
		if (roll.Numbers.isEqual(base, 0.0D, 2)) {
			return roll.Numbers.convert(this.code, d2);
		}
		return d2;
	}

	/**
	 * Tiered charge of the new total times the new average, minus tiered charge of base times the
	 * old average.
	 */
	public final double combined(double base, double amount, int type,
			double rate) {
		double d1 = cumulative(base + amount);
		double d2 = weight(base, amount, type, rate);
		double d3 = cumulative(base);
		double d4 = ratioOf(base, type);
		return d1 * d2 - d3 * d4;
	}

	// 按分段累计计算：超出的部分按所在区间的值计算
	public double cumulative(double amount) {
		// i counts tiers touched: one plus each tier whose bound is below amount, capped at the
		// tier count, so with no tiers it becomes 0 and the result is 0.
		int i = 1;
		int j = 0;
		medical.Record entry;

		for (j = 0; j < this.tiers.size(); j++) {
			entry = this.tiers.get(j);
			if (amount
					> roll.Numbers.toDouble(entry
							.getString(patient.StringDecoder.decode("", "")))) {
				i++;
			}
		}
		if (i > this.tiers.size()) {
			i = this.tiers.size();
		}

		double d1 = 0.0D;
		// Bounds 100, 200, 300 with rates 1, 2, 3 and amount 250 give i = 3 and 100*1 +
		// (200-100)*2 + (250-200)*3 = 450; amount 400 also caps at 3, so the last rate covers
		// everything above 200, giving 600.
		for (j = 0; j < i; j++) {
			entry = this.tiers.get(j);
			double d2;
			if (j == 0) {
				// An amount at or below the first bound is charged wholly at the first rate.
				if (i == 1) {
					d2 = amount * roll.Numbers.toDouble(
							entry.getString(
									patient.StringDecoder.decode("", "")));
				} else {
					d2 = roll.Numbers.toDouble(entry
							.getString(patient.StringDecoder.decode("", "")));
					d2 *= roll.Numbers.toDouble(
							entry.getString(
									patient.StringDecoder.decode("", "")));
				}
			} else {
				if (j >= i - 1) {
					// The last touched tier charges only the part of amount above the previous
					// bound.
					d2 = Math.abs(amount
							- roll.Numbers.toDouble(this.tiers.get(j - 1).getString(
									patient.StringDecoder.decode("", ""))));
					d2 *= roll.Numbers.toDouble(
							entry.getString(
									patient.StringDecoder.decode("", "")));
				} else {
					d2 = roll.Numbers.toDouble(entry
							.getString(patient.StringDecoder.decode("", "")));
					d2 -= roll.Numbers.toDouble(
							this.tiers.get(j - 1).getString(patient.StringDecoder.decode("", "")));
					d2 *= roll.Numbers.toDouble(
							entry.getString(
									patient.StringDecoder.decode("", "")));
				}
			}

			d1 += d2;
		}

		return d1;
	}

	/**
	 * Re-reads suffix (only for a non-null record) and enabled, then rebuilds tiers; a disabled
	 * feature, user status 0 or invalid JSON leaves tiers empty.
	 */
	public void load(int commodityId, medical.Record record) {
		String str;
		this.commodityId = commodityId;
		if (record != null) {
			this.suffix = record.getString(patient.StringDecoder.decode("", ""));
		}
		this.enabled = spread.Store.getInstance().isEnabled();
		if ((this.enabled) && (UserState.getInstance().getStatus() != 0)) {

			str = recover.Repository.getInstance().getJson(this.commodityId);
			try {
				if (result.JsonUtils.isValid(str)) {
					JSONArray array = new JSONArray(str);
					// Reset comes before fill so the new tiers replace the old ones instead of
					// being appended to them.
					this.tiers.reset();
					result.JsonUtils.fill(this.tiers, array);
				} else {
					this.tiers.reset();
				}
			} catch (Exception e) {
			}
		} else {
			this.tiers.reset();
		}
	}

	/**
	 * Unitless price text for adding amount to the cart's base; factor is used only by the
	 * fallback taken when disabled or untiered.
	 */
	public String formatAmountPlain(double amount, float factor, int type) {
		// code and ratio are refreshed before any branch, so the fallback also sees the current
		// ratio.
		medical.Record unit = spread.Store.getInstance().getRecord(3224113);
		if (unit != null) {
			this.code = unit.getInt(patient.StringDecoder.decode("", ""));
			this.ratio = roll.Numbers.convert(this.code, roll.Numbers
					.toDouble(unit.getString(patient.StringDecoder.decode("", ""))));
		}
		if (!this.enabled) {
			return formatSimple(amount, factor);
		}
		if (this.tiers.size() < 1) {
			return formatSimple(amount, factor);
		}
		// selected must be fetched here, before combined reads it through sumProducts.
		this.selected = spread.Store.getInstance().getCart(this.commodityId);
		double d = type == 2
				? roll.Numbers.parseAmount(this.selected.header.getString(patient.StringDecoder.decode("", "")))
				: roll.Numbers.parseAmount(this.selected.header.getString(patient.StringDecoder.decode("", "")));

		double d1 = roll.Numbers.toDouble(roll.Numbers.toPlain(amount));
		d = roll.Numbers.toDouble(roll.Numbers.toPlain(d));
		if (this.alternateUnit) {
			d = combined(d, d1, type, this.ratio);
			// The 0.0001 nudge lifts a value stored just under a half-cent, such as 2.34499999 for
			// 2.345, above it before fixing to two places.
			return roll.Numbers.toFixed(0.0001D + d, 2);
		}
		return roll.Numbers.toFixed(0.0001D + delta(d, d1), 2);
	}

	/**
	 * Same pricing as formatAmountPlain, but the text carries a unit: unit2 in the alternate unit,
	 * else the loaded suffix, else unit1.
	 */
	public String formatAmount(double amount, float factor, int type) {
		medical.Record unit = spread.Store.getInstance().getRecord(3224113);
		if (unit != null) {
			this.code = unit.getInt(patient.StringDecoder.decode("", ""));
			this.ratio = roll.Numbers.convert(this.code, roll.Numbers.toDouble(unit.getString(patient.StringDecoder.decode("", ""))));
		}
		if (!this.enabled) {
			return formatPlain(amount, factor);
		}
		if (this.tiers.size() < 1) {
			return formatPlain(amount, factor);
		}
		this.selected = spread.Store.getInstance().getCart(this.commodityId);
		double d3 = type == 2 ? roll.Numbers.parseAmount(this.selected.header.getString(patient.StringDecoder.decode("", ""))) : roll.Numbers.parseAmount(this.selected.header.getString(patient.StringDecoder.decode("", "")));

		double d1 = roll.Numbers.toDouble(roll.Numbers.toPlain(amount));
		double d2 = roll.Numbers.toDouble(roll.Numbers.toPlain(d3));
		if (this.alternateUnit) {
			double d4 = combined(d2, d1, type, this.ratio);
			return roll.Numbers.toFixed(d4 + 0.0001D, 2) + advantage.Texts.get(R.string.unit2);
		}
		double d5 = delta(d2, d1);
		if (!TextUtils.isEmpty(this.suffix)) {
			return roll.Numbers.toFixed(d5 + 0.0001D, 2) + this.suffix;
		}
		return roll.Numbers.toFixed(d5 + 0.0001D, 2) + advantage.Texts.get(R.string.unit1);
	}
}
