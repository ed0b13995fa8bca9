/*
 * Wraps the app's default SharedPreferences behind one shared instance, with typed getters and
 * setters, account-scoped keys and login state. getInstance attaches the preferences from
 * SdkApplication. login and logout update both the in-memory fields and the stored LOGIN_STATUS
 * flag, and the status checks read stored booleans with false as the default. The account field
 * set at login also prefixes the keys used by putAccountString and getAccountString.
 */
package pale;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MapActivist {
	public static final String LOGIN_NAME = "LOGIN_NAME";
	public static final String LOGIN_PASS = "LOGIN_PASS";
	public static final String LOGIN_STATUS = "LOGIN_STATUS";
	/**
	 * 登录状态
	 */
	public boolean loggedIn = false;

	public static MapActivist instance = null;
	public String account = "";
	public String password = "";

	public SharedPreferences prefs;

	/**
	 * Besides creating the instance, this attaches prefs when it is still null. The put methods
	 * use prefs without a null check, so they depend on an instance obtained here.
	 */
	public synchronized static MapActivist getInstance() {
		if (instance == null) {
			instance = new MapActivist();
		}
		if (instance.prefs == null) {
			instance.prefs = PreferenceManager.getDefaultSharedPreferences(advantage.SdkApplication.getInstance());
		}
		return instance;
	}

	public void putAccountString(String key, String data) {
		SharedPreferences.Editor edit = prefs.edit();
		// Keys are scoped by the current account: account "u1" with key "token" stores under
		// "u1token". When account is empty, the key is used as is.
		key = account + key;
		edit.putString(key, data);
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// get right afterwards already sees the new value.
		edit.apply();
	}

	public void putString(String key, String data) {
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString(key, data);
		edit.apply();
	}

	public void putInt(String key, int data) {
		SharedPreferences.Editor edit = prefs.edit();
		edit.putInt(key, data);
		edit.apply();
	}

	public void putBoolean(String key, boolean data) {
		SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean(key, data);
		edit.apply();
	}

	public String getString(String key) {
		if (prefs != null)
			return prefs.getString(key, "");
		else
			return "";
	}

	public int getInt(String key, int defDate) {
		if (prefs != null)
			return prefs.getInt(key, defDate);
		else
			return 0;
	}

	public boolean getBoolean(String key) {
		if (prefs != null)
			return prefs.getBoolean(key, false);
		else
			return false;
	}

	/**
	 * def is the result both when prefs is missing and when the key was never set.
	 */
	public boolean getBoolean(String key, boolean def) {
		if (prefs != null)
			return prefs.getBoolean(key, def);
		else
			return def;
	}

	public String getString(String key, String deafult) {
		if (prefs != null)
			return prefs.getString(key, deafult);
		else
			return "";
	}

	/**
	 * Reads with the same account prefix that putAccountString writes, so a value is found only
	 * while the same account is set.
	 */
	public String getAccountString(String key) {
		if (prefs != null) {
			key = account + key;
			return prefs.getString(key, "");
		} else {
			return "";
		}
	}

	public void login(String account, String password, boolean saveSnail, String liState) {
		// The in-memory fields are set first, and then the account name and a true LOGIN_STATUS
		// are stored; the password stays in memory only.
		this.loggedIn = true;
		this.account = account;
		this.password = password;
		
		putString(LOGIN_NAME, account);
		putString(LOGIN_PASS, ""); // no password is kept in the preferences, remembered or not
		putBoolean(LOGIN_STATUS, true);
		// Only "1" sets the stored userHasBlack flag; any other liState leaves an earlier true in
		// place.
		if (liState.equals("1")) {
			putBoolean("userHasBlack", true);
		}
	}

	/**
	 * Clears the in-memory account and password and stores LOGIN_STATUS as false, so isVerified
	 * returns false afterwards; userHasBlack is not reset.
	 */
	public void logout() {
		this.loggedIn = false;
		this.account = "";
		this.password = "";
		putString("LOGIN_ACCOUNT", "");
		putBoolean(LOGIN_STATUS, false);
	}

	public boolean isUserAllowVPN() {
		// Reads a stored flag, with false as the default when it was never written.
		return getBoolean("userAllowVPN");
	}

	public boolean isUserHasBlack() {
		return getBoolean("userHasBlack");
	}


	/** A phone that has logged in before has passed the login check. */
	public boolean isVerified() {
		return getBoolean(LOGIN_STATUS);
	}

	public boolean isUserAlreadyInBside() {
		return getBoolean("userAlreadyInBside");
	}

	// The callers' names for getInstance and the getters and setters above.
	public static MapActivist shammy() {
		return getInstance();
	}

	public String helix(String key) {
		return getString(key);
	}

	public String imprudent(String key) {
		return getString(key);
	}

	public String lanital(String key, String def) {
		return getString(key, def);
	}

	public int hulda(String key, int def) {
		return getInt(key, def);
	}

	public boolean hula(String key) {
		return getBoolean(key);
	}

	public void elaboration(String key, String data) {
		putString(key, data);
	}

	public void biedermeier(String key, String data) {
		putString(key, data);
	}
}
