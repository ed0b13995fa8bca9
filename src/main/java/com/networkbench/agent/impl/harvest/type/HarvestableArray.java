/*
 * Fixes the type to ARRAY and makes subclasses supply asJsonArray, which asJson then calls.
 */
package com.networkbench.agent.impl.harvest.type;

import com.networkbench.com.google.gson.JsonArray;

/** 以 JSON 数组上报的数据 */
public abstract class HarvestableArray extends BaseHarvestable {
    public HarvestableArray() {
        super(HarvestableType.ARRAY);
    }

    @Override
    public abstract JsonArray asJsonArray();
}
