/*
 * Builds parameter maps for four requests and hands them to a shared RequestClient. Two requests
 * go through fetch with a result class to parse into, and two go through fetchRaw and stay
 * unparsed. adKey is static: the first constructor that finds it empty fills it from a
 * KeyProvider, and every instance then reuses it in loadDefault and loadAnnouncement.
 */
package nuclear;

import android.text.TextUtils;

import block.pair.educate.yellow.DefaultResult;

import wide.wealth.wealth.shelter.RewardResult;

public class AdLoader {

    public weapon.RequestClient loader;

    /**
     * Shared by all instances; a null or empty value makes the next constructor look it up again.
     */
    public static String adKey;

    public AdLoader(weapon.RequestClient client) {
        loader = client;
        // The provider is asked only while the key is empty, so later instances skip it; if getKey
        // returns an empty value, every new instance asks again.
        if (TextUtils.isEmpty(adKey)) {
            fishing.KeyProvider provider = new fishing.KeyProvider();
            adKey = provider.getKey();
        }
    }

    //以adKey为参数请求，按DefaultResult解析
    public void loadDefault(weapon.RequestClient.Callback callback) {
        String path = patient.StringCipher.decode("","");
        String service = patient.StringCipher.decode("","");
        String keyName = patient.StringCipher.decode("","");
        weapon.RequestClient.Params params;
        params = weapon.RequestClient.Params.create()
                .put(keyName, adKey);
        loader.fetch(service, path, params, DefaultResult.class, callback);
    }

    //flag决定第二个参数取哪个值
    public void loadWithFlag(boolean flag,String param,weapon.RequestClient.Callback callback) {
        String path = patient.StringCipher.decode("","");
        String service = patient.StringCipher.decode("","");
        // param is sent unchanged, and flag only chooses between two fixed values for the second
        // parameter.
        weapon.RequestClient.Params params = weapon.RequestClient.Params.create()
                .put(patient.StringCipher.decode("",""), param)
                .put(patient.StringCipher.decode("",""), flag ?
                        patient.StringCipher.decode("","") : patient.StringCipher.decode("",""));
        loader.fetchRaw(service, path, params, callback);
    }

    //以adKey为参数请求，返回原始结果
    public void loadAnnouncement(weapon.RequestClient.Callback callback) {
        String path = patient.StringCipher.decode("","");
        String service = patient.StringCipher.decode("","");
        weapon.RequestClient.Params params;
        params = weapon.RequestClient.Params.create()
                .put(service, adKey);
        loader.fetchRaw(service, path, params, callback);
    }

    //带类型和参数请求，按RewardResult解析
    public void loadRewarded(int verifyType,String verifyParam,weapon.RequestClient.Callback callback) {
        String service = patient.StringCipher.decode("","");
        String paramKey = patient.StringCipher.decode("","");
        String typeKey = patient.StringCipher.decode("","");
        String flagKey = patient.StringCipher.decode("","");
        String path = patient.StringCipher.decode("","");
        String flag = patient.StringCipher.decode("","");
        weapon.RequestClient.Params params = weapon.RequestClient.Params.create()
                .put(paramKey, verifyParam)
                .put(typeKey, String.valueOf(verifyType))
                .put(flagKey, flag);
        // The response is parsed into RewardResult before it reaches the callback.
        loader.fetch(service, path, params, RewardResult.class, callback);
    }

}
