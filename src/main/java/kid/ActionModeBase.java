/*
 * Abstract action mode: subclasses provide the title, subtitle, custom view, menu and lifecycle,
 * while the base only stores a tag and the title-optional flag.
 */
package kid;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

abstract public class ActionModeBase
{

	/**
	 * A value for callers to hold; the base never reads it.
	 */
	public Object tag;
	public boolean titleOptional;

	public abstract void setTitle(CharSequence title);
	public abstract void setSubtitle(CharSequence subtitle);
	public abstract void setTitleRes(int rid);
	
	public abstract void setSubtitleRes(int rid);
	
	public void setTitleOptional(boolean optional) 
	{
		titleOptional = optional;
	}
	
	public boolean isTitleOptional() 
	{
		return titleOptional;
	}

	public abstract CharSequence getTitle();
	
	public abstract CharSequence getSubtitle();
	
	
	public abstract boolean isTitleVisible();
	
	public abstract void setCustomView(View view);

	public abstract void invalidate();
	
	public abstract void finish();
	
	public abstract Menu getMenu();
	
	public abstract MenuInflater getMenuInflater();

	public Object getTag() { return this.tag; }
	
	public void setTag(Object tag) { this.tag = tag; }

	public abstract View getCustomView();
	
	/**
	 * Callbacks for the mode's life: create and prepare receive the mode and its menu, item clicks
	 * receive the chosen item, and destroy signals the end.
	 */
	public interface Callback
	{
        boolean onCreateActionMode(ActionModeBase actionMode, Menu menu);
        boolean onPrepareActionMode(ActionModeBase actionMode, Menu menu);

        boolean onActionItemClicked(ActionModeBase actionMode, MenuItem findItem);
        
		void onDestroyActionMode(ActionModeBase actionMode);
	}
	
}
