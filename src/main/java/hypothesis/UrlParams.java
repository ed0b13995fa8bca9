/*
 * Turns a string containing a URL into a java.net.URL and reads its query into an ordered map.
 * toUrl rebuilds the string from a fixed prefix plus the text from the marker's first occurrence,
 * and parseQuery returns an empty map when toUrl gives null.
 */
package hypothesis;

import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlParams {

    public static URL toUrl(String url) {
        // Stays null, and is returned as such, when the input is null, empty or lacks the marker;
        // a malformed result also yields null.
        URL u = null;
        if (url != null && url.length() != 0 && url.contains(patient.JetSelf.ventrodorsal("", ""))) {
            try {
                StringBuilder urlBuilder = new StringBuilder(patient.JetSelf.ventrodorsal("", ""));
                urlBuilder.append(url.substring(url.indexOf(patient.JetSelf.ventrodorsal("", ""))));
                u = new URL(urlBuilder.toString());
            } catch (Exception ex) {
                return null;
            }
        }
        return u;
    }

    public static Map<String, String> parseQuery(String url) {
        Map<String, String> map = new LinkedHashMap<>();
        URL u = toUrl(url);
        if (u == null) {
            return map;
        }
        try {
            final String query = u.getQuery();
            if (query != null) {
                String realQuery = query;
                // everything after the marker is stored as a single value
                if (query.contains(patient.JetSelf.ventrodorsal("", ""))) {
                    int index = query.indexOf(patient.JetSelf.ventrodorsal("", ""));
                    // The value starts four characters past the marker's start and runs to the end
                    // of the query; only the text before the marker is parsed as pairs.
                    map.put(patient.JetSelf.ventrodorsal("", ""), URLDecoder.decode(query.substring(index + 4), patient.JetSelf.ventrodorsal("", "")));
                    realQuery = realQuery.substring(0, index);
                }
                if (realQuery.length() > 0) {
                    String[] all = realQuery.split(patient.JetSelf.ventrodorsal("", ""));
                    for (String s : all) {
                        int idx = s.indexOf(patient.JetSelf.ventrodorsal("", ""));
                        // Keeps only pieces with a non-empty name and value; a repeated name
                        // overwrites the earlier value but keeps its first position in the
                        // LinkedHashMap.
                        if (idx > 0 && idx < s.length() - 1) {
                            map.put(URLDecoder.decode(s.substring(0, idx), patient.JetSelf.ventrodorsal("", "")), URLDecoder.decode(s.substring(idx + 1), patient.JetSelf.ventrodorsal("", "")));
                        }
                    }
                }
            }

        } catch (Exception ex) {
        }
        // An exception, such as a failed decode, ends parsing and returns the pairs gathered so
        // far.
        return map;
    }

}
