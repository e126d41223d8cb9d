/*
 * Exercises the UUID, SMS and UTIL contexts of UtilANE on a fresh host activity. setUp also
 * registers an isms binder, since SmsManager.divideMessage asks for that service and Robolectric
 * has none; sent texts are then read back from Robolectric's shadow SmsManager.
 */
package com.sg.fenvomex.gods.util;

import static com.sg.fenvomex.Air.call;
import static com.sg.fenvomex.Air.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.telephony.SmsManager;

import com.adobe.fre.FREContext;
import com.sg.fenvomex.Air;
import com.sg.fenvomex.gods.util.funs.AlertDialogFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private Activity host;

    @Before
    public void setUp() {
        host = Air.activity();
        Air.smsService();
    }

    @Test
    public void createTrueGivesThePermanentDeviceUuid() throws Exception {
        String uuid = call(Air.context(new UtilANE(), "UUID", host), "CREATE", true).getAsString();
        // Parsing and printing the value again must give it back unchanged, so it is a canonical
        // UUID string; a second context must return the same value.
        assertEquals(uuid, UUID.fromString(uuid).toString());
        assertEquals(uuid, call(Air.context(new UtilANE(), "UUID", host), "CREATE", true).getAsString());
    }

    @Test
    public void createFalseGivesANewRandomUuid() throws Exception {
        FREContext context = Air.context(new UtilANE(), "UUID", host);
        String permanent = call(context, "CREATE", true).getAsString();
        String random = call(context, "CREATE", false).getAsString();
        // false must give a value other than the permanent one and other than the previous random
        // one.
        assertNotEquals(permanent, random);
        assertNotEquals(random, call(context, "CREATE", false).getAsString());
    }

    @Test
    public void createWithANonBooleanGivesNull() throws Exception {
        // CREATE with a String instead of a Boolean must return null rather than throw.
        assertNull(call(Air.context(new UtilANE(), "UUID", host), "CREATE", "yes"));
    }

    @Test
    public void sendTextsTheNumber() throws Exception {
        // Two Chinese characters fit in one part, so the parts list holds the body as is, and a
        // sent PendingIntent must come with it.
        call(Air.context(new UtilANE(), "SMS", host), "SEND", "10086", "你好");
        ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("10086", sms.getDestinationAddress());
        assertEquals(Arrays.asList("你好"), sms.getParts());
        assertNotNull(sms.getSentIntents().get(0));
    }

    @Test
    public void aLongBodyIsSentInParts() throws Exception {
        // 100 copies of two characters make 200 Chinese characters, more than the 70 one UCS-2
        // message holds, so the body must go in several parts that join back to it exactly.
        String body = String.join("", Collections.nCopies(100, "你好"));
        call(Air.context(new UtilANE(), "SMS", host), "SEND", "10086", body);
        List<String> parts = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getParts();
        assertTrue(parts.size() > 1);
        assertEquals(body, String.join("", parts));
    }

    @Test
    public void alertDialogDispatchesTheChoice() throws Exception {
        FREContext context = Air.context(new UtilANE(), "UTIL", host);
        call(context, "ALERTDIALOG", "确认购买？");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认购买？", shadowOf(dialog).getMessage());
        // Not cancellable, so the back key cannot close it without a choice.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        call(context, "ALERTDIALOG", "再来一次？");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Air.idle();
        // Positive must give level 1 and negative level 0, in click order; Air.idle first runs
        // what the second click posted.
        assertEquals(Arrays.asList(AlertDialogFunction.TAG + " 1", AlertDialogFunction.TAG + " 0"), events(context));
    }

    @Test
    public void alertDialogWithANonStringShowsAnEmptyMessage() throws Exception {
        // An int message fails getAsString; the dialog must still show, with an empty message.
        call(Air.context(new UtilANE(), "UTIL", host), "ALERTDIALOG", 7);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("", shadowOf(dialog).getMessage().toString());
    }
}
