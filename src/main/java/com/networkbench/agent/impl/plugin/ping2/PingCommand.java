/*
 * Runs an external program against one target, then answers questions about that run by parsing
 * the captured output. runCommand stores the requested count and fills outputLines and errorLines,
 * and every other public method reads those lists, so it must be called first. isPingLine
 * recognises per-reply lines, which yield latencies and per-hop entries. The last output line is
 * split into min, avg and max fields, and the second-to-last line holds the summary read by
 * getReceived and getLoss. getError combines the error output with a comparison of the count and
 * the received replies.
 */
package com.networkbench.agent.impl.plugin.ping2;

import android.text.TextUtils;

import com.networkbench.agent.impl.log.AndroidLogger;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.plugin.ping.Statistics;
import com.networkbench.agent.impl.util.InvalidDataException;
import com.networkbench.com.google.gson.JsonArray;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import patient.StringDecoder;

/**
 * Runs an external command and parses its output lines.
 */
public class PingCommand {
    public static final Logger LOG = new AndroidLogger(StringDecoder.decode("", ""));
    /**
     * Null until runCommand reads the process output; replaced on each run that starts the
     * process.
     */
    public List<String> outputLines;
    public List<String> errorLines;
    /**
     * The requested count: buildHops pads its result up to this many entries and getError compares
     * it with the received count.
     */
    public int count;

    private static final String LATENCY_PATTERN = StringDecoder.decode("", "");
    private static final String HOST_PATTERN = StringDecoder.decode("", "");

    /**
     * Builds count placeholder hops with ttl 1 to count and every other field -1; used when there
     * is no output.
     */
    private JsonArray toJsonArray() {
        JsonArray array = new JsonArray();
        for (int i = 0; i < count; ++i) {
            array.add(newHop(i + 1).asJsonArray());
        }
        return array;
    }


    /**
     * Looks at the second-to-last output line, so it needs at least two lines.
     */
    private boolean hasSummary() {
        String line = lineAt(outputLines.size() - 2);
        return line.contains(StringDecoder.decode("", "")) &&
                line.contains(StringDecoder.decode("", ""));
    }

    /**
     * False on empty output, otherwise true only when the last line contains a fixed marker; the
     * min, avg and max getters check it before splitting that line.
     */
    private boolean hasLastLine() {
        if (outputLines.size() == 0) {
            return false;
        }

        if (!outputLines.get(outputLines.size() - 1).contains(StringDecoder.decode("", ""))) {
            return false;
        }
        return true;
    }

    public void runCommand(String input, Map<String, String> inputOpt, int cnt) throws IOException {
        try {
            // Set before the process starts, so count holds the new value even if the run fails.
            this.count = cnt;

            // ProcessBuilder passes each list element as one argument, with no shell in between.
            ProcessBuilder pb = new ProcessBuilder(buildCommand(input, inputOpt));
            Process myProcess = pb.start();

            BufferedReader stdout = new BufferedReader(new InputStreamReader(myProcess.getInputStream()));
            BufferedReader stderr = new BufferedReader(new InputStreamReader(myProcess.getErrorStream()));

            try {
                // Standard output is read to its end before error output is read.
                outputLines = readLines(stdout);
                errorLines = readLines(stderr);
            } finally {
                stdout.close();
                stderr.close();
            }
            NBSLog.logHttp(StringDecoder.decode("", "") + outputLines.size());
            NBSLog.logHttp(StringDecoder.decode("", "") + errorLines.size());
            try {
                myProcess.destroy();
            } catch (Throwable e) {
                NBSLog.logSession(StringDecoder.decode("", "") + e.getMessage());
                NBSLog.logHttp(StringDecoder.decode("", "") + e.getMessage());
            }
        } catch (Throwable e2) {
            NBSLog.logHttp(StringDecoder.decode("", "") + e2.getMessage());
        }
    }

    /**
     * Reads only the first output line, which must start with a fixed prefix regardless of case;
     * in every other case it returns "".
     */
    public String getHostIp() {
        if (outputLines == null || outputLines.size() <= 0) {
            return "";
        }

        String str = outputLines.get(0);
        if (str == null || !str.toLowerCase().startsWith(StringDecoder.decode("", ""))) {
            return "";
        }

        Pattern ptn = Pattern.compile(HOST_PATTERN);
        Matcher mat = ptn.matcher(str);
        if (mat.find()) {
            String host = mat.group(1);
            if (TextUtils.isEmpty(host)) {
                return "";
            }
            return host;
        }

        return "";
    }

