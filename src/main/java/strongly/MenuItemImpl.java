/*
 * A standalone menu item implementing negative.PrimaryPan, holding title, icon, shortcuts, intent
 * and click listener with no owning menu. Checkable, checked, hidden and enabled states share one
 * int bit field, and a new item starts enabled. Setters return this for chaining; every icon and
 * tint setter calls updateIconTint, so a tint set before or after the icon still applies. Action
 * views, action providers and expand listeners are not supported: most of those setters throw
 * UnsupportedOperationException, while getActionProvider throws and the other getters return null
 * or false.
 */
package strongly;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class MenuItemImpl implements negative.PrimaryPan {
    /**
     * Bits in flags: 1 checkable, 2 checked, 8 hidden, 16 enabled.
     */
    private static final int CHECKED = 2;
    private static final int ENABLED = 16;
    public char alphabeticShortcut;
    /**
     * Shortcut modifiers default to Ctrl until a setter supplies others.
     */
    public int alphabeticModifiers = KeyEvent.META_CTRL_ON;
    public CharSequence contentDescription;
    public Context context;
    /**
     * Starting at ENABLED makes a new item enabled, visible, unchecked and not checkable.
     */
    public int flags = ENABLED;
    public final int groupId;
    public boolean hasIconTint = false;
    public boolean hasIconTintMode = false;
    public Drawable icon;
    public ColorStateList iconTintList = null;
    public PorterDuff.Mode iconTintMode = null;
    public Intent intent;
    public final int itemId;
    public MenuItem.OnMenuItemClickListener onMenuItemClickListener;
    public final int order;
    public char numericShortcut;
    public int numericModifiers = KeyEvent.META_CTRL_ON;
    public CharSequence title;
    public CharSequence titleCondensed;
    public CharSequence tooltipText;

    public MenuItemImpl(Context context, int group, int id, int categoryOrder, int ordering, CharSequence title) {
        this.context = context;
        this.itemId = id;
        this.groupId = group;
        this.order = ordering;
        this.title = title;
    }

    public char getAlphabeticShortcut() {
        return this.alphabeticShortcut;
    }

    public int getAlphabeticModifiers() {
        return this.alphabeticModifiers;
    }

    public int getGroupId() {
        return this.groupId;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public ColorStateList getIconTintList() {
        return this.iconTintList;
    }

    public PorterDuff.Mode getIconTintMode() {
        return this.iconTintMode;
    }

    public Intent getIntent() {
        return this.intent;
    }

    public int getItemId() {
        return this.itemId;
    }

    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    public char getNumericShortcut() {
        return this.numericShortcut;
    }

    public int getNumericModifiers() {
        return this.numericModifiers;
    }

    public int getOrder() {
        return this.order;
    }

    public CharSequence getTitle() {
        return this.title;
    }

    public CharSequence getTitleCondensed() {
        // Falls back to the full title when no condensed title is set.
        return this.titleCondensed != null ? this.titleCondensed : this.title;
    }

    public CharSequence getContentDescription() {
        return this.contentDescription;
    }

    public CharSequence getTooltipText() {
        return this.tooltipText;
    }

    public boolean isCheckable() {
        return (this.flags & 1) != 0;
    }

    public boolean isChecked() {
        return (this.flags & 2) != 0;
    }

    public boolean isVisible() {
        // Bit 8 marks the item hidden, so the default of 0 means visible.
        return (this.flags & 8) == 0;
    }

    public boolean isEnabled() {
        return (this.flags & 16) != 0;
    }

    public boolean hasSubMenu() {
        return false;
    }

    public SubMenu getSubMenu() {
        return null;
    }

    public boolean isActionViewExpanded() {
        return false;
    }

    /**
     * Does nothing, so setShowAsActionFlags only returns this.
     */
    public void setShowAsAction(int actionEnum) {
    }

    public negative.PrimaryPan setShowAsActionFlags(int actionEnum) {
        setShowAsAction(actionEnum);
        return this;
    }

    public MenuItem setAlphabeticShortcut(char alphaChar) {
        // Alphabetic shortcuts are stored in lowercase, so 'S' becomes 's'; numeric ones are kept
        // as given.
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    public MenuItem setNumericShortcut(char numericChar) {
        this.numericShortcut = numericChar;
        return this;
    }

    public MenuItem setShortcut(char numericChar, char alphaChar) {
        this.numericShortcut = numericChar;
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    public MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        this.numericShortcut = numericChar;
        // normalizeMetaState adds the generic modifier bits, so META_SHIFT_LEFT_ON also gains
        // META_SHIFT_ON.
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    public MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    public MenuItem setNumericShortcut(char numericChar, int numericModifiers) {
        this.numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        return this;
    }

    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public MenuItem setTitle(int resId) {
        // Reads the string through the context's resources, which throws if the id does not exist.
        this.title = this.context.getResources().getString(resId);
        return this;
    }

    public MenuItem setTitleCondensed(CharSequence title) {
        this.titleCondensed = title;
        return this;
    }

    public MenuItem setIcon(Drawable iconDrawable) {
        this.icon = iconDrawable;
        updateIconTint();
        return this;
    }

    public MenuItem setIcon(int iconResId) {
        this.icon = pile.PrimaryPan.hulda(this.context, iconResId);
        updateIconTint();
        return this;
    }

    public final void updateIconTint() {
        // Nothing changes unless an icon exists and a tint list or tint mode has been set.
        if (this.icon != null && (this.hasIconTint || this.hasIconTintMode)) {
            this.icon = claim.JetSelf.carpus(this.icon);
            // mutate gives the icon its own state, so the tint does not reach other drawables
            // loaded from the same resource.
            this.icon = this.icon.mutate();
            // The has flags stay true once set, so even a null tint list is applied again to each
            // later icon.
            if (this.hasIconTint) {
                claim.JetSelf.biedermeier(this.icon, this.iconTintList);
            }
            if (this.hasIconTintMode) {
                claim.JetSelf.elaboration(this.icon, this.iconTintMode);
            }
        }
    }

    public MenuItem setIconTintList(ColorStateList tintList) {
        this.iconTintList = tintList;
        this.hasIconTint = true;
        updateIconTint();
        return this;
    }

    public MenuItem setIconTintMode(PorterDuff.Mode tintMode) {
        this.iconTintMode = tintMode;
        this.hasIconTintMode = true;
        updateIconTint();
        return this;
    }

    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
        return this;
    }

    public MenuItem setChecked(boolean checked) {
        // Clears bit 2, then sets it if checked: flags 17 becomes (17 & ~2) | 2 = 19, and false
        // gives 17.
        this.flags = (this.flags & ~CHECKED) | (checked ? CHECKED : 0);
        return this;
    }

    public MenuItem setVisible(boolean visible) {
        // Inverted logic: making the item visible clears the hidden bit 8, and hiding it sets the
        // bit.
        this.flags = (this.flags & ~8) | (visible ? 0 : 8);
        return this;
    }

    public MenuItem setEnabled(boolean enabled) {
        this.flags = (this.flags & ~16) | (enabled ? 16 : 0);
        return this;
    }

    public MenuItem setCheckable(boolean checkable) {
        this.flags = (this.flags & ~1) | (checkable ? 1 : 0);
        return this;
    }

    public negative.PrimaryPan setTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    public negative.PrimaryPan setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    public negative.PrimaryPan setActionView(int resId) {
        throw new UnsupportedOperationException();
    }

    public negative.PrimaryPan setActionView(View view) {
        throw new UnsupportedOperationException();
    }

    public View getActionView() {
        return null;
    }

    public MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    public ActionProvider getActionProvider() {
        // Throws, while getActionView returns null.
        throw new UnsupportedOperationException();
    }

    public boolean expandActionView() {
        return false;
    }

    public boolean collapseActionView() {
        return false;
    }

    /**
     * Throws, and hula returns null.
     */
    public negative.PrimaryPan ventrodorsal(democracy.PrimaryPan listener) {
        throw new UnsupportedOperationException();
    }

    public democracy.PrimaryPan hula() {
        return null;
    }

    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        throw new UnsupportedOperationException();
    }
}
