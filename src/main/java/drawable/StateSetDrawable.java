/*
 * A drawable that picks one child drawable from a table of state specs, like the platform
 * StateListDrawable. StateSetState keeps one int[] spec per child, at the same index as the child.
 * Each state change selects the first child whose spec matches, or the first one that matches an
 * empty state. Copies made through the constant state share the spec table until mutate gives this
 * drawable its own deep copy.
 */
package drawable;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.StateSet;

/**
 * @Description:状态变化管理StateListDrawable
 */
@SuppressLint("RestrictedAPI")
public class StateSetDrawable extends BaseDrawableContainer {

    public boolean mutated;

    public StateSetState constantState;

    public StateSetDrawable(StateSetState state, Resources res) {
        // The given state is wrapped in a new StateSetState owned by this drawable, and a child is
        // chosen at once for the current state.
        setConstantState(new StateSetState(state, this, res));
        onStateChange(getState());
    }

    @Override
    public void applyTheme(Resources.Theme theme) {
        super.applyTheme(theme);
        onStateChange(getState());
    }

    @Override
    public void setConstantState(BaseDrawableContainer.ContainerState state) {
        super.setConstantState(state);
        if (state instanceof StateSetState) {
            constantState = (StateSetState) state;
        }
    }

    /**
     * Builds a state spec from XML attributes, skipping any that have no resource id as well as id
     * and drawable. A true attribute gives its positive id and a false one its negated id, which
     * the matcher treats as must-be-absent. For example, pressed=true and enabled=false give
     * {pressed, -enabled}, trimmed to the two entries that were written.
     */
    public int[] extractStateSet(AttributeSet attrs) {
        int count = attrs.getAttributeCount();
        int[] states = new int[count];
        int j = 0;
        for (int i = 0; i < count; i++) {
            final int attrResId = attrs.getAttributeNameResource(i);
            if (attrResId != 0
                    && attrResId != android.R.attr.id
                    && attrResId != android.R.attr.drawable) {
                states[j++] = attrs.getAttributeBooleanValue(i, false) ?
                        attrResId : -attrResId;
            }
        }
        return StateSet.trimStateSet(states, j);
    }

    @Override
    public Drawable mutate() {
        // The copy constructor shares the spec table with the state it copies, so on the first
        // mutate the rows are cloned before anything can change them.
        if (!mutated && super.mutate() == this) {
            constantState.cloneStateSets();
            mutated = true;
        }
        return this;
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        final boolean changed = super.onStateChange(stateSet);
        // Specs are checked in child order, so an earlier, more general spec shadows later ones.
        int idx = constantState.indexOfStateSet(stateSet);
        if (idx < 0) {
            idx = constantState.indexOfStateSet(StateSet.WILD_CARD);
        }
        // selectDrawable is called first so the selection still updates when the base class
        // already reported a change.
        return selectDrawable(idx) || changed;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    public StateSetDrawable(StateSetState state) {
        // With a null state no constant state is set here, and constantState stays null.
        if (state != null) {
            setConstantState(state);
        }
    }

    @Override
    public StateSetState copyConstantState() {
        // A copy keeps its own owner but shares this table of state specs until it is mutated.
        return new StateSetState(constantState, this, null);
    }

    public static class StateSetState extends BaseDrawableContainer.ContainerState {

        public int[][] stateSets;

        public StateSetState(StateSetState orig, StateSetDrawable owner,
                             Resources res) {
            super(orig, owner, res);

            if (orig != null) {
                stateSets = orig.stateSets;
            } else {
                // A new state starts with a table sized to the container's capacity; rows stay
                // null until addStateSet fills them.
                stateSets = new int[getCapacity()][];
            }
        }

        public int indexOfStateSet(int[] stateSet) {
            final int[][] stateSets = this.stateSets;
            for (int i = 0, count = getChildCount(); i < count; i++) {
                if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public void growArray(int oldSize, int newSize) {
            super.growArray(oldSize, newSize);
            final int[][] newStateSets = new int[newSize][];
            // Only the first oldSize rows are copied, keeping the spec table the same length as
            // the child arrays.
            System.arraycopy(stateSets, 0, newStateSets, 0, oldSize);
            stateSets = newStateSets;
        }


        @Override
        public void cloneStateSets() {
            final int[][] stateSets = this.stateSets;
            final int[][] cloneStateSets = new int[stateSets.length][];
            for (int i = this.stateSets.length - 1; i >= 0; i--) {
                // Each spec row is cloned on its own and null rows stay null, so editing a row
                // later cannot reach a table shared with another copy.
                cloneStateSets[i] = this.stateSets[i] != null ? this.stateSets[i].clone() : null;
            }
            this.stateSets = cloneStateSets;
        }

        public int addStateSet(int[] stateSet, Drawable drawable) {
            final int pos = addChild(drawable);
            // The spec is stored at the index addChild returned, so the index that indexOfStateSet
            // finds can be passed straight to selectDrawable.
            stateSets[pos] = stateSet;
            return pos;
        }

        @Override
        public Drawable newDrawable() {
            return new StateSetDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new StateSetDrawable(this, res);
        }

    }
}
