/*
 * Drives each Gamebase function through a GAMEBASE context and checks what reaches GameInterface,
 * the log, the started activities and the status events. GameInterface keeps its answers and its
 * last billing in static fields, so setUp resets them to a failed login, failed billing and music
 * on before each test, and also builds a fresh host activity and context.
 */
package com.sg.fenvomex.ane.gamebase;

import static com.sg.fenvomex.Air.call;
import static com.sg.fenvomex.Air.events;
import static com.sg.fenvomex.Air.log;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.cmgame.billing.api.GameInterface;

import com.adobe.fre.FREContext;
import com.sg.fenvomex.Air;
import com.sg.fenvomex.ane.gamebase.funs.ExitFunction;
import com.sg.fenvomex.ane.gamebase.funs.LoginFunction;
import com.sg.fenvomex.ane.gamebase.funs.PayFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GamebaseTest {
    private Activity host;
    private FREContext context;

    @Before
    public void setUp() {
        GameInterface.setResults(GameInterface.LOGIN_FAILED, GameInterface.BILLING_FAILED, true);
        host = Air.activity();
        context = Air.context(new GamebaseANE(), "GAMEBASE", host);
    }

    @Test
    public void cmgameApplicationLoadsTheBillingLibrary() {
        // Robolectric creates the application class the manifest names, so this fails if that
        // class is not CmgameApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
    }

    @Test
    public void initGivesTheBillingSdkTheHostActivity() throws Exception {
        call(context, "INIT");
        assertSame(host, GameInterface.getAppActivity());
    }

    @Test
    public void loginLogsTheBillingSdkResult() throws Exception {
        // Codes pair with expected last log lines by index: 1 and 2 give success, 11 and 22 fail,
        // and 5 the unkown line; the log is cleared each round so endsWith sees only this call's
        // output.
        int[] codes = { 1, 2, 11, 22, 5 };
        String[] logs = { "Login success", "Login success", "Login fail", "Login fail", "Login unkown" };
        for (int n = 0; n < codes.length; n++) {
            ShadowLog.clear();
            GameInterface.setResults(codes[n], GameInterface.BILLING_FAILED, true);
            call(context, "LOGIN");
            assertTrue(log(LoginFunction.TAG).endsWith(logs[n] + "\n"));
        }
        assertSame(host, GameInterface.getLoginActivity());
    }

    @Test
    public void exitDispatchesTheChoice() throws Exception {
        // The first dialog is confirmed and the second cancelled; the events must follow in that
        // order, confirm as level 1 and cancel as level 0.
        call(context, "EXIT");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        call(context, "EXIT");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs whatever the last click posted to the main looper before the events are read.
        Air.idle();
        assertEquals(java.util.Arrays.asList(ExitFunction.TAG + " 1", ExitFunction.TAG + " 0"), events(context));
    }

    @Test
    public void moreGamesOpensFromTheHostActivity() throws Exception {
        call(context, "MOREGAMES");
        assertEquals(GameInterface.ACTION_MORE_GAMES, shadowOf(host).getNextStartedActivity().getAction());
    }

    @Test
    public void payBillsWithTheGivenValuesAndLogsTheUnpaidResult() throws Exception {
        // The two flags and two strings must reach doBilling unchanged, with the host activity in
        // front of them.
        call(context, "PAY", false, true, "P001", "mm-7");
        assertArrayEquals(new Object[] { host, false, true, "P001", "mm-7" }, GameInterface.getLastBilling());
        assertTrue(log(PayFunction.TAG).contains("Billing result of items[P001] is: " + GameInterface.BILLING_FAILED));
    }

    @Test
    public void payWithAWronglyTypedFlagDoesNotBill() throws Exception {
        // "yes" makes getAsBool throw FRETypeMismatchException, and PAY must then stop before it
        // bills.
        call(context, "PAY", "yes", true, "P001", "mm-7");
        assertNull(GameInterface.getLastBilling());
    }

    @Test
    public void musicEnableReturnsTheSetting() throws Exception {
        assertTrue(call(context, "MUSICENABLE").getAsBool());
        GameInterface.setResults(GameInterface.LOGIN_FAILED, GameInterface.BILLING_FAILED, false);
        assertEquals(false, call(context, "MUSICENABLE").getAsBool());
    }

    @Test
    public void disposeDispatchesItsTag() {
        // The event's code is dispose and its level the context's TAG, the reverse of the function
        // events above.
        context.dispose();
        assertEquals(java.util.Arrays.asList("dispose " + GamebaseContext.TAG), events(context));
    }
}
