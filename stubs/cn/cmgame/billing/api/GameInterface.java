// Stand-in for the China Mobile game billing SDK (cn.cmgame.billing.api.GameInterface): a billing
// and sign-in service that is not rebuilt here. It answers "not logged in" and unpaid unless a test
// sets another result.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

public class GameInterface {
    public static final int LOGIN_FAILED = 11;
    public static final int BILLING_SUCCESS = 1;
    public static final int BILLING_FAILED = 2;
    public static final String ACTION_MORE_GAMES = "cn.cmgame.billing.MORE_GAMES";

    private static Activity appActivity;
    private static Activity loginActivity;
    private static int loginResult = LOGIN_FAILED;
    private static int billingResult = BILLING_FAILED;
    private static boolean musicEnabled = true;
    private static Object[] lastBilling;

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    public interface ILoginCallback {
        void onResult(int resultCode, String resultStr, Object arg2);
    }

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object arg2);
    }

    public static void initializeApp(Activity activity) {
        appActivity = activity;
    }

    /** The activity the SDK was initialized with. */
    public static Activity getAppActivity() {
        return appActivity;
    }

    /** The activity the login listener was registered with. */
    public static Activity getLoginActivity() {
        return loginActivity;
    }

    public static void setLoginListener(Activity activity, ILoginCallback callback) {
        loginActivity = activity;
        callback.onResult(loginResult, null, null);
    }

    public static void exit(Activity activity, final GameExitCallback callback) {
        new AlertDialog.Builder(activity).setMessage("确认退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirmExit();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancelExit();
                    }
                }).show();
    }

    public static void viewMoreGames(Activity activity) {
        activity.startActivity(new Intent(ACTION_MORE_GAMES));
    }

    public static void doBilling(Activity activity, boolean isTrial, boolean isRepeat,
            String billingIndex, String cpParam, IPayCallback callback) {
        lastBilling = new Object[] { activity, isTrial, isRepeat, billingIndex, cpParam };
        callback.onResult(billingResult, billingIndex, null);
    }

    /** The last doBilling call: {activity, isTrial, isRepeat, billingIndex, cpParam}, or null. */
    public static Object[] getLastBilling() {
        return lastBilling;
    }

    public static boolean isMusicEnabled() {
        return musicEnabled;
    }

    /** For tests only: the answers to give, and no billing call recorded yet. */
    public static void setResults(int login, int billing, boolean music) {
        lastBilling = null;
        loginResult = login;
        billingResult = billing;
        musicEnabled = music;
    }
}
