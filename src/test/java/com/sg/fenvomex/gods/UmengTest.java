/*
 * Runs the Umeng extension's ANALYTICS, FEEDBACK and SOCIAL contexts on a fresh host activity and
 * checks their effects through the SDK's log lines, started activities, dialogs and toasts.
 */
package com.sg.fenvomex.gods;

import static com.sg.fenvomex.Air.call;
import static com.sg.fenvomex.Air.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.sg.fenvomex.Air;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.ConversationActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UmengTest {
    private Activity host;

    @Before
    public void setUp() {
        host = Air.activity();
    }

    @Test
    public void analyticsForwardsResumeAndPauseToTheRealSdk() throws Exception {
        // Debug mode turns on the SDK log lines the awaits below look for.
        MobclickAgent.setDebugMode(true);
        FREContext context = Air.context(new UmengANE(), "ANALYTICS", host);
        // After 2 and 1 the SDK must have warned of a pause before any resume without yet touching
        // the app key; only after 0 must it report failing to read UMENG_APPKEY.
        call(context, "ANALYTICS", 2);
        call(context, "ANALYTICS", 1);
        // The log line appears later, so Air.await polls for up to ten seconds while running the
        // main looper.
        Air.await(() -> log("MobclickAgent").contains("onPause called before onResume"));
        assertFalse(log("u.aly.bj").contains("UMENG_APPKEY"));
        call(context, "ANALYTICS", 0);
        Air.await(() -> log("u.aly.bj").contains("Could not read UMENG_APPKEY"));
    }

    @Test
    public void feedbackOpensTheFeedbackScreen() throws Exception {
        call(Air.context(new UmengANE(), "FEEDBACK", host), "FEEDBACK");
        assertEquals(ConversationActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginSignsInTheChosenPlatform() throws Exception {
        call(Air.context(new UmengANE(), "SOCIAL", host), "LOGIN");
        // Item 1 of the chooser must be Tencent: the login must report success and leave Tencent
        // in the map com.umeng.socialize.a.d.a gives for the host.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(log("SocializeListeners").contains("loginSuccessed tencent true"));
        assertTrue(com.umeng.socialize.a.d.a(host).containsKey(SHARE_MEDIA.TENCENT));
    }

    @Test
    public void feedShowsTheListenersToastsOncePerShare() throws Exception {
        FREContext context = Air.context(new UmengANE(), "SOCIAL", host);
        call(context, "FEED");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // One share must show exactly two toasts, onStart then onComplete; four after the second
        // share means the listener is not added twice.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("ActionBarExample callback on onStart"));
        assertEquals("ActionBarExample callback on onComplete", ShadowToast.getTextOfLatestToast());
        call(context, "FEED");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(4, ShadowToast.shownToastCount());
    }
}
