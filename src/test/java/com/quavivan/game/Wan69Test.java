/*
 * Drives the Wan69 extension and the SDK as AIR would, against the account service that the base
 * class starts and inits with CP id 1, key CP_KEY, game 2, server 3 and channel 4. Login,
 * registration and game login run through WebActivity's bridge methods, and payment and
 * pay-history open pages for the current user. The tests check the script the page loaded last,
 * the accounts saved in DBHelper, the listener's codes, the logs and ActionScript status events.
 */
package com.quavivan.game;

import static com.sg.fenvomex.Air.call;
import static com.sg.fenvomex.Air.events;
import static com.sg.fenvomex.Air.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;

import com.adobe.fre.FREContext;
import com.quavivan.config.Config;
import com.quavivan.game.info.GameParam;
import com.quavivan.game.user.DBHelper;
import com.quavivan.game.user.PasswordItem;
import com.quavivan.game.user.Register;
import com.sg.fenvomex.Air;
import com.sg.fenvomex.gods.wan69.Wan69ANE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Wan69Test extends PlatformTestBase {

    /**
     * Lists saved accounts as name/password pairs, newest first, joined by spaces. For example,
     * alice saved with pw-a gives alice/pw-a, and alice saved without a password gives alice/.
     */
    private static String saved(WebActivity page) {
        StringBuilder text = new StringBuilder();
        DBHelper db = new DBHelper(page);
        for (PasswordItem item : db.queryAllUsers()) {
            text.append(item.GetValue()).append('/').append(item.GetID()).append(' ');
        }
        db.cleanup();
        return text.toString().trim();
    }

    @Test
    public void initKeepsTheGameParameters() {
        GameParam game = Config.GAME_PARAM;
        assertEquals(Arrays.asList(1, CP_KEY, 2, 3, 4), Arrays.asList(game.getCPID(), game.getCPKey(),
                game.getGameID(), game.getServerID(), game.getChannelID()));
        assertFalse(Config.ISFASTREGISTER || Config.IS_SCREEN_VERTICAL);
        // INIT's callback logs code:1 under the YouGameSDK tag.
        assertTrue(log("YouGameSDK").contains("code:1"));
    }

    @Test
    public void initWithAWronglyTypedArgumentStillRuns() throws Exception {
        GameParam before = Config.GAME_PARAM;
        // Passes "1" as a String where the CP id is an int. INIT still replaces GAME_PARAM, but
        // the new one has a null CP key.
        call(Air.context(new Wan69ANE(), "BASIC", host), "INIT", "1", CP_KEY, 2, 3, 4);
        assertTrue(Config.GAME_PARAM != before && Config.GAME_PARAM.getCPKey() == null);
        // Splitting on two code:1 lines gives two parts: one from the base class's INIT and one
        // from this call.
        assertEquals(2, log("YouGameSDK").split("code:1\n").length);
    }

    @Test
    public void loginOnThePageReachesTheHost() throws Exception {
        // register_Ifeng returns 1 when the service accepts the account, and it leaves that
        // account as the current user.
        assertEquals(1, new Register("alice", "pw-a").register_Ifeng());
        FREContext account = Air.context(new Wan69ANE(), "ACCOUNT", host);
        call(account, "RECEIVER");
        call(account, "LOGIN");
        // LOGIN starts the page activity with uiName naming the page. openPage builds the activity
        // from that intent, and the WebView loads the page under /html/v3/.
        assertEquals("login.html?1=58", shadowOf(host).peekNextStartedActivity().getStringExtra("uiName"));
        final WebActivity page = openPage();
        assertEquals(service.url() + "/html/v3/login.html?1=58", page());
        // The shared TOPBAR is the first child of the page's layout.
        assertSame(Config.TOPBAR, page.layout.getChildAt(0));
        // The third argument "1" saves the password as well; "0" in the next test saves the name
        // alone.
        page.login("alice", "pw-a", "1");
        // The login answer is polled for, and a success finishes the page.
        Air.await(() -> page.isFinishing());
        assertEquals(service.account("alice").userId, Config.USER_CURRENT.getUserID());
        assertEquals("alice/pw-a", saved(page));
        // Events are read after Air.idle. The one success is expected to send login_receive with
        // the new user id.
        Air.idle();
        assertEquals(Arrays.asList("login_receive " + service.account("alice").userId), events(account));
    }

    @Test
    public void aWrongPasswordIsShownOnThePage() throws Exception {
        new Register("alice", "pw-a").register_Ifeng();
        FREContext account = Air.context(new Wan69ANE(), "ACCOUNT", host);
        call(account, "RECEIVER");
        call(account, "LOGIN");
        final WebActivity page = openPage();
        page.login("alice", "wrong", "1");
        // A wrong password keeps the page open and makes it run showLoginError.
        Air.await(() -> page().equals("javascript:showLoginError()"));
        assertFalse(page.isFinishing());
        page.login("alice", "pw-a", "0");
        Air.await(() -> page.isFinishing());
        // Remember flag "0" saves alice with an empty password, shown as alice/.
        assertEquals("alice/", saved(page));
        Air.idle();
        // Only the successful login sends an event.
        assertEquals(1, events(account).size());
    }

    @Test
    public void registerOnThePage() throws Exception {
        YouGameSDK.init().login(host, listener);
        WebActivity page = openPage();
        // A blank name gets a generated one: Y, today's yyMMdd and five more digits, eleven digits
        // in all.
        page.register(" ", "pw-r");
        String prefix = "javascript:showRegSuccess('Y" + new SimpleDateFormat("yyMMdd").format(new Date());
        Air.await(() -> page().startsWith(prefix));
        assertTrue(page().matches(".*'Y\\d{11}','pw-r'\\)"));
        // prefix.length() - 7 is the position of Y, and prefix.length() + 5 takes the five digits
        // after the date, which gives Y plus eleven digits.
        String account = page().substring(prefix.length() - 7, prefix.length() + 5);
        assertEquals(account + "/pw-r", saved(page));
        page.register(account, "pw-2");
        // Registering the same generated name again makes the page run showReisterUserExists.
        Air.await(() -> page().equals("javascript:showReisterUserExists()"));
    }

    @Test
    public void gameAccountLogin() throws Exception {
        final List<String> processed = new java.util.ArrayList<String>();
        // This overload also takes a title, which is added to uiName URL-encoded, with
        // gamelogin=true.
        YouGameSDK.init().login(host, listener, new YouGameLogin() {
            @Override
            public YouGameLoginResult process(String userId, String ticket) {
                processed.add(userId + "/" + ticket);
                return null;
            }
        }, "冰雪 2");
        // URLEncoder turns the space in the title into +.
        assertEquals("login.html?1=58&gamelogin=true&title=" + URLEncoder.encode("冰雪 2", "UTF-8"),
                shadowOf(host).peekNextStartedActivity().getStringExtra("uiName"));
        final WebActivity page = openPage();
        page.loginGame("bob", "pw-b", "1");
        Air.await(() -> page.isFinishing());
        // The listener gets code 1 once. process receives the account name and the password as
        // userId and ticket. bob was never registered, yet afterwards the service has an account
        // for him.
        assertEquals(Arrays.asList(1), codes);
        assertEquals(Arrays.asList("bob/pw-b"), processed);
        assertEquals(service.account("bob").userId, Config.USER_CURRENT.getUserID());
    }

    @Test
    public void aGameLoginThatCannotReachTheServiceStaysOnThePage() throws Exception {
        final List<String> processed = new java.util.ArrayList<String>();
        YouGameSDK.init().login(host, listener, (userId, ticket) -> {
            processed.add(userId);
            return null;
        }, "冰雪");
        final WebActivity page = openPage();
        // The service stops after the page opens, so the game login fails: the page runs
        // showLoginError, stays open, and neither the listener nor process is called.
        service.stop();
        page.loginGame("bob", "pw-b", "1");
        Air.await(() -> page().equals("javascript:showLoginError()"));
        assertFalse(page.isFinishing());
        assertTrue(codes.isEmpty() && processed.isEmpty());
    }

    @Test
    public void savedAccountsFillThePage() throws Exception {
        YouGameSDK.init().login(host, listener);
        WebActivity page = openPage();
        DBHelper db = new DBHelper(page);
        db.insertOrUpdate("old", "p1", 1);
        db.insertOrUpdate("new", "p2", 1);
        db.cleanup();
        // onPageFinished is called by hand. It fills the page with the newest saved account,
        // new/p2.
        shadowOf(Config.web).getWebViewClient().onPageFinished(Config.web, page());
        assertEquals("javascript:setLoginPassWord('new','p2')", page());
        // showLoginHistory gives the spinner both accounts. Choosing index 1, the older one, loads
        // old/p1.
        page.showLoginHistory();
        Air.idle();
        assertEquals(2, page.spinner.getAdapter().getCount());
        page.spinner.setSelection(1);
        Air.idle();
        assertEquals("javascript:setLoginPassWord('old','p1')", page());
    }

    @Test
    public void payOpensThePaymentPage() throws Exception {
        new Register("alice", "pw-a").register_Ifeng();
        // PAY takes an amount, extra text and a notify url. The page url carries the game
        // parameters, the current user's id and the bill number.
        call(Air.context(new Wan69ANE(), "PAY", host), "PAY", 0, "extra 1", "http://notify.example/n");
        WebActivity page = openPage();
        assertTrue(page().startsWith(service.url() + "/wappay/index?cp_id=1&channel_id=4&game_id=2&server_id=3&user_id="
                + Config.USER_CURRENT.getUserID() + "&cp_bill_no=" + Config.PAYMENT_PARAM.getCPBillNo()));
        // An amount of 0 appears as 0.0. extra and notify_url are form-encoded, so a space becomes
        // + and : and / become %3A and %2F.
        assertTrue(page().endsWith("&money=0.0&extra=extra+1&notify_url=http%3A%2F%2Fnotify.example%2Fn"));
        // The payment page is forced to portrait, and the pay log holds code1.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        assertTrue(log("YouSDK Pay:").contains("code1"));
    }

    @Test
    public void payOrPayHistoryWithNobodyLoggedInOpensTheLoginPage() throws Exception {
        // With nobody logged in, both PAY and payHistory start the login page, and the listener
        // gets no code.
        call(Air.context(new Wan69ANE(), "PAY", host), "PAY", 0, "x", "y");
        assertEquals("login.html?1=58", shadowOf(host).getNextStartedActivity().getStringExtra("uiName"));
        YouGameSDK.init().payHistory(host, listener);
        assertEquals("login.html?1=58", shadowOf(host).getNextStartedActivity().getStringExtra("uiName"));
        assertTrue(codes.isEmpty());
    }

    @Test
    public void payHistoryOpensTheUsersPayRecord() throws Exception {
        new Register("alice", "pw-a").register_Ifeng();
        YouGameSDK.init().payHistory(host, listener);
        openPage();
        // The pay-record url carries the user name, not the id, and the listener then gets code 1.
        assertEquals(service.url() + "/member/payrecord?tp=day&h=y&un=alice", page());
        assertEquals(Arrays.asList(1), codes);
    }

    @Test
    public void theServiceRefusesAWrongSign() {
        // Only the client's key changes. The service still expects CP_KEY, so registration returns
        // 0 and carl is never created.
        Config.GAME_PARAM.setCPKey("another-key");
        assertEquals(0, new Register("carl", "pw-c").register_Ifeng());
        assertNull(service.account("carl"));
    }
}
