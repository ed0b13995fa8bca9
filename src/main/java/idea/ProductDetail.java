/*
 * Builds the ordered rows of label and value shown as one product's detail sheet, using cached
 * quote and tier JSON. The constructor copies the hedging and CNY flags from ProductManager and
 * then calls load. load reads an exchange rate, decides whether the product is offline, and fills
 * quote and entries from QuoteCache. buildRecord turns quote into a ValueList of small maps, each
 * with a label and usually a value. When hedging is on, buildRecord first calls fillDetail, which
 * parses the lot tiers into lots and summarizes them into detail and lowMargin, both read right
 * after by the margin rows.
 */
package idea;

import android.text.TextUtils;

import data.UserSession;

import hyh.ph.bn.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the state for one product, identified by key and kind; the public fields are filled by
 * load, buildRecord and fillDetail rather than where they are declared.
 */
public class ProductDetail extends dead.JetSelf
{
	/**
	 * Tier rows parsed by fillDetail from the detail cache; they are cleared and refilled only
	 * when that cache text is valid JSON.
	 */
	public comprehensive.ValueList lots;
	/**
	 * Copied from ProductManager in the constructor; in buildRecord it decides whether the margin
	 * rows read from detail, via fillDetail, or straight from quote.
	 */
	public boolean hedging = false;
	
	/**
	 * Flat map of the cached quote JSON for key; load clears it and fills it again only when the
	 * cached text passes the JSON check.
	 */
	public medical.ValueMap quote;
	
	/**
	 * Lookup id used for both ProductManager and QuoteCache.
	 */
	public int key;
	/**
	 * Chooses which rows buildRecord emits: 2 gives base and profit currency rows, 6 drops the
	 * add-distance and holiday-margin rows, 4 and 5 add an expiry row, and 3 makes load mark the
	 * product offline.
	 */
	public int kind;
	
	public String summary = patient.StringDecoder.decode("", "");
	
	/**
	 * Set by load; when true, fillDetail does not read the detail cache and entries is an empty
	 * array.
	 */
	public boolean offline = false;
	//汇率
	public double rate = 0;

	/**
	 * Trading-time records taken from the quote JSON; it stays null until load either parses a
	 * quote or takes the offline path, and joinEntries returns "" for null.
	 */
	public JSONArray entries;
	/**
	 * Set by fillDetail to true when there is more than one tier; buildRecord then picks the
	 * low-margin format strings for the hedged margin rows.
	 */
	public boolean lowMargin = false;

	/**
	 * When true, formatValue multiplies tier prices by rate, and the margin rows use the _cny
	 * format resources.
	 */
	public boolean cny = false;
	
	/**
	 * Reassigned from quote each time buildRecord runs; when non-empty in non-CNY mode, it is
	 * appended after two spaces to the margin values.
	 */
	public String cityName = "";
	
	/**
	 * The flags must be read before load runs, and quote and lots must already exist, because load
	 * and fillDetail write into them instead of creating them.
	 */
	public ProductDetail(int aKey, int aKind)
	{
		key = aKey;
		kind = aKind;
		quote = new medical.ValueMap();
		lots = new comprehensive.ValueList();
		hedging = spread.ProductManager.getInstance().isHedging();
		cny =  spread.ProductManager.getInstance().isCny();
		load();
	}
	
	/**
	 * Can be called again to refresh the data; rate is re-read on every call.
	 */
	public final void load()
	{
		// Rate comes from a decoded field of the product with the fixed id 3224113; if that
		// product is absent, rate becomes 0, and every converted price then formats as zero.
		medical.ValueMap t_cny = spread.ProductManager.getInstance().getProduct(3224113);
		if( t_cny != null )
			rate = roll.NumberUtil.toDouble( t_cny.getString( patient.StringDecoder.decode("", "")) );
		else
			rate = 0;
		
		medical.ValueMap tmFavorite = spread.ProductManager.getInstance().getProduct(key);
		 // Offline when there is no user id, the product is unknown, kind is 3, or the product's
		 // decoded int field is 3; the null test comes before getInt, so short-circuit evaluation
		 // never calls getInt on a null map.
		 if (UserSession.getInstance().getUserId().isEmpty()
            || tmFavorite == null || kind == 3 ||
            tmFavorite.getInt( patient.StringDecoder.decode("", "") ) == 3) {
            offline = true;
            entries = new JSONArray();
         }else{
            offline = false;
			String aJsonStr = recover.QuoteCache.getInstance().getQuote(key);
			
			try
			{
				// Text that fails the JSON check leaves quote and entries as they were before this
				// call, which is null for entries on the first load.
				if(result.JsonUtil.isJson(aJsonStr))
				{
					JSONObject aJsonObject = new JSONObject(aJsonStr);
					
					// Clearing first stops keys from an earlier quote from surviving into the new
					// one.
					quote.clear();
					result.JsonUtil.fillMap(quote, aJsonObject);
					// This runs after fillMap, so if reading the array throws, the caught
					// exception leaves quote already refilled but entries unchanged.
					entries = aJsonObject.getJSONArray( patient.StringDecoder.decode("", "") );
				}
			}
			catch(java.lang.Exception e){}
		 }
		
	}
	
