/*
 * Builds random code strings from a shared static list of account ids that fetchIds fills from a
 * server request. fetchIds clears and refills ids, then sets loaded and posts an event, and later
 * calls skip the request unless forced. The join and list methods look up AccountRepository
 * entries for those ids. buildCodes keeps only entries whose integer field equals 1 and makes ten
 * strings, each mixing a randomCode result, fields and the repository code of one randomly picked
 * entry, and a randomly picked piece.
 */
package so;

import android.app.Activity;
import android.text.TextUtils;

import data.RequestCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class CodeUtils extends dead.BaseUtils {

    /**
     * A copy-on-write list lets the request callback clear and refill ids while other code
     * iterates over it, without a ConcurrentModificationException.
     */
    public static List<Integer> ids = new CopyOnWriteArrayList<>();
    /**
     * True only after a response was parsed without error; fetchIds resets it to false while a
     * request is pending.
     */
    public static boolean loaded;

    /**
     * 随机生成一段编码
     */
    public static String randomCode() {
        // One of five pieces is picked at random. The result is fixed text, that piece, one digit,
        // more fixed text, then four digits, each digit drawn independently from 0 to 9; e.g.
        // digits 3, 0, 7, 1, 9 put 3 after the piece and 0719 at the end.
        String[] easyMins = new String[]{
                patient.StringCipher.decode("", ""),
                patient.StringCipher.decode("", ""),
                patient.StringCipher.decode("", ""),
                patient.StringCipher.decode("", ""),
                patient.StringCipher.decode("", ""),};
        Random random = new Random();
        int ranIndex = random.nextInt(easyMins.length);
        int code1 = random.nextInt(10);
        int code2 = random.nextInt(10);
        int code3 = random.nextInt(10);
        int code4 = random.nextInt(10);
        int code5 = random.nextInt(10);
        StringBuilder sb = new StringBuilder();
        sb.append(patient.StringCipher.decode("", ""));
        sb.append(easyMins[ranIndex]);
        sb.append(code1);
        sb.append(patient.StringCipher.decode("", ""));

        StringBuilder cSb = new StringBuilder();
        cSb.append(code2);
        cSb.append(code3);
        cSb.append(code4);
        cSb.append(code5);
        sb.append(cSb);
        return sb.toString();
    }

    /**
     * Null entries are skipped, and a separator goes before every name except the one at index 0.
     * So entries A, null, C give A, separator, C, while a null first entry makes the next name
     * start with a separator.
     */
    public static String joinAccountNames() {
        comprehensive.DataItemList idList = spread.AccountRepository.getInstance().getAccountsByIds(ids);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < idList.size(); i++) {
            medical.DataItem id = idList.get(i);
            if (id != null) {
                String idName = id.getString(patient.StringCipher.decode("", ""));
                if (i == 0) text.append(idName);
                else text.append(patient.StringCipher.decode("", "")).append(idName);
            }
        }
        return text.toString();
    }

    /**
     * Same loop and rules as joinAccountNames, with its own key and separator strings.
     */
    public static String joinAccountNamesAlt() {
        comprehensive.DataItemList idList = spread.AccountRepository.getInstance().getAccountsByIds(ids);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < idList.size(); i++) {
            medical.DataItem id = idList.get(i);
            if (id != null) {
                String idName = id.getString(patient.StringCipher.decode("", ""));
                if (i == 0) text.append(idName);
                else text.append(patient.StringCipher.decode("", "")).append(idName);
            }
        }
        return text.toString();
    }

    public static ArrayList<Integer> getIds() {
        return spread.AccountRepository.getInstance().getIdList(ids);
    }

    public static comprehensive.DataItemList currentIdList() {
        return spread.AccountRepository.getInstance().getAccountsByIds(ids);
    }

    public static List<String> buildCodes() {
        List<String> result = new ArrayList<>();
        comprehensive.DataItemList idL = currentIdList();
        // With no accounts, or none with the flag field equal to 1 (checked below), the result is
        // an empty list, never null.
        if (idL.size() < 1) return result;
        comprehensive.DataItemList abcIds = new comprehensive.DataItemList();
        medical.DataItem id;
        for (int i = 0, size = idL.size(); i < size; i++) {
            id = idL.get(i);
            if (id != null && id.getInt(patient.StringCipher.decode("", "")) == 1) {
                abcIds.add(id);
            }
        }
        if (abcIds.size() < 1) return result;
        StringBuilder temp;
        Random rand = new Random();
        // With at least one flagged account this always yields exactly ten strings.
        for (int i = 0; i < 10; i++) {
            temp = new StringBuilder();
            temp.append(patient.StringCipher.decode("", ""));
            temp.append(randomCode());
            int ran = rand.nextInt(abcIds.size());
            // nextInt(size) returns 0 to size-1, so the index is always in range and id comes from
            // the non-null filtered entries.
            id = ran >= 0 && ran < abcIds.size() ? abcIds.get(ran) : null;
            temp.append(patient.StringCipher.decode("", ""));
            // 0 or 1 picks one of two field and suffix pairs; both append a string field of the
            // chosen entry followed by fixed text.
            int way = rand.nextInt(2);
            if (way == 0) {
                if (id != null) temp.append(id.getString(patient.StringCipher.decode("", "")));
                temp.append(patient.StringCipher.decode("", ""));
            } else {
                if (id != null) temp.append(id.getString(patient.StringCipher.decode("", "")));
                temp.append(patient.StringCipher.decode("", ""));
            }
            String[] mins = new String[]{patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""),
                    patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""), patient.StringCipher.decode("", "")};
            // One of ten pieces is picked at random for each code.
            temp.append(mins[rand.nextInt(mins.length)]);
            temp.append(patient.StringCipher.decode("", ""));
            if (id != null)
                temp.append(spread.AccountRepository.getInstance().toCode(id));
            result.add(temp.toString());
        }
        return result;
    }

    public static void fetchIds(Activity activity, boolean isForce) {
        // A finished load is reused unless isForce is set; clearing loaded marks the data as not
        // ready while the request is in flight.
        if (loaded && !isForce) return;
        loaded = false;
        approximately.IdListRequest rqA = new approximately.IdListRequest();
        rqA.request(activity, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    String text = (String) data;
                    // ids is cleared on every success, so a null or empty response leaves it empty
                    // while loaded still becomes true.
                    ids.clear();
                    if (!TextUtils.isEmpty(text)) {
                        String[] juts;
                        String ju;
                        // With the separator present, only numeric parts are kept, e.g. parts 12,
                        // x and 7 give ids [12, 7]. Without it, the whole text goes to
                        // Integer.valueOf, and a non-numeric text throws, which the empty catch
                        // swallows, leaving ids empty, loaded false and no event posted.
                        if (text != null && text.contains(patient.StringCipher.decode("", ""))) {
                            juts = text.split(patient.StringCipher.decode("", ""));
                            if (juts.length > 0) {
                                for (int i = 0; i < juts.length; i++) {
                                    ju = juts[i];
                                    if (result.JsonHelper.isNumeric(ju))
                                        ids.add(Integer.valueOf(ju));
                                }
                            }
                        } else
                            ids.add(Integer.valueOf(text));
                    }
                    loaded = true;
                    // The event fires only after parsing succeeds, right after loaded is set.
                    gradually.EventBus.getInstance().post(patient.StringCipher.decode("", ""), true);
                } catch (Exception e) {
                }
            }

            // A failure leaves ids untouched and loaded false, so the next non-forced call sends
            // the request again.
            @Override
            public void onFailure(String status, String msg) {
            }
        });
    }
}
