package few.professional.quote;

public class ParamRange {

	public String mName;
	public double mDefaultVal;
	public double mMax;
	public double mMin;
	
	public void dump() {
		apparent.Logger.log(patient.StringDecoder.decode("", "")+mName+patient.StringDecoder.decode("", "")+mDefaultVal+patient.StringDecoder.decode("", "")+mMax+patient.StringDecoder.decode("", "")+mMin);
	}
}
