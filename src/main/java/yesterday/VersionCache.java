/*
 * Remembers the last seen provider package version and a three-state availability flag for
 * ProviderClient.checkInstalled. A null flag means never checked: getFlag reports false in that
 * case, and hasFlag tells it apart from a stored false. matchesVersion rejects empty input, so a
 * missing version never reuses the flag.
 */
package yesterday;

import android.text.TextUtils;

public class VersionCache
{

    public String version;

    public Boolean flag;

    public boolean hasFlag()
    {
        return this.flag != null;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }


    public boolean getFlag()
    {
        if (this.flag != null)
        {
            return this.flag.booleanValue();
        }
        return false;
    }


    public boolean matchesVersion(String version)
    {
        if (TextUtils.isEmpty(version))
        {
            return false;
        }
        return TextUtils.equals(this.version, version);
    }

    public void setFlag(boolean flag)
    {
        this.flag = flag;
    }
}
