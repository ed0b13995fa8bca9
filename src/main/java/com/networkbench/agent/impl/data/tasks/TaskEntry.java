/*
 * Holds one task parsed from a JSON object, together with a consumed flag and a validity flag that
 * TaskCache uses for purging and re-arming. An entry with no hint is marked invalid, and an entry
 * with a hint gets a fixed suffix appended to its url.
 */
package com.networkbench.agent.impl.data.tasks;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import patient.StringDecoder;

public class TaskEntry {
    public String url;
    public String title;
    public String content;
    public JSONObject params;
    public String hint;
    /**
     * Atomic, so it can be set and read across threads without locking.
     */
    private AtomicBoolean consumed = new AtomicBoolean(false);
    /**
     * Set once during parse; it is never set back to true after being cleared.
     */
    private boolean valid = true;

    public TaskEntry() {
    }

    public boolean isValid() {
        return this.valid;
    }

    public void setConsumed(boolean v) {
        this.consumed.set(v);
    }

    /**
     * Returns true unless an exception escapes. Missing string fields become empty strings and a
     * missing params object becomes null.
     */
    public boolean parse(JSONObject rawJSON) {
        try {
            this.url = rawJSON.optString(StringDecoder.decode("",""));
            this.title = rawJSON.optString(StringDecoder.decode("",""));
            this.content = rawJSON.optString(StringDecoder.decode("",""));
            this.params = rawJSON.optJSONObject(StringDecoder.decode("",""));

            try {
                // The null fallback is how a missing hint is told apart from an empty one.
                this.hint = rawJSON.optString(StringDecoder.decode("",""), (String) null);
            } catch (Throwable localThrowable) {

            }

            if (this.hint == null) {
                // A missing hint leaves the url unchanged and stores the hint as an empty string,
                // so later readers of hint never see null.
                this.valid = false;
                this.hint = "";
            } else {
                this.url = this.url + StringDecoder.decode("","");
            }

            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    public boolean isConsumed() {
        return this.consumed.get();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("","") + this.url + '\'' + StringDecoder.decode("","") + this.title + '\'' +
                StringDecoder.decode("","") + this.content + '\'' + StringDecoder.decode("","") +
                this.params + StringDecoder.decode("","") + this.hint + '\'' + '}';
    }
}
