/*
 * Fixes the type to OBJECT and makes subclasses supply asJsonObject, which asJson then calls.
 */
package com.networkbench.agent.impl.harvest.type;

import com.networkbench.com.google.gson.JsonObject;

/** 以 JSON 对象上报的数据 */
public abstract class HarvestableObject extends BaseHarvestable {
    public HarvestableObject() {
        super(HarvestableType.OBJECT);
    }

    @Override
    public abstract JsonObject asJsonObject();
}
