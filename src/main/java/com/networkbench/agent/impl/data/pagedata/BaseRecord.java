/*
 * A record describing one user interaction: its type, kind, source, target and an optional
 * position index. Each new record gets a random UUID, and the copy constructor keeps that UUID, so
 * a copy and its source share one identity. asJsonObject turns the record into the JSON object
 * used when it is harvested. Its public fields and setters let touch handling and page-action code
 * change the record after it is created.
 */
package com.networkbench.agent.impl.data.pagedata;

import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.util.StringUtils;
import com.networkbench.com.google.gson.JsonObject;

import java.util.UUID;

import patient.JetSelf;

public class BaseRecord extends HarvestableObject {
    public String type;
    public String kind;
    public String source;
    public String target;
    private String uuid;

    public String index;
    public String extra;

    /**
     * An index of -1 means "no position". It becomes an empty string, which asJsonObject then
     * leaves out. For example, index 2 is stored as "2", while -1 is stored as "".
     */
    public BaseRecord(String type, String kind, String source, int index) {
        super();
        this.type = type;
        this.kind = kind;
        this.source = source;
        this.index = index == -1 ? "" : String.valueOf(index);
        // The UUID is made once here and never changed by any method shown, so it can serve as a
        // stable key for the record.
        this.uuid = UUID.randomUUID().toString();
        // Target starts empty rather than null so serialising a new record never writes a null
        // target. Subclasses and applyName fill it in later.
        target = "";
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Always writes the type, target, kind and source properties. The index is written only when
     * it is non-empty, and extra is never serialised.
     */
    @Override
    public JsonObject asJsonObject() {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(JetSelf.ventrodorsal("", ""), type);
        jsonObject.addProperty(JetSelf.ventrodorsal("", ""), target);
        jsonObject.addProperty(JetSelf.ventrodorsal("", ""), kind);
        jsonObject.addProperty(JetSelf.ventrodorsal("", ""), source);

        if (!StringUtils.isEmpty(index)) {
            jsonObject.addProperty(JetSelf.ventrodorsal("", ""), index);
        }

        return jsonObject;
    }

    public String getTarget() {
        return target;
    }

    public String getSource() {
        return source;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Copies every field, including the UUID, so the copy counts as the same interaction. A null
     * source returns early and leaves all fields null, uuid included.
     */
    public BaseRecord(BaseRecord action) {
        if (action == null)
            return;

        this.type = action.type;
        this.target = action.target;
        this.kind = action.kind;
        this.source = action.source;
        this.index = action.index;
        this.extra = action.extra;
        this.uuid = action.uuid;
    }
}
