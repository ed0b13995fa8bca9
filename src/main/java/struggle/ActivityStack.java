/*
 * Keeps one shared, lazily created stack of Activity objects ordered by when each was last pushed,
 * with the last element counting as the top. Push moves an activity to the top, remove drops it,
 * and top with its many aliases reads the last element. finishAllExcept finishes activities from
 * the top down but leaves them in the stack, while finishAll finishes and removes them.
 */
package struggle;

import android.app.Activity;

import java.util.Stack;

import patient.StringDecoder;

public class ActivityStack  {
    public Stack<Activity> activities = new Stack<>();
    public static ActivityStack instance;
    /**
     * Synchronized so that concurrent first calls still create a single instance that every later
     * call returns.
     */
    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }
    public static ActivityStack get() {
        return getInstance();
    }
    /**
     * Walks indices from the top down and finishes every activity whose simple class name differs
     * from the argument, so with [A, B, C] and "B" it finishes C, then A; this method does not
     * remove them from the stack.
     */
    public void finishAllExcept(String activityClassName) {
        int size = activities.size();
        for (int j = 0; j < size; j++) {
            int i = size - j - 1;
            if (i < 0 || i >= size) {
                continue;
            }
            Activity activity = activities.get(i);
            if (activity != null && !activity.getClass().getSimpleName().equals(activityClassName)) {
                activity.finish();
            }
        }
    }
    /**
     * backTo, finishActivity and helix all behave exactly like finishAllExcept, keeping activities
     * with the given simple name.
     */
    public void backTo(String activityClassName) {
        finishAllExcept(activityClassName);
    }
    public void finishActivity(String activityClassName) {
        finishAllExcept(activityClassName);
    }
    public void helix(String activityClassName) {
        finishAllExcept(activityClassName);
    }
    /**
     * Finishes and removes from the top until the stack is empty; a null entry at the top stops
     * the loop and leaves it and everything beneath it in place.
     */
    public void finishAll() {
        while (activities.size() >= 1) {
            Activity activity = activities.lastElement();
            if (activity != null) {
                activity.finish();
                activities.remove(activity);
            } else {
                return;
            }
        }
    }
    public void push(Activity activity) {
        // Removing first means an activity that is already present moves to the top instead of
        // appearing twice, so the logged size counts distinct entries.
        activities.remove(activity);
        activities.add(activity);
        production.Logger.log(
                StringDecoder.decode("", "")
                        + activities.size() + StringDecoder.decode("", ""));
    }
    /**
     * Scans from the bottom and matches the exact runtime class, so it returns the oldest matching
     * instance, skips subclasses, and gives null when none match.
     */
    public Activity find(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }
    public Activity top() {
        // Checked first because lastElement throws on an empty stack; callers get null instead.
        if (!activities.empty()) {
            return activities.lastElement();
        }
        return null;
    }
    public Activity current() {
        return top();
    }
    public Activity currentActivity() {
        return top();
    }
    public Activity getCurrentActivity() {
        return top();
    }
    public Activity getTopActivity() {
        return top();
    }
    public Activity getTop() {
        return top();
    }
    public Activity ventrodorsal() {
        return top();
    }
    public void add(Activity activity) {
        push(activity);
    }
    /**
     * Null is ignored; otherwise the first equal entry is removed and a missing one leaves the
     * stack unchanged.
     */
    public void remove(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }
}
