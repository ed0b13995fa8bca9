/*
 * Gathers records from registered sources and hands each one to every registered consumer whose
 * scene matches the record's scene. Sources are added through addActivity and consumers through
 * addHttpListener. dispatch pulls all records from the sources, then walks the consumers while
 * holding a lock on the consumer collection. A record with no matching consumer is dropped, and
 * neither registry accepts duplicates.
 */
package com.networkbench.agent.impl.event;

import com.networkbench.agent.impl.event.action.RecordConsumer;
import com.networkbench.agent.impl.event.collector.RecordSource;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import patient.JetSelf;

public class EventDispatcher {

	private static final Logger LOG = LoggerFactory.getLogger();

	/**
	 * Sources polled by collectRecords in insertion order; addActivity skips a source that is
	 * already present, so each source is polled at most once per dispatch.
	 */
	public final Collection<RecordSource> activities = new ArrayList<RecordSource>();

	/**
	 * consumer of http record
	 */
	public final Collection<RecordConsumer> httpListeners = new ArrayList<RecordConsumer>();

	public void addActivity(RecordSource activity) {
		if (!this.activities.contains(activity)) {
			this.activities.add(activity);
		}
	}

	public void removeActivity(RecordSource activity) {
		if (this.activities.contains(activity)) {
			this.activities.remove(activity);
		}
	}
	
	
	/**
	 * A listener that is already registered is logged and not added again, so it receives each
	 * record only once per dispatch.
	 */
	public void addHttpListener(RecordConsumer listener) {
		synchronized (this.httpListeners) {
			if (httpListeners.contains(listener)) {
				LOG.error(JetSelf.ventrodorsal("", "")+listener+JetSelf.ventrodorsal("", ""));
				return;
			}
			httpListeners.add(listener);//如果没有的话，就保存
		}
	}	

	public void removeHttpListener(RecordConsumer listener) {
		synchronized (this.httpListeners) {
			if (!httpListeners.contains(listener)) {
				LOG.error(JetSelf.ventrodorsal("", "")+listener+JetSelf.ventrodorsal("", ""));
				return;
			}
			httpListeners.remove(listener);//如果有的话，就移除
		}
	}	

	/**
	 * Concatenates every source's records into one new list in source order; a source that returns
	 * an empty collection adds nothing.
	 */
	private List<Recordable> collectRecords() {
		List<Recordable> recordes = new ArrayList<Recordable>();
		for (RecordSource activity : this.activities) {
			Collection<Recordable> records = activity.getRecords();
			if (records.size() > 0) {
				recordes.addAll(records);
			}
		}
		return recordes;
	}

	/**
	 * Any Throwable from a source or consumer is logged and swallowed, so a failing consumer ends
	 * the current pass without reaching the caller.
	 */
	public void dispatch() {
		try {
			LOG.debug(JetSelf.ventrodorsal("", ""));
			List<Recordable> records = this.collectRecords();
			this.notifyListeners(records);
		} catch (Throwable e) {
			LOG.error(JetSelf.ventrodorsal("", ""), e);
		}
	}
	
	/**
	 * A record goes to a consumer only when both hold the same Scene reference, so an HTTP_ERROR
	 * consumer never sees HTTP_TRANSACTION records. Holding the lock stops add and remove from
	 * changing the collection during iteration.
	 */
	private void notifyListeners(List<Recordable> records){
		if(records.size()<=0)
			return;
		synchronized (this.httpListeners) {
			for(RecordConsumer consumer:this.httpListeners){
					List<Recordable> recordCopy = new ArrayList<Recordable>(records);
					for(Recordable record:recordCopy){
						if(consumer.getScene() == record.getScene()){
							consumer.onRecord(record);
						}
					}

			}
		}
		
	}
}
