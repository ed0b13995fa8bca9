/*
 * Holds one cached string value under a key, along with an expiry time in epoch milliseconds and a
 * type code. It counts as valid only while the expiry is later than the current clock, and expire
 * makes it invalid at once by setting the expiry to zero.
 */
package yesterday;

public class CacheEntry
{
    public String key;
    public String value;
    public long expiresAt;
    public int type;

    public CacheEntry(String key)
    {
        this.key = key;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public void setExpiresAt(long expiresAt)
    {
        this.expiresAt = expiresAt;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public boolean isValid()
    {
        return expiresAt > System.currentTimeMillis();
    }

    public void expire()
    {
        this.expiresAt = 0l;
    }
}
