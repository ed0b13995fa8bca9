/*
 * Wraps an object reached through a private field of the given target. The constructor reads that
 * field reflectively and keeps its value, or keeps null when the read fails.
 */
package com.networkbench.agent.impl.view.capture;

import com.networkbench.agent.impl.util.LogUtils;

import java.lang.reflect.Field;

import decoder.StringDecoder;

public class ReflectFieldReader {
	private final static String TAG = StringDecoder.decode("", "");
	private Object target;

	public ReflectFieldReader(Object target) {

		Object reflectTarget = getPrivateField(target, StringDecoder.decode("", ""));
		this.target = reflectTarget;
	}

	private Object getPrivateField(Object target, String property) {
		try {
			// getDeclaredField looks only at the runtime class itself, so a field declared in a
			// superclass is not found and leads to null.
			Field fieldLocalMask = target.getClass().getDeclaredField(property);
			fieldLocalMask.setAccessible(true);
			return fieldLocalMask.get(target);
		} catch (Exception e) {
			LogUtils.log(TAG, StringDecoder.decode("", ""), e);
		}
		return null;
	}

}
