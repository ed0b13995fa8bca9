package true_;

import android.content.Context;

import java.util.HashMap;

/**
 * The UT withdrawal's requests ({@link JetSelf}): {@link #loadDrawInfo} the balance, rate, limits, payee types and
 * saved accounts; {@link #queryDrawFee} the fee of an amount. {@link #cancel} drops the answer of a request still out
 * ({@link #FEE_QUERY}), so a late fee does not land on a screen that has moved on.
 */
public class WalletManager extends JetSelf {

    public static final int DRAW_INFO = 18;
    public static final int FEE_QUERY = 19;

    public final int[] generation = new int[32];

    public WalletManager(Context context) {
        super(context);
    }

    public void loadDrawInfo(Context context, data.ResultCallback callback) {
        request(context, patient.JetSelf.ventrodorsal("", ""), withToken(), guard(DRAW_INFO, callback), DATA);
    }

    public void queryDrawFee(Context context, String amount, data.ResultCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), amount);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, guard(FEE_QUERY, callback), DATA);
    }

    public void cancel(int requestId) {
        if (requestId >= 0 && requestId < generation.length) {
            generation[requestId]++;
        }
    }

    /** The callback, told only if the request was not cancelled since it went out. */
    public final data.ByMexican guard(final int requestId, final data.ResultCallback callback) {
        final int sent = generation[requestId];
        final data.ByMexican target = forward(callback);
        if (target == null) {
            return null;
        }
        return new data.ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                if (generation[requestId] == sent) {
                    target.ventrodorsal(result);
                }
            }

            @Override
            public void hula(String code, String message) {
                if (generation[requestId] == sent) {
                    target.hula(code, message);
                }
            }
        };
    }
}
