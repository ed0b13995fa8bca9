/*
 * Carries one provider reply: a string value, a result code and an expiry in epoch milliseconds,
 * filled in by ProviderClient.readResult. The constructor presets the expiry to 86,400,000 ms
 * ahead, so a reply without an expiry column stays cached for one day.
 */
package yesterday;

import patient.StringDecoder;

public class ProviderResult
{
    public String value;
    public int code;
    public long expiresAt;


    public ProviderResult(String value, int code)
    {
        this.value = value;
        this.code = code;
        // valid for one day unless the provider supplies an expiry
        this.expiresAt = System.currentTimeMillis() + 1000 * 60 * 60 * 24;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder(StringDecoder.decode("", ""));
        sb.append(value).append('\'');
        sb.append(StringDecoder.decode("", "")).append(code);
        sb.append(StringDecoder.decode("", "")).append(expiresAt).append('}');
        return sb.toString();
    }
}
