/*
 * Checks WebActivity's bridge methods for the login, binding, password, feedback and navigation
 * pages. Each test calls one on the page, waits for its answer, then checks the script the WebView
 * loaded last, the latest toast and the account service's records. Accounts are registered on the
 * page, and a mobile is bound with the code the service issued for it.
 */
package com.quavivan.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.quavivan.config.Config;
import com.quavivan.game.user.Register;
import com.sg.fenvomex.Air;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends PlatformTestBase {
    private static final String MOBILE = "13800000001";

    /** Waits until the page has handled the answer of its last bridge call. */
    private static void awaitAnswer() throws Exception {
        // Only for calls that show a dialog. Calls answered without one are waited for with
        // Air.idle instead.
        Air.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The login page, after the account registered on it. */
    private WebActivity registered(String account) throws Exception {
        YouGameSDK.init().login(host, listener);
        WebActivity page = openPage();
        // The password is pw- plus the name, for example pw-dana, which a later test expects to
        // find saved.
        page.register(account, "pw-" + account);
        awaitAnswer();
        return page;
    }

    private static void assertShown(String script, String toast) {
        assertEquals("javascript:" + script, page());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private WebActivity boundTo(String account) throws Exception {
        WebActivity page = registered(account);
        page.sendBindSMS(MOBILE);
        awaitAnswer();
        // service.code gives the code the service issued for that account and mobile, so this bind
        // succeeds.
        page.bindMobile(MOBILE, service.code(account, MOBILE));
        Air.idle();
        return page;
    }

    @Test
    public void phoneBinding() throws Exception {
        WebActivity page = boundTo("dana");
        // A successful bind shows no toast, only show_success with the name and the mobile.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("javascript:show_success('dana','" + MOBILE + "')", page());
        assertEquals(MOBILE, service.account("dana").mobile);
    }

    @Test
    public void phoneBindingErrors() throws Exception {
        WebActivity page = boundTo("dana");
        new Register("erin", "pw-e").register_Ifeng();
        // Setting Config.USER_NAME changes the account the bridge calls act for. Here erin tries
        // MOBILE, which dana already holds. Another mobile with a wrong code then gives the SMS
        // error.
        Config.USER_NAME = "erin";
        page.bindMobile(MOBILE, "000000");
        Air.idle();
        assertShown("show_error('您已经绑定过手机了，无需重新绑定')", "您已经绑定过手机了，无需重新绑定");
        page.bindMobile("13900000002", "000000");
        Air.idle();
        assertShown("show_error('短信发送失败，请重新点击获取验证码')", "短信发送失败，请重新点击获取验证码");
        // An unknown name makes even sending the SMS fail.
        Config.USER_NAME = "nobody";
        // The reset makes sure the toast checked next comes from this call.
        ShadowToast.reset();
        page.sendBindSMS(MOBILE);
        awaitAnswer();
        assertShown("show_error('短信发送失败，请重新点击获取验证码')", "短信发送失败，请重新点击获取验证码");
    }

    @Test
    public void passwordReset() throws Exception {
        WebActivity page = boundTo("dana");
        // The password page gets the current user's name as user_name.
        page.showSetPassword();
        assertEquals(service.url() + "/html/v3/password.html?user_name=dana", page());
        page.sendPassWordBindSMS("dana", MOBILE);
        awaitAnswer();
        assertShown("password_show_step_two()", "验证短信已经发送成功，请查收");
        // The real code is read first. A wrong code gives an error, and the right one moves the
        // page to the set-password step.
        String code = service.code("dana", MOBILE);
        page.checkPassWordCode("dana", MOBILE, "000000");
        Air.idle();
        assertShown("password_show_error('短信验证码不正确，请重新输入')", "短信验证码不正确，请重新输入");
        page.checkPassWordCode("dana", MOBILE, code);
        Air.idle();
        assertEquals("javascript:password_show_set_password()", page());
        ShadowToast.reset();
        // setPassWord checks the code again, so a wrong code fails even after checkPassWordCode
        // has passed.
        page.setPassWord("dana", MOBILE, "000000", "pw-new");
        awaitAnswer();
        assertShown("password_show_error('短信验证码不正确，请重新输入')", "短信验证码不正确，请重新输入");
        page.setPassWord("dana", MOBILE, code, "pw-new");
        awaitAnswer();
        assertEquals("javascript:password_show_set_password_success('dana')", page());
        // Logging in with the new password finishes the page, which shows the service now holds
        // it.
        page.login("dana", "pw-new", "1");
        Air.await(() -> page.isFinishing());
    }

    @Test
    public void passwordResetNeedsTheBoundMobile() throws Exception {
        WebActivity page = boundTo("dana");
        // A mobile other than the bound one is refused. An account with no bound mobile cannot
        // reset its password at all.
        page.sendPassWordBindSMS("dana", "13900000002");
        awaitAnswer();
        assertShown("password_show_error('您提供手机号码与绑定的不一致')", "您提供手机号码与绑定的不一致");
        new Register("erin", "pw-e").register_Ifeng();
        page.sendPassWordBindSMS("erin", MOBILE);
        awaitAnswer();
        assertShown("password_show_error('您的账号未绑定手机号码，无法找回')", "您的账号未绑定手机号码，无法找回");
    }

    @Test
    public void feedback() throws Exception {
        // feedbackShow starts feedback.html, and that page is forced to portrait.
        registered("dana").feedbackShow();
        assertEquals("feedback.html", shadowOf(host).peekNextStartedActivity().getStringExtra("uiName"));
        WebActivity page = openPage();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        page.postFeedback("好玩");
        awaitAnswer();
        assertEquals("javascript:feedback_show_success()", page());
        assertEquals(Arrays.asList("好玩"), service.feedback());
        // An empty text ends in feedback_show_error, and feedbackHide then finishes the page.
        page.postFeedback("");
        awaitAnswer();
        assertEquals("javascript:feedback_show_error('提交反馈失败，请重新提交')", page());
        page.feedbackHide();
        assertTrue(page.isFinishing());
    }

    @Test
    public void topBarAndNavigation() throws Exception {
        YouGameSDK.init().login(host, listener);
        WebActivity page = openPage();
        // The left button stays hidden until showHistory gets a non-empty target.
        View left = Config.TOPBAR.leftBtn;
        assertEquals(View.INVISIBLE, left.getVisibility());
        // A plain name becomes a call, goStepOne(). An http address becomes a window.location
        // assignment. An empty string hides the button again.
        page.showHistory("goStepOne");
        Air.idle();
        assertEquals(View.VISIBLE, left.getVisibility());
        left.performClick();
        assertEquals("javascript:goStepOne()", page());
        page.showHistory("http://pages.example/a.html");
        left.performClick();
        assertEquals("javascript:window.location.href='http://pages.example/a.html'", page());
        page.showHistory("");
        Air.idle();
        assertEquals(View.INVISIBLE, left.getVisibility());
        // With no target, both the left button and the back key call goBack once the WebView can
        // go back, and onKeyDown returns true.
        shadowOf(Config.web).setCanGoBack(true);
        left.performClick();
        assertEquals(1, shadowOf(Config.web).getGoBackInvocations());
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(2, shadowOf(Config.web).getGoBackInvocations());
        page.showLogin();
        assertEquals(service.url() + "/html/v3/login.html", page());
        // gameLoginShow passes Config.GAMETITLE to setGameTitle.
        Config.GAMETITLE = "冰雪";
        page.gameLoginShow();
        assertEquals("javascript:setGameTitle('冰雪')", page());
        // The right button finishes the page.
        Config.TOPBAR.rightBtn.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void enterGameCallsTheListener() throws Exception {
        YouGameSDK.init().login(host, listener);
        WebActivity page = openPage();
        // enterGame gives the listener code 1 and finishes the page.
        page.enterGame();
        Air.idle();
        assertEquals(Arrays.asList(1), codes);
        assertTrue(page.isFinishing());
    }

    @Test
    public void topBarShowsTheLogo() throws Exception {
        YouGameSDK.init().login(host, listener);
        openPage();
        // The logo is the top bar's third child and loads from TopBar.logo_url in the background.
        // Once it has loaded, AsyncImageLoader returns the same Drawable from its static cache at
        // once, so the null callback is never used.
        ImageView logo = (ImageView) Config.TOPBAR.getChildAt(2);
        Air.await(() -> logo.getDrawable() != null);
        assertSame(logo.getDrawable(), new AsyncImageLoader().loadDrawable(TopBar.logo_url, logo, null));
    }

    @Test
    public void linksOffThePlatformOpenInTheBrowserWithoutTheSavedAccount() throws Exception {
        WebActivity page = registered("dana");
        String shown = page();
        WebViewClient client = shadowOf(Config.web).getWebViewClient();
        String away = "http://pages.example/a.html";
        // An address off the platform returns true, and its onPageFinished loads nothing. The
        // address goes out as the data of a started activity.
        assertTrue(client.shouldOverrideUrlLoading(Config.web, away));
        client.onPageFinished(Config.web, away);
        assertEquals(shown, page());
        assertEquals(away, shadowOf(page).getNextStartedActivity().getDataString());
        client.shouldOverrideUrlLoading(Config.web, service.url() + "/html/v3/login.html");
        // Back on a platform page, onPageFinished fills in dana's saved account.
        client.onPageFinished(Config.web, page());
        assertEquals("javascript:setLoginPassWord('dana','pw-dana')", page());
    }

    @Test
    public void quotesReachThePageEscaped() throws Exception {
        YouGameSDK.init().login(host, listener);
        WebActivity page = openPage();
        page.register("o'ne\\il", "p'w");
        awaitAnswer();
        // A quote or a backslash gets a backslash before it, so the name o'ne\il reaches the
        // script as o\'ne\\il.
        assertEquals("javascript:showRegSuccess('o\\'ne\\\\il','p\\'w')", page());
    }
}
