/*
 * Holds one shared session's data: a coupon list with a cached size, an actor list, two page
 * objects and two observers. getInstance creates the shared object on first use, and reset drops
 * it so that the next getInstance call builds a fresh one. Only prependCoupons locks on the
 * instance while it changes the list.
 */
package infection;

import fundamental.opposition.impact.weight.SessionObserver;
import fundamental.opposition.japanese.workshop.PageData;

import java.util.ArrayList;

import weekend.active.rose.viewer.ActorItem;
import weekend.active.though.explode.CouponItem;

public class SessionState {
    /**
     * Set by getInstance and nulled by reset. Callers that still hold the old object keep using
     * that detached copy.
     */
    public static SessionState instance;
    public int limit;
    public boolean active;
    public int cursor;
    public int pendingCount;
    public ArrayList<CouponItem> coupons;
    public ArrayList<ActorItem> actors;

    public int pageIndex;
    public PageData pageA;
    public PageData pageB;
    public long lastUpdate;
    public SessionObserver primaryObserver;
    public SessionObserver secondaryObserver;

    // cached size of coupons, refreshed whenever coupons are added
    public int couponCount;
    /**
     * Counts prependCoupons calls since construction or the last reset.
     */
    public int prependCount;

    /**
     * Both lists and both pages are allocated here, so list accessors do not hit null on a new
     * instance. The observers stay null until initObservers is called.
     */
    public SessionState() {
        lastUpdate = 0;
        pendingCount = 0;
        couponCount = 0;
        prependCount = 0;
        pageIndex = 0;
        limit = 400;
        active = true;
        cursor = 0;
        coupons = new ArrayList<>();
        actors = new ArrayList<>();
        pageA = new PageData();
        pageB = new PageData();
    }

    /**
     * Creates the instance on the first call and again after each reset.
     */
    public static SessionState getInstance() {
        if (null == instance) {
            instance = new SessionState();
        }
        return instance;
    }

    /**
     * Returns null for any index outside the list, for example index 3 when there are three
     * coupons.
     */
    public CouponItem couponAt(int index) {
        if (coupons.size() > 0 && index >= 0 && index < coupons.size()) {
            return coupons.get(index);
        }
        return null;
    }

    /**
     * Clears the coupons and their counters but leaves the actors, pages and observers as they
     * are.
     */
    public void reset() {
        if (coupons != null) {
            coupons.clear();
        }
        prependCount = 0;
        couponCount = 0;
        instance = null;
    }

    public void addCoupon(CouponItem coupon) {
        coupons.add(coupon);
        couponCount = coupons.size();
    }

    public void initObservers() {
        secondaryObserver = new SessionObserver();
        primaryObserver = new SessionObserver();
    }

    public void clearActors() {
        if (actors != null) {
            actors.clear();
        }
        lastUpdate = 0;
    }

    /**
     * Copies the elements into the existing list. Passing this.actors itself would leave the list
     * empty, because it is cleared before the copy.
     */
    public void setActors(ArrayList<ActorItem> list) {
        this.actors.clear();
        this.actors.addAll(list);
    }

    /**
     * Returns null when the list is empty.
     */
    public CouponItem lastCoupon() {
        if (coupons.size() > 0) {
            return coupons.get(coupons.size()-1);
        }
        return null;
    }

    /**
     * Inserts the whole batch at the front and keeps its order: [c,d] prepended to [a,b] gives
     * [c,d,a,b], and couponCount becomes 4.
     */
    public void prependCoupons(ArrayList<CouponItem> list) {
        synchronized (this) {
            coupons.addAll(0,list);
            prependCount++;
            couponCount = coupons.size();
        }
    }

    /**
     * Reads the live list size, not the cached couponCount.
     */
    public int getCouponCount() {
        return coupons.size();
    }

    /**
     * Requires a non-empty list; otherwise set(-1) throws IndexOutOfBoundsException.
     */
    public void replaceLastActor(ActorItem actor) {
        actors.set(actors.size()-1,actor);
    }

    public void addActor(ActorItem actor) {
        actors.add(actor);
    }

    public boolean hasCoupons() {
        return coupons.size() > 0;
    }

    /**
     * Requires at least one coupon, for the same reason as replaceLastActor.
     */
    public void replaceLastCoupon(CouponItem coupon) {
        coupons.set(coupons.size()-1,coupon);
    }

    public boolean hasActors() {
        return actors.size() > 0;
    }
}
