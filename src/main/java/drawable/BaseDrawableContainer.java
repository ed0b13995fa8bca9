/*
 * Draws one child drawable at a time out of a child array held in a ContainerState, which several
 * containers may share. selectDrawable hides the old child, copies this container's alpha, color
 * filter, state, level, bounds and visibility onto the new one, and becomes its callback. Later
 * setters and bounds, state and level changes go only to the selected child. mutate gives this
 * container its own copy of the state, mutates each child in it, and selects the same index again.
 */
package drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 图片容器：一组子图中按下标显示一张（{@link StateSetDrawable} 按状态选下标）。
 * 子图存在可共享的 {@link ContainerState} 里，mutate 时复制一份。
 */
public abstract class BaseDrawableContainer extends Drawable implements Drawable.Callback {

    /**
     * Holds the children; it is replaced on mutate or by setConstantState.
     */
    public ContainerState containerState;
    public Drawable current;
    /**
     * -1 when no child is shown; current is then null.
     */
    public int currentIndex = -1;
    /**
     * Kept here so that a child selected later gets the same alpha and filter.
     */
    public int alpha = 0xFF;
    public ColorFilter colorFilter;
    /**
     * Set after the first successful mutate, so the state is copied at most once.
     */
    public boolean containerMutated;

    public void setConstantState(ContainerState state) {
        containerState = state;
        if (currentIndex >= 0 && currentIndex < state.getChildCount()) {
            int index = currentIndex;
            // Clearing the index first stops selectDrawable from returning early on the same
            // index, so the child from the new state gets bound. For example, index 2 stays 2 when
            // the new state has at least 3 children.
            currentIndex = -1;
            selectDrawable(index);
        } else {
            // An index out of range for the new state leaves nothing shown.
            current = null;
            currentIndex = -1;
        }
    }

    /** 复制一份共享状态（mutate 时用） */
    public abstract ContainerState copyConstantState();

    @Override
    public ConstantState getConstantState() {
        return containerState;
    }

    @Override
    public Drawable mutate() {
        // The copy is made only when super.mutate() returns this. copyConstantState supplies the
        // subclass's state, and cloneStateSets mutates every child in it.
        if (!containerMutated && super.mutate() == this) {
            ContainerState clone = copyConstantState();
            clone.cloneStateSets();
            setConstantState(clone);
            containerMutated = true;
        }
        return this;
    }

    /** 显示第 index 张子图，下标无效时不显示；有变化时返回 true */
    public boolean selectDrawable(int index) {
        // Selecting the index already shown changes nothing and returns false without
        // invalidating.
        if (index == currentIndex) {
            return false;
        }
        if (current != null) {
            current.setVisible(false, false);
        }
        // An out-of-range index or a missing state clears the selection but still invalidates and
        // returns true.
        if (containerState != null && index >= 0 && index < containerState.getChildCount()) {
            Drawable d = containerState.children[index];
            current = d;
            currentIndex = index;
            // Mutating first keeps the settings below from reaching other drawables that share the
            // child's constant state.
            d.mutate();
            d.setAlpha(alpha);
            d.setColorFilter(colorFilter);
            d.setState(getState());
            d.setLevel(getLevel());
            d.setBounds(getBounds());
            // Becoming the callback routes the child's invalidate and schedule calls through the
            // methods below.
            d.setCallback(this);
            d.setVisible(isVisible(), true);
        } else {
            current = null;
            currentIndex = -1;
        }
        invalidateSelf();
        return true;
    }

    @Override
    public Drawable getCurrent() {
        return current;
    }

    @Override
    public void draw(Canvas canvas) {
        if (current != null) {
            current.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        if (current != null) {
            current.setAlpha(alpha);
        }
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        if (current != null) {
            current.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // No child, or a hidden one, counts as transparent.
        return current == null || !current.isVisible() ? PixelFormat.TRANSPARENT : current.getOpacity();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        if (current != null) {
            current.setBounds(bounds);
        }
    }

    @Override
    public boolean onStateChange(int[] state) {
        return current != null && current.setState(state);
    }

    @Override
    public boolean onLevelChange(int level) {
        return current != null && current.setLevel(level);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Returns only this container's own visibility change, not the child's.
        boolean changed = super.setVisible(visible, restart);
        if (current != null) {
            current.setVisible(visible, restart);
        }
        return changed;
    }

    @Override
    public int getIntrinsicWidth() {
        return current != null ? current.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return current != null ? current.getIntrinsicHeight() : -1;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Requests from children that aren't shown are dropped.
        if (who == current && getCallback() != null) {
            getCallback().invalidateDrawable(this);
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (who == current && getCallback() != null) {
            getCallback().scheduleDrawable(this, what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        if (who == current && getCallback() != null) {
            getCallback().unscheduleDrawable(this, what);
        }
    }

    /** 子图列表，可由多个容器共享 */
    public abstract static class ContainerState extends ConstantState {

        public BaseDrawableContainer owner;
        public Resources res;
        public Drawable[] children;
        public int childCount;

        public ContainerState(ContainerState orig, BaseDrawableContainer owner, Resources res) {
            this.owner = owner;
            this.res = res;
            // Copying builds each new child from the original's constant state, using res when
            // given. A child without a constant state is reused as is, so both containers then
            // share it.
            if (orig != null) {
                children = new Drawable[orig.children.length];
                childCount = orig.childCount;
                for (int i = 0; i < childCount; i++) {
                    ConstantState state = orig.children[i].getConstantState();
                    Drawable child = state == null ? orig.children[i]
                            : res != null ? state.newDrawable(res) : state.newDrawable();
                    // Each copied child calls back to the new owner.
                    child.setCallback(owner);
                    children[i] = child;
                }
            } else {
                // A new state starts with room for 10 children.
                children = new Drawable[10];
            }
        }

        public int getCapacity() {
            return children.length;
        }

        public int getChildCount() {
            return childCount;
        }

        public int addChild(Drawable drawable) {
            int pos = childCount;
            // A full array grows by 10: adding an 11th child to 10 slots makes 20.
            if (pos >= children.length) {
                growArray(pos, pos + 10);
            }
            drawable.mutate();
            // New children stay hidden until selectDrawable shows one.
            drawable.setVisible(false, true);
            drawable.setCallback(owner);
            children[pos] = drawable;
            childCount++;
            return pos;
        }

        public void growArray(int oldSize, int newSize) {
            Drawable[] grown = new Drawable[newSize];
            // Only the first oldSize slots are copied into the larger array.
            System.arraycopy(children, 0, grown, 0, oldSize);
            children = grown;
        }

        /** mutate 时各子图各自复制 */
        public void cloneStateSets() {
            for (int i = 0; i < childCount; i++) {
                children[i].mutate();
            }
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}