	/**
	 * 把每条时间记录拼成多行文本
	 */
	public final String joinEntries(JSONArray aArray)
	{
		// Null or empty input returns "", so the trading-hours row shows blank.
		String t_Display = "";
		
		if(aArray == null || aArray.length() < 1)
			return t_Display;
		
		// Each record is rendered by entryText; records whose text is empty are skipped, and the
		// rest are joined with newlines, so "Mon 9-17" and "Tue 9-17" become "Mon 9-17\nTue 9-17".
		for (int i = 0; i < aArray.length(); i++)
		{
			JSONObject aJsonObject = aArray.optJSONObject(i);
			
			String aDisplay = entryText( aJsonObject );
				
			if (aDisplay.length() > 0)
			{
				if (i == 0)
				{
					t_Display = aDisplay;
				}
				else
				{
					t_Display += "\n" + aDisplay;
				}
			}
			
		}
		
		return t_Display;
	}
	
	/**
	 * 读取后格式化价格
	 * @param isFormat 是否需要乘以汇率
	 * @param aPrice
	 * @return
	 */
	public String formatValue(boolean isFormat, String aPrice)
	{
		// Without conversion the price is only parsed and formatted; with conversion it is
		// multiplied by rate first, so price "1.5" with rate 6.5 gives 9.75 before
		// NumberUtil.format is applied with 2.
		if( isFormat == false )
		{
			return roll.NumberUtil.format(
					roll.NumberUtil.toDouble( aPrice ), 2);
		}
		
		return roll.NumberUtil.format(
				roll.NumberUtil.toDouble( aPrice ) * rate, 2);
	}
	
	/**
	 * Tests the entry's JSON text for a series of decoded markers in turn, and the first match
	 * picks the weekday label. The result is that label, a decoded separator and a decoded field
	 * of the entry. An entry matching no marker also gets the property_sunday label. aEntry must
	 * be non-null, since toString is called on it.
	 */
	public final String entryText( JSONObject aEntry )
	{
		if (	aEntry.toString().contains( patient.StringDecoder.decode("", "") ) 
			)
		{
			return advantage.ResUtil.getString(R.string.property_monday) + patient.StringDecoder.decode("", "") + 
					aEntry.optString(patient.StringDecoder.decode("", ""));
		}
		else if (	
				aEntry.toString().contains( patient.StringDecoder.decode("", "") ) 
						)
		{
			return advantage.ResUtil.getString(R.string.property_tue) + patient.StringDecoder.decode("", "") + 
					aEntry.optString(patient.StringDecoder.decode("", ""));
		}
		else if (	
				aEntry.toString().contains( patient.StringDecoder.decode("", "") ) 
						)
		{
			return advantage.ResUtil.getString(R.string.property_wed) + patient.StringDecoder.decode("", "") + 
					aEntry.optString(patient.StringDecoder.decode("", ""));
		}
		else if (	aEntry.toString().contains( patient.StringDecoder.decode("", "") ) 
						)
		{
			return advantage.ResUtil.getString(R.string.property_thursday) + patient.StringDecoder.decode("", "") + 
					aEntry.optString(patient.StringDecoder.decode("", ""));
		}
		else if (	
				aEntry.toString().contains( patient.StringDecoder.decode("", "") ) 
						)
		{
			return advantage.ResUtil.getString(R.string.property_friday) + patient.StringDecoder.decode("", "") + 
					aEntry.optString(patient.StringDecoder.decode("", ""));
		}
		else if (	
				aEntry.toString().contains( patient.StringDecoder.decode("", "") ) 
						)
		{
			return advantage.ResUtil.getString(R.string.property_saturdays) + patient.StringDecoder.decode("", "") + 
					aEntry.optString(patient.StringDecoder.decode("", ""));
		}
		else if (	
				aEntry.toString().contains( patient.StringDecoder.decode("", "") ) 
						)
		{
			return advantage.ResUtil.getString(R.string.property_sunday) + patient.StringDecoder.decode("", "") + 
					aEntry.optString(patient.StringDecoder.decode("", ""));
		}
		else
		{
			return advantage.ResUtil.getString(R.string.property_sunday) + patient.StringDecoder.decode("", "")  +
				aEntry.optString(patient.StringDecoder.decode("", ""));
		}
		
	}
	
	
	/**
	 * Turns null or "" into "" and returns any other value unchanged, so callers can concatenate
	 * or check length without a null test.
	 */
	public final String nonEmpty( String aValue )
	{
		return aValue == null ||
			aValue.length() < 1 ?
				"" : aValue;
	}
	
	
	/**
	 * Null or empty input returns "" without touching the resource, so the row shows blank rather
	 * than a template with a missing value; "100" with property_lot gives that format filled with
	 * "100".
	 */
	public final String formatOrEmpty(String aValue, int aRes)
	{
		if( aValue == null ||
			aValue.length() < 1 )
			return "";
		
		return   advantage.ResUtil.format(aRes, aValue);
	}
	
