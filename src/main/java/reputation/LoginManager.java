/*
 * Requests a login status through a Client when the configured login type is 1, and stores the
 * result in static fields shared by every caller in the process. The constructor creates the
 * client with a callback that forwards results to the inherited callback and calls login again on
 * failure. login sends one request at a time, using the requesting flag as a guard. A response for
 * the current user is parsed into three status codes, a role, matching 0/1 flags and a message; a
 * session value is saved, the callback is notified and loggedIn is set. Any exception during
 * parsing is reported as hula(0, "").
 */
package reputation;

import android.app.Activity;

import com.google.gson.Gson;

import about.Callback;
import dead.BasePresenter;
import data.ResponseCallback;
import data.UserConfig;
import gradually.Session;
import patient.Text;
import propose.born.lawyer.movie.LoginResponse;
import suggest.Logger;
import true_.Client;

public class LoginManager extends BasePresenter {
    public Client client;
    public String account = "";

    public Gson gson = new Gson();
    public boolean requesting = false;

    /**
     * Static, so the last parsed response is visible to all instances and stays until the next
     * successful parse overwrites it.
     */
    public static int statusA;
    public static int statusB;
    public static int statusC;
    public static int role;

    /**
     * Each flag is 1 when its matching code equals 2 and 0 otherwise.
     */
    public static int flagA = 0;
    public static int flagB = 0;
    public static int flagC = 0;
    public static int flagRole = 0;

    public static String message = "";
    public static boolean loggedIn;

    /**
     * With any other login type, client, activity and account are left unset; login checks the
     * same condition before it uses client.
     */
    public LoginManager(Activity activity, final String account) {
        if (UserConfig.getInstance().getLoginType() == 1) {
            this.activity = activity;
            this.account = account;
            client = new Client(this.activity);
            client.setCallback(new Callback() {
                @Override
                public void onResult(int cmd, String json) {
                    Logger.get().log(Text.value("", "") + account + Text.value("", "")
                            + UserConfig.getInstance().userId + Text.value("", "") + json, false, true);
                    if (callback != null) {
                        callback.hula(cmd, json);
                    }
                }

                @Override
                public void onFailure(int reason) {
                    // A failure triggers a new login attempt, and the requesting flag blocks it
                    // while an earlier request is still in flight.
                    login();
                }
            });
        }
    }


    /**
     * Counts how many of the three statuses and the role parsed to 2, giving 0 to 4; for example
     * statusA = 2, role = 2 and the rest 0 gives 2.
     */
    public static int flagCount() {
        return flagA + flagC + flagB + flagRole;
    }

    /**
     * Checks four constants in order and maps them to 2, 0, 1 and 3; any other string gives -1.
     */
    public static int parseStatus(String status) {
        if (Text.value("", "").equals(status)) {
            return 2;
        } else if (Text.value("", "").equals(status)) {
            return 0;
        } else if (Text.value("", "").equals(status)) {
            return 1;
        } else if (Text.value("", "").equals(status)) {
            return 3;
        } else {
            return -1;
        }
    }

    /**
     * Maps three constants to 2, 0 and 1 in order of the checks; anything else gives -1.
     */
    public static int parseRole(String status) {
        if (Text.value("", "").equals(status)) {
            return 2;
        } else if (Text.value("", "").equals(status)) {
            return 0;
        } else if (Text.value("", "").equals(status)) {
            return 1;
        } else {
            return -1;
        }
    }

    public void login() {
        Logger.get().log(Text.value("", "") + UserConfig.getInstance().getLoginType() + Text.value("", "")
                + UserConfig.getInstance().userId, false, true);
        if (UserConfig.getInstance().getLoginType() != 1) {
            return;
        }
        if (requesting == true) {
            return;
        }
        requesting = true;
        client.request(new ResponseCallback() {
            @Override
            public void onResponse(Object data) {
                try {
                    Logger.get().log(Text.value("", "") + account + Text.value("", "")
                            + UserConfig.getInstance().userId + Text.value("", "") + data.toString(), false, true);
                    // Drops a response when the configured user changed after the request was
                    // sent; requesting is still cleared below.
                    if (account.equals(UserConfig.getInstance().userId)) {
                        LoginResponse response = gson.fromJson(data.toString(), LoginResponse.class);
                        statusA = parseStatus(response.getData().getStatusA());
                        statusB = parseStatus(response.getData().getStatusB());
                        statusC = parseStatus(response.getData().getStatusC());
                        role = parseRole(response.getData().getRole());
                        message = response.getData().getMessage();
                        // Example: statusA parsed to 2 and statusB to 0 give flagA = 1 and flagB =
                        // 0.
                        flagA = statusA == 2 ? 1 : 0;
                        flagB = statusB == 2 ? 1 : 0;
                        flagC = statusC == 2 ? 1 : 0;
                        flagRole = role == 2 ? 1 : 0;
                        Session.get().save(Text.value("", ""), 2);
                        if (callback != null){
                            callback.hulda(data.toString());
                        }
                        loggedIn = true;
                    }
                }catch (Exception e) {
                    // Reached on any parse failure, such as malformed JSON or getData() returning
                    // null.
                    if (callback != null) {
                        callback.hula(0, "");
                    }
                    Logger.get().log(Text.value("", "") + account
                            + Text.value("", "") + UserConfig.getInstance().userId
                            + Text.value("", "") + e.getMessage(), false, true);
                }
                // Runs on both the success path and the exception path, so the next login call can
                // send a new request.
                requesting = false;
            }

            @Override
            public void onComplete(String id, String msg) {
                Logger.get().log(Text.value("", "") + account
                        + Text.value("", "") + UserConfig.getInstance().userId
                        + Text.value("", "") + msg, false, true);
                // The completion path also reports to the callback, with cmd 0 and the message it
                // received.
                requesting = false;
                if (callback != null) {
                    callback.hula(0, msg);
                }
            }

        });
    }
}