    public int getCount() throws Throwable {
        return this.count;
    }

    /**
     * Returns null for empty output and otherwise one value per reply line, in output order; a
     * line whose second split part does not parse as a number throws NumberFormatException.
     */
    public double[] getLatencies() throws Throwable {
        if (outputLines.size() <= 0) {
            return null;
        }

        ArrayList<Double> timeList = new ArrayList<Double>();
        for (String line : outputLines) {
            if (isPingLine(line)) {
                if (line != null && !line.equals("")) {
                    String lst[] = line.split(StringDecoder.decode("", ""));
                    Double dou = Double.valueOf(lst[1].replace(StringDecoder.decode("", ""), "").trim());
                    timeList.add(dou);
                }
            }
        }
        double[] array = new double[timeList.size()];
        int i = 0;
        for (Double dou : timeList) {
            array[i++] = dou.doubleValue();
        }
        return array;
    }

    /**
     * Example with count 5 and reply lines for ttl 1, 2 and 4: entries for 1 and 2 are added, the
     * gap before 4 adds a placeholder for 3, then 4 is added, and the final padding adds 5, giving
     * five entries.
     */
    public JsonArray buildHops() throws Throwable {
        JsonArray array = new JsonArray();

        if (outputLines == null || outputLines.size() <= 0) {
            // Without output, the placeholders from toJsonArray are returned instead of the empty
            // array.
            return toJsonArray();
        }

        int prev = 0;
        for (String line : outputLines) {
            if (isPingLine(line)) {
                if (line != null && !line.equals("")) {
                    TraceHop hop = new TraceHop();
                    // seq is the first space-separated word of the line; a non-numeric word throws
                    // NumberFormatException.
                    hop.seq = Integer.valueOf(line.split(" ")[0].trim());
                    hop.ttl = Integer.valueOf(line.split(StringDecoder.decode("", ""))[1].split(" ")[0]);
                    // prev is the last ttl seen; a ttl not larger than prev adds no placeholders
                    // but is still appended.
                    int delta = hop.ttl - prev;
                    if (delta > 1) {
                        for (int i = 1; i < delta; i++) {
                            array.add(newHop(prev + i).asJsonArray());
                        }
                    }

                    prev = hop.ttl;
                    hop.hops = Integer.valueOf(line.split(StringDecoder.decode("", ""))[1].split(" ")[0]);
                    hop.time = Float.valueOf(line.split(StringDecoder.decode("", ""))[1].replace(StringDecoder.decode("", ""), " ")
                            .trim());

                    // Time is rounded to three decimals before serialising.
                    hop.roundTime();
                    array.add(hop.asJsonArray());
                }
            }
        }

        // Pads with placeholders for every ttl from prev + 1 up to count.
        if (prev + 1 < this.getCount() + 1) {
            for (int i = prev + 1; i < this.getCount() + 1; i++) {
                array.add(newHop(i).asJsonArray());
            }
        }
        return array;
    }

    /**
     * Adds up every parsed latency and returns the total as a float.
     */
    public float getAverage() throws Throwable {
        double[] list = getLatencies();
        float ret = 0;
        for (double d : list) {
            ret += d;
        }
        return ret;
    }

    /**
     * Keeps the last reply line in the output and returns its second split part with a fixed
     * substring removed, or "" when no reply line exists.
     */
    public String getLastLatency() throws Throwable {
        if (outputLines.size() <= 0) {
            return "";
        }

        String line = "";
        for (String s : outputLines) {
            if (isPingLine(s)) {
                line = s;
            }
        }

        if (line != null && !line.equals("")) {
            String lst[] = line.split(StringDecoder.decode("", ""));
            return lst[1].replace(StringDecoder.decode("", ""), "").trim();
        }
        return "";
    }

    public String getAvg() throws Throwable {
        if (!hasLastLine()) {
            return StringDecoder.decode("", "");
        }
        // Field 1 of the last line's stats part is taken as avg, while getMin and getMax take
        // fields 0 and 2.
        String[] statsStr = splitStats(lineAt(outputLines.size() - 1));
        String avg = statsStr[1];
        return avg;
    }

    public String getMin() {
        if (!hasLastLine()) {
            return StringDecoder.decode("", "");
        }

        String[] statsStr = splitStats(lineAt(outputLines.size() - 1));
        String min = statsStr[0].trim();
        return min;
    }