	/**
	 * Each row map stores a label under one decoded key and, for most rows, a value under another.
	 * Rows come in a fixed order: contract unit, currency, double sum, spread rebate,
	 * single-transaction lots, add distance, lot difference, margins, overnight interest, trading
	 * hours, settlement, expiry and note. Inserting a row shifts the position of every row after
	 * it.
	 */
	public comprehensive.ValueList buildRecord()
	{
		comprehensive.ValueList t_Request = new comprehensive.ValueList();
		medical.ValueMap aMap = null;
		
		//=========
		aMap = new medical.ValueMap();
		aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.getString(R.string.property_contract_unit) );
		aMap.put( patient.StringDecoder.decode("", ""), nonEmpty( quote.getString( patient.StringDecoder.decode("", "") ) ) );
		t_Request.add( aMap );
		
		// cityName must be set here, before the margin rows below read it.
		cityName = quote.getString( patient.StringDecoder.decode("", "") );
		
		// Kind 2 gets two currency rows, and every other kind gets one currency-unit row showing
		// cityName.
		if(kind == 2)
		{
			//=========
			aMap = new medical.ValueMap();
			aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.getString(R.string.property_base_currency) );
			aMap.put( patient.StringDecoder.decode("", ""), nonEmpty( quote.getString( patient.StringDecoder.decode("", "") ) ) );
			t_Request.add( aMap );
			
