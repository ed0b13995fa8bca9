/*
 * Keeps a bounded, oldest-first buffer of crash events with two separate quotas: one for events
 * whose name contains the marker checked by matchesFilter, and one for all other events. add sends
 * each event to its quota. Once that quota is spent, add drops the oldest event of the same kind
 * through pruneFirst and then appends, so each kind keeps its newest events. asJsonArray
 * serialises the buffer head to tail, and clear empties it and resets both counters. Every public
 * method apart from the constructor is synchronized on the queue. A negative configured maximum
 * leaves the deque uncreated, and every method then treats the buffer as empty.
 */
package com.networkbench.agent.impl.crash.event;

import android.annotation.TargetApi;

import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

import patient.JetSelf;

@TargetApi(9)
public class CrashEventQueue extends HarvestableArray {
    private static final Logger log = LoggerFactory.getLogger();
    private int count;
    private int matchedCount;
    private int maxCount;
    private int maxMatchCount;
    private LinkedBlockingDeque<CrashEvent> entries;

    public CrashEventQueue() {
        this.maxCount = AgentConfig.getInstance().getMaxEventCount();
        // A negative maximum disables the queue: returning here leaves entries null, and every
        // method checks for that.
        if (this.maxCount < 0) {
            return;
        }
        this.maxMatchCount = AgentConfig.getInstance().maxMatchedEventCount;
        // A zero maximum is replaced by 999.
        if (this.maxCount == 0) {
            this.maxCount = 999;
        }
        // Capacity is the sum of both quotas, e.g. 999 + 10 = 1009 for a configured 0 and a match
        // quota of 10.
        this.entries = new LinkedBlockingDeque(this.maxCount + this.maxMatchCount);
    }

    /**
     * Null events are ignored. The event's name picks the quota. Under quota, the event is
     * appended and that quota's counter rises. Otherwise the oldest event of the same kind is
     * dropped first and the counter stays put. Example: with maxCount 2 and plain events A, B
     * queued, adding plain C drops A and leaves B, C.
     */
    public synchronized void add(CrashEvent event) {
        if (!(event == null || this.entries == null)) {
            String name = event.getName();
            if (matchesFilter(name)) {
                if (this.matchedCount < this.maxMatchCount) {
                    this.entries.offer(event);
                    this.matchedCount++;
                } else {
                    log.debug(JetSelf.ventrodorsal("","") + this.matchedCount + JetSelf.ventrodorsal("",""));
                    pruneFirst(name);
                    this.entries.offer(event);
                }
            } else if (this.count < this.maxCount) {
                this.entries.offer(event);
                this.count++;
            } else {
                log.debug(JetSelf.ventrodorsal("","") + this.count + JetSelf.ventrodorsal("",""));
                pruneFirst(name);
                this.entries.offer(event);
            }
        }
    }

    @Override
    public synchronized JsonArray asJsonArray() {
        JsonArray jsonArray = new JsonArray();
        if (this.entries != null) {
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                jsonArray.add(((CrashEvent) it.next()).asJson());
            }
        }
        return jsonArray;
    }

    /**
     * Removes the newest entry of the same kind (filtered or not) as the given name.
     */
    public synchronized boolean pruneLast(String name) {

        if (this.entries == null) {
            return false;
        }
        List arrayList;
        boolean found;
        int size;
        int i;
        arrayList = new ArrayList();
        found = false;
        // Polls from the tail at most size times, parking entries of the other kind in arrayList
        // until one of the wanted kind comes out; that polled entry is not put back, which is the
        // removal. If there is none, everything is parked and restored, and found stays false.
        size = this.entries.size();
        CrashEvent event;
        boolean matchesFilter;
        if (matchesFilter(name)) {
            for (i = 0; i < size; i++) {
                event = (CrashEvent) this.entries.pollLast();
                matchesFilter = matchesFilter(event.getName());
                if (matchesFilter) {
                    found = true;
                    break;
                }
                arrayList.add(event);
            }
        } else {
            for (i = 0; i < size; i++) {
                event = (CrashEvent) this.entries.pollLast();
                matchesFilter = matchesFilter(event.getName());
                if (!matchesFilter) {
                    found = true;
                    break;
                }
                arrayList.add(event);
            }
        }

        // put the skipped entries back in their original order
        if (arrayList.size() > 0) {
            // arrayList holds parked entries newest first, so walking it backwards with offerLast
            // rebuilds the order: [A,B,C,D] with B the match parks [D,C] and rebuilds [A,C,D].
            for (i = arrayList.size() - 1; i >= 0; i--) {
                this.entries.offerLast((CrashEvent) arrayList.get(i));
            }
        }

        return found;
    }

    /**
     * Returns the newest event without removing it, or null when the queue is disabled or empty.
     */
    public synchronized CrashEvent peekLast() {
        return this.entries == null ? null : (CrashEvent) this.entries.peekLast();
    }
    /**
     * Resetting both counters lets add fill each quota again before it starts evicting.
     */
    public synchronized void clear() {
        if (this.entries != null) {
            this.entries.clear();
        }
        this.count = 0;
        this.matchedCount = 0;
    }

    /**
     * Removes the oldest entry of the same kind (filtered or not) as the given name.
     */
    public synchronized boolean pruneFirst(String name) {
        boolean found = false;
        int i;
        CrashEvent event;
        boolean matchesFilter;
        if (this.entries == null) {
            return false;
        }
        List arrayList = new ArrayList();
        // Same scan as pruneLast but from the head, so the oldest event of the wanted kind is
        // dropped; add relies on this when a quota is full.
        int size = this.entries.size();
        String entryName;
        if (matchesFilter(name)) {
            for (i = 0; i < size; i++) {
                event = (CrashEvent) this.entries.pollFirst();
                entryName = event.getName();
                matchesFilter = matchesFilter(entryName);
                if (matchesFilter) {
                    log.debug(JetSelf.ventrodorsal("","") + entryName);
                    found = true;
                    break;
                }
                arrayList.add(event);
            }
        } else {
            for (i = 0; i < size; i++) {
                event = (CrashEvent) this.entries.pollFirst();
                entryName = event.getName();
                matchesFilter = matchesFilter(event.getName());
                if (!matchesFilter) {
                    log.debug(JetSelf.ventrodorsal("","") + entryName);
                    found = true;
                    break;
                }
                arrayList.add(event);
            }
        }

        // put the skipped entries back in their original order
        if (arrayList.size() > 0) {
            // Parked entries are oldest first, so offering them at the head from last to first
            // restores them: parked [A,B] re-inserts B, then A.
            for (i = arrayList.size() - 1; i >= 0; i--) {
                this.entries.offerFirst((CrashEvent) arrayList.get(i));
            }
        }

        return found;
    }

    /**
     * A null name never matches, so events without a name draw on the plain quota.
     */
    private boolean matchesFilter(String name) {
        return (name == null || !name.contains(JetSelf.ventrodorsal("",""))) ? false : true;
    }
}
