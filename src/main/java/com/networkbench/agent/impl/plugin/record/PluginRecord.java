/*
 * Holds one plugin's outcome counters and a success flag, and serializes them into a flat JSON
 * object of fixed keys. Before writing, asJsonObject rebuilds the string total from successCount
 * plus failCount when it is missing, non-numeric or disagrees, so the emitted total always matches
 * those two counters.
 */
package com.networkbench.agent.impl.plugin.record;

import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import patient.StringDecoder;

public class PluginRecord extends HarvestableObject {
    public int failCount;
    public int timeoutCount;
    public int errorCount;
    public int slowCount;
    public int retryCount;
    public int successCount;
    public int skippedCount;
    public int sampleCount;
    /**
     * Kept as text; asJsonObject replaces it whenever it does not parse to successCount plus
     * failCount.
     */
    public String total;
    public boolean isSuccess = false;

    public PluginRecord() {
        // Starts empty, which fails parsing, so a record whose total was never set gets one
        // computed on first serialization.
        this.total = "";
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject object = new JsonObject();

        // total must equal success + fail; rebuild it when it differs or is not a number
        try {
            // For example, total "7" with successCount 3 and failCount 2 is rewritten to "5"; "5"
            // is left unchanged.
            int parsedTotal = Integer.valueOf(this.total);
            if (parsedTotal != this.successCount + this.failCount) {
                this.total = String.valueOf(this.successCount + this.failCount);
            }
        } catch (Throwable e) {
            // Empty, null or non-numeric text all land here; with 3 successes and 2 failures,
            // total becomes "5".
            this.total = String.valueOf(this.successCount + this.failCount);
        }

        // The success flag is written first; the remaining fields follow in a fixed order.
        object.add(StringDecoder.decode("", ""), new JsonPrimitive(this.isSuccess));
        object.add(StringDecoder.decode("", ""), new JsonPrimitive(this.sampleCount));
        String total = this.total;
        object.add(StringDecoder.decode("", ""), new JsonPrimitive(total == null ? "" : total));
        object.add(StringDecoder.decode("", ""), new JsonPrimitive(this.successCount));
        object.add(StringDecoder.decode("", ""), new JsonPrimitive(this.failCount));
        object.add(StringDecoder.decode("", ""), new JsonPrimitive(this.timeoutCount));
        object.add(StringDecoder.decode("", ""), new JsonPrimitive(this.errorCount));
        object.add(StringDecoder.decode("", ""), new JsonPrimitive(this.slowCount));
        object.add(StringDecoder.decode("", ""), new JsonPrimitive(this.retryCount));
        object.add(StringDecoder.decode("", ""), new JsonPrimitive(this.skippedCount));
        return object;
    }
}