			//=========
			aMap = new medical.ValueMap();
			aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.getString(R.string.property_profit_currency) );
			aMap.put( patient.StringDecoder.decode("", ""), nonEmpty( quote.getString( patient.StringDecoder.decode("", "") ) ) );
			t_Request.add( aMap );
		}
		else
		{
			//=========
			aMap = new medical.ValueMap();
			aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.getString(R.string.property_currency_unit) );
			aMap.put( patient.StringDecoder.decode("", ""), nonEmpty(cityName) );
			t_Request.add( aMap );
		}


		
		//=========
		aMap = new medical.ValueMap();
		aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.getString(R.string.property_double_sum) );
		aMap.put( patient.StringDecoder.decode("", ""), nonEmpty( quote.getString( patient.StringDecoder.decode("", "") ) ) );
		t_Request.add( aMap );
		
		//=========
		aMap = new medical.ValueMap();
		aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.getString(R.string.property_spreads_rebate) );
		nonEmpty( quote.getString( patient.StringDecoder.decode("", "") ) );
		// The value is a fixed resource string and does not depend on quote.
		String aString = advantage.ResUtil.getString(R.string.property_spreads_rebate_value);
		aMap.put( patient.StringDecoder.decode("", ""), aString );
		t_Request.add( aMap );
		
		//=========
		aMap = new medical.ValueMap();
		aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.getString(R.string.property_lots_single_transaction) );
		// If the first bound formats empty, the whole value is ""; otherwise the two formatted
		// bounds are joined with a decoded separator.
		aString = 
		(formatOrEmpty( quote.getString( patient.StringDecoder.decode("", "") ), R.string.property_lot).length() < 1 ) ?
			"" :
			formatOrEmpty( quote.getString( patient.StringDecoder.decode("", "") ), R.string.property_lot ) + patient.StringDecoder.decode("", "") +
		formatOrEmpty( quote.getString( patient.StringDecoder.decode("", "") ), R.string.property_lot );
		aMap.put( patient.StringDecoder.decode("", ""), aString );
		
		
		t_Request.add( aMap );
		
		
		// Kind 6 omits this row; the same test later drops the holiday-margin row.
		if(kind != 6)
		{
			//=========
			aMap = new medical.ValueMap();
			aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.getString(R.string.property_small_append_distance) );
			aMap.put( patient.StringDecoder.decode("", ""), nonEmpty( quote.getString( patient.StringDecoder.decode("", "") ) ) );
			t_Request.add( aMap );
		}

		//=========
		aMap = new medical.ValueMap();
		aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.getString(R.string.property_lot_difference) );
		aMap.put( patient.StringDecoder.decode("", ""), formatOrEmpty(quote.getString( patient.StringDecoder.decode("", "") ), R.string.property_lot) );
		
		t_Request.add( aMap );
		
		
		// fillDetail must run first because it rebuilds detail and sets lowMargin, and both are
		// read by the rows below.
		if( hedging )//有对冲
		{
			fillDetail();
			
			//=========
			aMap = new medical.ValueMap();
			aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.getString(R.string.property_margin_over_city));
			// CNY mode takes precedence over the city name; with detail value "200" and city "X",
			// the value passed on is "200  X", which is never empty, so the city format always
			// applies.
			if( cny )
			{
				aMap.put( patient.StringDecoder.decode("", ""), formatOrEmpty( detail.getString( patient.StringDecoder.decode("", "") ),
						lowMargin ? R.string.property_low_margin_over_city_value_cny :
							R.string.property_margin_over_city_value_cny));
			}
			else if(!TextUtils.isEmpty(cityName))
			{
				aMap.put( patient.StringDecoder.decode("", ""), formatOrEmpty( detail.getString( patient.StringDecoder.decode("", "") ) + "  " + cityName,
						lowMargin ? R.string.property_low_margin_city_value :
							R.string.property_margin_city_value) );
			}
			else
			{
				aMap.put( patient.StringDecoder.decode("", ""), formatOrEmpty( detail.getString( patient.StringDecoder.decode("", "") ) ,
						lowMargin ? R.string.property_low_margin_over_city_value :
							R.string.property_margin_over_city_value));
			}
			
				// The row also carries two more detail strings, which are the multi-line range
				// texts when fillDetail found several tiers.
				aMap.put( patient.StringDecoder.decode("", ""), detail.getString( patient.StringDecoder.decode("", "") ));
				aMap.put( patient.StringDecoder.decode("", ""), detail.getString( patient.StringDecoder.decode("", "") ));
			
			t_Request.add( aMap );
			
			
			if(kind != 6)
			{
				//=========
				aMap = new medical.ValueMap();
				aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.getString(R.string.property_margin_over_holiday) );
				if( cny )
				{
					aMap.put( patient.StringDecoder.decode("", ""), formatOrEmpty( detail.getString( patient.StringDecoder.decode("", "") ),
							lowMargin ? R.string.property_low_margin_over_city_value_cny :
								R.string.property_margin_over_city_value_cny));
				}
				else if(!TextUtils.isEmpty(cityName))
				{
					aMap.put( patient.StringDecoder.decode("", ""), formatOrEmpty( detail.getString( patient.StringDecoder.decode("", "") ) + "  " + cityName,
							lowMargin ? R.string.property_low_margin_city_value :
								R.string.property_margin_city_value) );
				}
				else
				{
					aMap.put( patient.StringDecoder.decode("", ""), formatOrEmpty( detail.getString( patient.StringDecoder.decode("", "") ),
							lowMargin ? R.string.property_low_margin_over_city_value :
								R.string.property_margin_over_city_value));
				}
				aMap.put( patient.StringDecoder.decode("", ""), detail.getString( patient.StringDecoder.decode("", "") ));
				aMap.put( patient.StringDecoder.decode("", ""), detail.getString( patient.StringDecoder.decode("", "") ));
				
				
				t_Request.add( aMap );
			}
			
			//=========
			aMap = new medical.ValueMap();
			aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.getString(R.string.property_hedged_margin) );
			// The copy happens only when the source field is non-empty, so an empty source leaves
			// the target field as it was.
			if( detail.getString( patient.StringDecoder.decode("", "") ) != null && detail.getString( patient.StringDecoder.decode("", "") ).length() > 0 )
				detail.put( patient.StringDecoder.decode("", ""), detail.getString( patient.StringDecoder.decode("", "") ) );
			aMap.put( patient.StringDecoder.decode("", ""),
					formatOrEmpty( detail.getString( patient.StringDecoder.decode("", "") ), R.string.property_hedged_margin_value) + patient.StringDecoder.decode("", ""));

			t_Request.add( aMap );
		}
		else
		{
			//=========
			aMap = new medical.ValueMap();
			aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.getString(R.string.property_margin_over_city));
			if( cny )
			{
				aMap.put( patient.StringDecoder.decode("", ""), formatOrEmpty( quote.getString( patient.StringDecoder.decode("", "") ),
						R.string.property_margin_over_city_value_cny));
			}
			else if(!TextUtils.isEmpty(cityName))
			{
				aMap.put( patient.StringDecoder.decode("", ""), formatOrEmpty( quote.getString( patient.StringDecoder.decode("", "") ) + "  " + cityName,
						R.string.property_margin_city_value) );
			}
			else
			{
				aMap.put( patient.StringDecoder.decode("", ""), formatOrEmpty( quote.getString( patient.StringDecoder.decode("", "") ) ,
						R.string.property_margin_over_city_value));
			}
			t_Request.add( aMap );
			
			if(kind != 6)
			{
				//=========
				aMap = new medical.ValueMap();
				aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.getString(R.string.property_margin_over_holiday) );
				if( cny )
				{
					aMap.put( patient.StringDecoder.decode("", ""), formatOrEmpty( quote.getString( patient.StringDecoder.decode("", "") ),
							R.string.property_margin_over_city_value_cny));
				}
				else if(!TextUtils.isEmpty(cityName))
				{
					aMap.put( patient.StringDecoder.decode("", ""), formatOrEmpty( quote.getString( patient.StringDecoder.decode("", "") ) + "  " + cityName,
							R.string.property_margin_city_value) );
				}
				else
				{
					aMap.put( patient.StringDecoder.decode("", ""), formatOrEmpty( quote.getString( patient.StringDecoder.decode("", "") ) ,
							R.string.property_margin_over_city_value));
				}
				
				t_Request.add( aMap );
			}
			
			//=========
			aMap = new medical.ValueMap();
			aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.getString(R.string.property_hedged_margin) );
			if( quote.getString( patient.StringDecoder.decode("", "") ) != null && quote.getString( patient.StringDecoder.decode("", "") ).length() > 0 )
				quote.put( patient.StringDecoder.decode("", ""), quote.getString( patient.StringDecoder.decode("", "") ) );
			aMap.put( patient.StringDecoder.decode("", ""),
					formatOrEmpty( quote.getString( patient.StringDecoder.decode("", "") ), R.string.property_hedged_margin_value) +patient.StringDecoder.decode("", ""));

			t_Request.add( aMap );
		}
		
		
		//=========
		aMap = new medical.ValueMap();
		aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.getString(R.string.property_overnight_interest) );
		
		// When the first field is empty, the row value stays ""; otherwise the row joins that
		// field with a decoded separator, the second field and a decoded suffix.
		aString = nonEmpty( quote.getString( patient.StringDecoder.decode("", "") ));
		if( aString.length() > 0 )
			aString += patient.StringDecoder.decode("", "") + nonEmpty( quote.getString( patient.StringDecoder.decode("", "") ))
			+ patient.StringDecoder.decode("", "");
		aMap.put( patient.StringDecoder.decode("", ""), aString );
		
		
		t_Request.add( aMap );
		
		
		
		//=========
		aMap = new medical.ValueMap();
		// The label is formatted with the zone name from TimeUtil, and the value lists the
		// trading-time records one per line.
		aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.format(R.string.property_trading_hours, blow.TimeUtil.getInstance().getZoneName() ) );
		aMap.put( patient.StringDecoder.decode("", ""), joinEntries(entries) );//时间
		
		t_Request.add( aMap );
		
		//=========
		aMap = new medical.ValueMap();
		aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.getString(R.string.property_settlement_time) );
		aMap.put( patient.StringDecoder.decode("", ""), formatOrEmpty( quote.getString( patient.StringDecoder.decode("", "") ), R.string.property_settlement_time_value ));
	
		t_Request.add( aMap );
		
		// Only kinds 4 and 5 get an expiry row.
		if( kind == 4 || kind == 5 )
		{
			//=========
			aMap = new medical.ValueMap();
			aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.getString(R.string.property_expiry_time));
			// Only a positive value is formatted as a date; zero or a negative value gives an
			// empty value.
			if( quote.getInt( patient.StringDecoder.decode("", "") ) > 0 )
				aMap.put( patient.StringDecoder.decode("", ""),
						nonEmpty( blow.TimeUtil.getInstance().formatDate(
								quote.getInt( patient.StringDecoder.decode("", "") ) ) ) );//时间
			else
				aMap.put( patient.StringDecoder.decode("", ""), "" );
				
			t_Request.add( aMap );
		}
		
		//=========
		aMap = new medical.ValueMap();
		// This final row carries only a label.
		aMap.put( patient.StringDecoder.decode("", ""), advantage.ResUtil.getString(R.string.property_note_msg) );
		t_Request.add( aMap );
	
		
		return t_Request;
	}
	
	/**
	 * 填充详情
	 */
	public final void fillDetail()
	{
		// Reused across iterations to hold the current tier.
		medical.ValueMap aListItem = null;
		
		// Offline products skip the cache, so lots keeps whatever it already holds, which is empty
		// if fillDetail has not filled it before.
		if( ! offline )
		{
			String aJsonString = recover.QuoteCache.getInstance().
					getDetail( key );
			
			try
			{
				if(result.JsonUtil.isJson(aJsonString))
				{
					// A failed parse is caught and ignored, so lots keeps its earlier tiers.
					JSONArray aJsonArray = new JSONArray(aJsonString);
					lots.clear();
					result.JsonUtil.fillList(lots, aJsonArray);
				}
			}
			catch(java.lang.Exception e)
			{
				
			}
		}


		
		int i;
		// detail is replaced on every call, so values from an earlier call never carry over.
		detail = new medical.ValueMap();
		if( lots.size() > 0 )
		{
			// 多于一档时按手数区间分别列出保证金
			lowMargin = lots.size() > 1;
			// Each text starts with its header label, and each tier appends one line to it.
			String MONDAY   = advantage.ResUtil.getString(R.string.property_lots_range);
			String HOLIDAY  = advantage.ResUtil.getString(R.string.property_margin_range);
			String Marginlow    = advantage.ResUtil.getString(R.string.property_margin_range);
			
			for( i = 0; i < lots.size(); i ++ )
			{
				aListItem = lots.get( i );
				
				//===================================
				if( i == 0 )
				{
					detail.put( patient.StringDecoder.decode("", ""),
							formatValue( cny, aListItem.getString( patient.StringDecoder.decode("", "") ) ) );
					
					detail.put( patient.StringDecoder.decode("", ""),
							formatValue( cny, aListItem.getString( patient.StringDecoder.decode("", "") ) ) );
				}
				
				//===================================
				if( lowMargin )
				{
					// Every tier but the last shows two decoded fields around the property_lots
					// label, and the last shows only the label and one field, so three tiers add
					// three lines below the header.
					if( i == lots.size() - 1 )
						 MONDAY += "\n" +
								 advantage.ResUtil.getString(R.string.property_lots) + patient.StringDecoder.decode("", "") + aListItem.getString( patient.StringDecoder.decode("", "") );
					else
					MONDAY += "\n" +
						aListItem.getString( patient.StringDecoder.decode("", "") ) + patient.StringDecoder.decode("", "") +
						advantage.ResUtil.getString(R.string.property_lots) + patient.StringDecoder.decode("", "") + aListItem.getString( patient.StringDecoder.decode("", "") );
					
					HOLIDAY += "\n" + formatValue( cny, aListItem.getString( patient.StringDecoder.decode("", "") ) );
					Marginlow += "\n" + formatValue( cny, aListItem.getString( patient.StringDecoder.decode("", "") ) );
				}
				
				// This key is overwritten on each pass, so after the loop it holds the last tier's
				// value.
				detail.put( patient.StringDecoder.decode("", ""), aListItem.getString( patient.StringDecoder.decode("", "") ) );
			}
			
			// The range texts are stored only for multiple tiers; a single tier leaves those keys
			// absent from detail.
			if( lowMargin )
			{
				detail.put( patient.StringDecoder.decode("", ""), MONDAY );
				detail.put( patient.StringDecoder.decode("", ""), HOLIDAY );
				detail.put( patient.StringDecoder.decode("", ""), Marginlow );
			}
		}
		else
		{
			// When online but with no tiers, three decoded defaults are stored; an offline product
			// leaves detail empty, so the margin rows format as blank.
			if( offline == false )
			{
				detail.put( patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", "") );
				detail.put( patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", "") );
				detail.put( patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", "") );
			}
		}
		
	}
	
	/**
	 * 详情字段
	 */
	public medical.ValueMap detail;
}
