/*
 * In onBuild, puts the type and start fields as decimal strings into the request parameter map
 * under two keys obtained from StringCipher.
 */
package block.seven.majority.current;

import java.util.HashMap;

import patient.StringCipher;

import propose.effort.influence.human.BaseParams;

public class TypeStartParams extends BaseParams {
    public int type;
    public int start;
    @Override
    public void onBuild(HashMap<String, String> params) {
        params.put(StringCipher.decode("", ""), String.valueOf(type));
        params.put(StringCipher.decode("", ""), String.valueOf(start));
    }
}
