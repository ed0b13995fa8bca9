/*
 * Holds one record's scene, timestamp and a map of named JSON attributes, and implements
 * Recordable so the dispatcher can route the record by its scene.
 */
package com.networkbench.agent.impl.event;

import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.com.google.gson.JsonObject;

import java.util.HashMap;

import patient.JetSelf;

/**
 * 数据记录实现类
 */
public class EventRecord implements Recordable {
	public static final Logger LOG = LoggerFactory.getLogger();
	private Scene scene;
	private long timestamp;
	/**
	 * Public and replaceable through setAttributes, which stores the caller's map reference as it
	 * is.
	 */
	public HashMap<String, JsonObject> attributes;

	/**
	 * The timestamp stays 0 until setTimestamp is called; the scene may be null, in which case no
	 * consumer's scene can match unless that consumer's is also null.
	 */
	public EventRecord(Scene scene) {
		this.setScene(scene);
		this.attributes = new HashMap<String, JsonObject>();
	}

	public void setScene(Scene activity) {
		this.scene = activity;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	@Override
	public Scene getScene() {
		return this.scene;
	}

	public void setAttributes(HashMap<String, JsonObject> attributes) {
		this.attributes = attributes;
	}

	@Override
	public long getTimestamp() {
		return this.timestamp;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(JetSelf.ventrodorsal("", "")).append(this.scene).append("''");
		builder.append(JetSelf.ventrodorsal("", "")).append(this.timestamp);
		builder.append("}");
		return builder.toString();
	}
}
