package com.quavivan.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.quavivan.config.Config;
import com.sg.fenvomex.Air;
import com.sg.fenvomex.gods.wan69.Wan69ANE;

import example.gamesdk.AccountService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Starts the stand-in account service, points the SDK at it and inits the SDK as AIR does. */
public abstract class PlatformTestBase {
    /**
     * The service is started with the same key the SDK signs with. theServiceRefusesAWrongSign
     * shows that a different key is refused.
     */
    protected static final String CP_KEY = "cp-key-9";
    protected AccountService service;
    protected Activity host;
    protected final List<Integer> codes = new ArrayList<Integer>();
    protected final YouGameCallbackListener<String> listener = new YouGameCallbackListener<String>() {
        @Override
        public void callback(int code, String data) {
            codes.add(code);
        }
    };

    @Before
    public void startPlatform() throws Exception {
        service = AccountService.start(CP_KEY);
        // Account calls and web pages both go to the local service.
        Config.SERVICE_URL = Config.WEB_URL = service.url();
        // logo_url is static and is also pointed at the service.
        TopBar.logo_url = service.url() + "/html/logo.png";
        // Config outlives each test, so a login left by an earlier test is cleared here.
        Config.USER_CURRENT = null;
        Config.GAMELOGIN = null;
        host = Air.activity();
        FREContext basic = Air.context(new Wan69ANE(), "BASIC", host);
        // INIT arguments, in order: CP id, CP key, game id, server id, channel id, as
        // initKeepsTheGameParameters checks.
        Air.call(basic, "INIT", 1, CP_KEY, 2, 3, 4);
    }

    @After
    public void stopPlatform() {
        service.stop();
    }

    /** Creates the page activity that the SDK last started from the host. */
    protected WebActivity openPage() {
        // getNextStartedActivity consumes the intent, so each call opens the next started page.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /** The last address or script the page's WebView loaded. */
    protected static String page() {
        return shadowOf(Config.web).getLastLoadedUrl();
    }
}
