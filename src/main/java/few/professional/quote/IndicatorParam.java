/*
 * Holds one indicator parameter's name, default value and bounds; dump writes all four to the app
 * log.
 */
package few.professional.quote;

public class IndicatorParam {

	public String mName;
	public double mDefaultVal;
	public double mMax;
	public double mMin;
	
	public void dump() {
		production.AppLog.log(patient.StringDecoder.decode("", "")+mName+patient.StringDecoder.decode("", "")+mDefaultVal+patient.StringDecoder.decode("", "")+mMax+patient.StringDecoder.decode("", "")+mMin);
	}
}
