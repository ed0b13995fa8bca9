package different;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class DateConverter {

    public static String convert(String datetime){

        int index = datetime.indexOf(patient.StringCipher.decrypt("",""));

        //replace the separator with a space and drop the last 6 characters
        String normalized = datetime.substring(0,index) + " " + datetime.substring(index + 1,datetime.length() - 6);

        SimpleDateFormat format = new SimpleDateFormat(patient.StringCipher.decrypt("",""), Locale.ENGLISH);

        try {
            //time zone of the given time string
            format.setTimeZone(TimeZone.getTimeZone(patient.StringCipher.decrypt("","")));
            //get unix timestamp
            long timestamp = format.parse(normalized).getTime();
            //time zone of your system
            format.setTimeZone(TimeZone.getDefault());

            return format.format(timestamp);
        } catch (Exception e) {
            return datetime;
        }
    }
}