    public String getMax() {
        if (!hasLastLine()) {
            return StringDecoder.decode("", "");
        }

        String[] statsStr = splitStats(lineAt(outputLines.size() - 1));
        String min = statsStr[2];
        return min;
    }

    /**
     * Passes all parsed latencies to Statistics.standardDeviation and returns the result as a
     * string, or a fixed fallback when there are none.
     */
    public String getStats() throws Throwable {

        double[] latencies = getLatencies();

        if (latencies == null || latencies.length <= 0) {
            return StringDecoder.decode("", "");
        }

        Statistics statistics = new Statistics();

        return "" + statistics.standardDeviation(latencies);
    }

    private String lineAt(int index) {
        return outputLines.get(index);
    }

    /**
     * Throws InvalidDataException when there is no output or no summary line; otherwise returns
     * the first word of the trimmed summary part, so a part " x y" gives "x".
     */
    private String fieldAt(int index) throws InvalidDataException {
        if (outputLines.size() == 0) {
            throw new InvalidDataException(StringDecoder.decode("", ""));
        }

        if (!hasSummary()) {
            throw new InvalidDataException(StringDecoder.decode("", ""));
        }

        String[] stats = getSummaryParts();
        return stats[index].trim().split(" ")[0];
    }

    /**
     * Splits the line, takes its second section and splits that again into fields.
     */
    private String[] splitStats(String line) {
        String[] colonSections = line.split(StringDecoder.decode("", ""));
        return colonSections[1].split(StringDecoder.decode("", ""));
    }

    /**
     * The first non-empty error line wins, and the counts are compared only when there is none.
     */
    public String getError() throws Throwable {
        if (errorLines != null) {
            for (String line : errorLines) {
                if (!TextUtils.isEmpty(line)) {
                    return line;
                }
            }
        }

        // Example with count 10: 10 received gives "", 7 received gives the first fixed message,
        // and 0 received with no error lines gives the second; getReceived throws
        // InvalidDataException without a summary line, and that escapes to the caller.
        if ((errorLines != null && errorLines.size() != 0) || getCount() <= 0 || getReceived() != 0) {
            if (getCount() != getReceived()) {
                return StringDecoder.decode("", "");
            } else {
                return "";
            }
        }
        return StringDecoder.decode("", "");
    }

    private List<String> readLines(BufferedReader reader) throws IOException {
        List<String> lines = new ArrayList<String>();
        String line;
        while ((line = reader.readLine()) != null) {
            lines.add(line);
        }
        return lines;
    }


    private void onLines(List<String> errorLines) {
    }

    private boolean isPingLine(String line) {
        return !TextUtils.isEmpty(line)
                && line.contains(StringDecoder.decode("", ""))
                && line.contains(StringDecoder.decode("", ""))
                && line.contains(StringDecoder.decode("", ""))
                && line.contains(StringDecoder.decode("", ""));
    }

    /**
     * Command order is the fixed program name, then each option as key followed by value, then the
     * target last; option order follows the map's iteration order.
     */
    private List<String> buildCommand(String input, Map<String, String> inputOpt) {
        List<String> command = new ArrayList<String>();
        command.add(StringDecoder.decode("", ""));

        for (Map.Entry<String, String> entry : inputOpt.entrySet()) {
            command.add(entry.getKey().toString());
            command.add(entry.getValue().toString());
            NBSLog.logHttp(StringDecoder.decode("", "") + entry.getKey().toString() + " " + entry.getValue().toString());
        }
        command.add(input);

        return command;
    }

    /**
     * Placeholder hop with the given ttl and -1 in every other field.
     */
    private TraceHop newHop(int i) {
        TraceHop hop = new TraceHop();
        hop.ttl = i;
        return hop;
    }

    /**
     * Splits the second-to-last output line into the parts that fieldAt indexes.
     */
    private String[] getSummaryParts() {
        String summary = lineAt(outputLines.size() - 2);
        String[] parts = summary.split(StringDecoder.decode("", ""));
        return parts;
    }


    /**
     * Part 1 of the summary parsed as an int; non-numeric text throws NumberFormatException.
     */
    public int getReceived() throws Throwable {
        return Integer.valueOf(fieldAt(1));
    }


    /**
     * Part 2 of the summary with a fixed substring removed.
     */
    public String getLoss() throws Throwable {
        return fieldAt(2).replace(StringDecoder.decode("", ""), "");
    }
}
