/*
 * Holds the filters for a list query and writes them into the request parameter map when
 * BaseParams calls onBuild. The time and limit entries are always written, while types is added
 * only when it is non-empty.
 */
package block.animal.pitch.concentrate;

import android.text.TextUtils;

import java.util.HashMap;

import patient.StringDecoder;

import propose.effort.influence.human.BaseParams;

public class ListQueryParams extends BaseParams {

    public long ctime;
    public String types;
    public int limit;

    @Override
    public void onBuild(HashMap<String, String> params) {
        params.put(StringDecoder.decode("", ""), String.valueOf(ctime));
        // A null or empty types string adds no entry, so the request then carries only the time
        // and limit keys.
        if (!TextUtils.isEmpty(types)) {
            params.put(StringDecoder.decode("", ""), String.valueOf(types));
        }
        params.put(StringDecoder.decode("", ""), String.valueOf(limit));
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }
}
