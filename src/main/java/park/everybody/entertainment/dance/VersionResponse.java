/*
 * Holds a version-check reply: a code and message plus a Data block with the version, file path,
 * hash and host. Both classes are Serializable with fixed serialVersionUIDs, and each toString
 * joins decoded label text with the field values.
 */
package park.everybody.entertainment.dance;

import java.io.Serializable;

import patient.TextDecoder;

public class VersionResponse implements Serializable {
    public static final long serialVersionUID = -6858606985434280106L;

    public int code;
    public String msg;
    public Data data;

    @Override
    public String toString() {
        // Labels come from TextDecoder.decode, each value is followed by a quote, and the text
        // ends with a closing brace; data.toString is called, so data must be set.
        return TextDecoder.decode("", "") +
                code + '\'' +
                TextDecoder.decode("", "") + msg + '\'' +
                TextDecoder.decode("", "") + data.toString() + '}';
    }

    public Data getData() {
        return data;
    }

    /**
     * An inner, non-static class, so each Data holds a reference to its enclosing VersionResponse,
     * and serializing a Data also serializes that outer object.
     */
    public class Data implements Serializable {
        public static final long serialVersionUID = -7511787103480805223L;

        public String version;
        public String filePath;
        public String hash;
        public String host;

        public String getHash() {
            return hash;
        }

        public String getHost() {
            return host;
        }

        public String getVersion() {
            return version;
        }

        @Override
        public String toString() {
            // Lists filePath and version only; hash and host are left out.
            return TextDecoder.decode("", "") +
                    filePath + '\'' +
                    TextDecoder.decode("", "") +
                    version + '\'' + "}";
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
