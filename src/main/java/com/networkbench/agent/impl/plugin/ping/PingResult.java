/*
 * Holds ping results per host and turns each host's statistics into a compact JSON array for
 * reporting. A PingResult owns a list of PingHostResult, and each of those carries its own list of
 * PingStats; PingPlugin reads only the first host and calls toJsonArray on each of its stats. The
 * stat values are kept as strings, and toJsonArray parses and rounds them, putting fixed defaults
 * in place of null or empty fields.
 */
package com.networkbench.agent.impl.plugin.ping;

import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import patient.JetSelf;

public class PingResult {
    /**
     * Assigned at declaration and again in the constructor, so it is non-null after construction.
     */
    public List<PingHostResult> hosts = new ArrayList<>();

    public PingResult() {
        hosts = new ArrayList<>();
    }

    public static class PingHostResult {
        public String error = "";
        public String host;
        public String ip;
        public boolean reachable;
        /**
         * Starts as an empty list rather than null.
         */
        public List<PingStats> stats = new ArrayList<>();

        @Override
        public String toString() {
            return JetSelf.ventrodorsal("", "") + this.ip + "" + JetSelf.ventrodorsal("", "") + this.host + "" + JetSelf.ventrodorsal("", "") + this.stats + "" + JetSelf.ventrodorsal("", "") + this.reachable + "";
        }
    }

    public static class PingStats {
        public String address;
        public String avgRtt;
        public String jitter;
        public String loss;
        public String maxRtt;
        public String minRtt;
        public String sent;
        public String stdDevRtt;
        public String type;

        /**
         * Turns a percentage string into a fraction rounded to three decimals; for example,
         * "12.3456" gives 0.123456, times 1000 rounds to 123, so 0.123. A null or empty value is
         * first replaced and stored back into loss.
         */
        private double lossRate() {
            if (this.loss == null || this.loss.equals("")) {
                this.loss = JetSelf.ventrodorsal("", "");
            }
            return ((double) Math.round((Double.valueOf(this.loss).doubleValue() / 100.0d) * 1000.0d)) / 1000.0d;
        }

        /**
         * Parses the sent count as an int; a decimal string such as "3.0" makes Integer.valueOf
         * throw NumberFormatException.
         */
        private int parseSent(String v) {
            if (v == null || v.equals("")) {
                v = JetSelf.ventrodorsal("", "");
            }
            return Integer.valueOf(v).intValue();
        }

        /**
         * Rounds to one decimal; for example, "23.46" times 10 is 234.6, which rounds to 235,
         * giving 23.5.
         */
        private double parseRounded(String v) {
            if (v == null || v.equals("")) {
                v = JetSelf.ventrodorsal("", "");
            }
            return ((double) Math.round(Double.valueOf(v).doubleValue() * 10.0d)) / 10.0d;
        }

        private String nonEmpty(String v) {
            if (v == null || v.equals("")) {
                return JetSelf.ventrodorsal("", "");
            }
            return v;
        }

        /**
         * Element order is fixed: address, loss fraction, sent, min, avg, max, standard deviation,
         * jitter. A numeric string that does not parse throws NumberFormatException out of this
         * method.
         */
        public JsonArray toJsonArray() {
            JsonArray stats = new JsonArray();
            stats.add(new JsonPrimitive(nonEmpty(this.address)));
            stats.add(new JsonPrimitive(Double.valueOf(lossRate())));
            stats.add(new JsonPrimitive(Integer.valueOf(parseSent(this.sent))));
            stats.add(new JsonPrimitive(Double.valueOf(parseRounded(this.minRtt))));
            stats.add(new JsonPrimitive(Double.valueOf(parseRounded(this.avgRtt))));
            stats.add(new JsonPrimitive(Double.valueOf(parseRounded(this.maxRtt))));
            stats.add(new JsonPrimitive(Double.valueOf(parseRounded(this.stdDevRtt))));
            stats.add(new JsonPrimitive(Double.valueOf(parseRounded(this.jitter))));
            return stats;
        }

        @Override
        public String toString() {
            return JetSelf.ventrodorsal("", "") + this.type + "" + JetSelf.ventrodorsal("", "") + this.address + "" + JetSelf.ventrodorsal("", "") + this.loss + "" + JetSelf.ventrodorsal("", "") + this.sent + "" + JetSelf.ventrodorsal("", "") + this.minRtt + "" + JetSelf.ventrodorsal("", "") + this.avgRtt + "" + JetSelf.ventrodorsal("", "") + this.maxRtt + "" + JetSelf.ventrodorsal("", "") + this.stdDevRtt + "" + JetSelf.ventrodorsal("", "") + this.jitter + "";
        }
    }
}
