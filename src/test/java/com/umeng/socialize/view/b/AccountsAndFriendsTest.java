/*
 * Checks classes e and b of this package through the callbacks they fire. Each test gets a
 * UMSocialService under a descriptor equal to its own method name, from the TestName rule, and
 * passes that descriptor to each e and b it builds; every callback appends a string to seen, so
 * assertions compare whole ordered sequences.
 */
package com.umeng.socialize.view.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sg.fenvomex.Air;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UMFriend;
import com.umeng.socialize.bean.p;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socom.net.o;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountsAndFriendsTest {
    @Rule
    public TestName name = new TestName();

    private final List<String> seen = new ArrayList<String>();
    private Context context;
    private String descriptor;
    private UMSocialService service;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        descriptor = name.getMethodName();
        service = UMServiceFactory.getUMSocialService(descriptor, RequestType.SOCIAL);
    }

    /**
     * Records each e.c passed to the e.b listener by its enum name, such as SYNC or STABLE.
     */
    private e manager() {
        e manager = new e(context, descriptor);
        manager.a(new e.b() {
            @Override
            public void a(e.c state) {
                seen.add(state.name());
            }
        });
        return manager;
    }

    /**
     * Records the no-argument call as start and the o.a call by its name, such as SUCCESS or FAIL.
     */
    private final e.a callback = new e.a() {
        @Override
        public void a() {
            seen.add("start");
        }

        @Override
        public void a(o.a status) {
            seen.add(status.name());
        }
    };

    /**
     * Picks the p whose field a equals the media's toString, and fails the test if manager.a()
     * holds none.
     */
    private static p platform(e manager, SHARE_MEDIA media) {
        for (p sp : manager.a()) {
            if (sp.a.equals(media.toString())) {
                return sp;
            }
        }
        throw new AssertionError(media);
    }

    @Test
    public void loadMarksPlatformsBoundOnTheDeviceOrByTheService() {
        e manager = manager();
        // Binding Sina passes a null callback; seen is cleared only after the second e is built,
        // so just the load's calls are compared.
        manager.c(platform(manager, SHARE_MEDIA.SINA), null);
        com.umeng.socialize.a.d.a(context, SHARE_MEDIA.QZONE, "device-usid");
        e loaded = manager();
        seen.clear();
        loaded.a(callback);
        assertEquals(Arrays.asList("SYNC", "start", "SUCCESS", "STABLE"), seen);
        p sina = platform(loaded, SHARE_MEDIA.SINA);
        assertTrue(sina.e && sina.f);
        assertEquals(sina.g, loaded.b().getUsid());
        assertEquals("device-usid", platform(loaded, SHARE_MEDIA.QZONE).g);
        assertFalse(platform(loaded, SHARE_MEDIA.TENCENT).e);
    }

    @Test
    public void aFailedUserFetchTellsTheStatus() {
        // A 503 must make the load report FAIL between start and STABLE and show a toast naming
        // the code.
        service.setStatus(503);
        manager().a(callback);
        Air.idle();
        assertEquals(Arrays.asList("SYNC", "start", "FAIL", "STABLE"), seen);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("503"));
    }

    @Test
    public void bindThenUnbind() {
        e manager = manager();
        p tencent = platform(manager, SHARE_MEDIA.TENCENT);
        // The same c call binds Tencent first, then unbinds it, and only the unbind is wrapped in
        // SYNC and STABLE; it must also drop Tencent from the map d.a gives.
        manager.c(tencent, callback);
        assertTrue(tencent.e);
        assertEquals(Arrays.asList("start", "SUCCESS"), seen);
        seen.clear();
        manager.c(tencent, callback);
        assertFalse(tencent.e);
        assertEquals(Arrays.asList("SYNC", "start", "SUCCESS", "STABLE"), seen);
        assertFalse(com.umeng.socialize.a.d.a(context).containsKey(SHARE_MEDIA.TENCENT));
    }

    private b friends(String usid) {
        return new b(context, descriptor, usid, new b.a() {
            @Override
            public void a() {
                seen.add("refreshing");
            }

            @Override
            public void c(List<UMFriend> list) {
                seen.add("first " + describe(list));
            }

            @Override
            public void a(List<UMFriend> list) {
                seen.add("refreshed " + describe(list));
            }

            @Override
            public void b() {
                seen.add("failed");
            }
        });
    }

    /**
     * Joins names in list order and marks each friend whose isAlive() is false, e.g. Ann and a
     * dropped Bo give Ann Bo(gone).
     */
    private static String describe(List<UMFriend> list) {
        StringBuilder text = new StringBuilder();
        for (UMFriend friend : list) {
            text.append(friend.getName()).append(friend.isAlive() ? "" : "(gone)").append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void refreshKeepsAStaleFriendAsNotAlive() {
        service.setFriends("u1", Arrays.asList(new UMFriend("u1", "f1", "Ann"), new UMFriend("u1", "f2", "Bo")));
        b updater = friends("u1");
        updater.a();
        Air.idle();
        service.setFriends("u1", Arrays.asList(new UMFriend("u1", "f1", "Ann")));
        updater.a();
        Air.idle();
        // The first load arrives through c, the refresh through a, with Bo kept but not alive
        // after the service dropped him.
        assertEquals(Arrays.asList("first Ann Bo", "refreshing", "refreshed Ann Bo(gone)"), seen);
    }

    @Test
    public void aFailedRefreshIsReportedOnlyOnceAListIsShown() {
        service.setStatus(500);
        b updater = friends("u2");
        updater.a();
        Air.idle();
        // With no list shown yet, the 500 must reach only a toast and no callback.
        assertEquals(new ArrayList<String>(), seen);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("500"));
        service.setStatus(200);
        service.setFriends("u2", Arrays.asList(new UMFriend("u2", "f3", "Cy")));
        updater.a();
        // The 200 load still gives first Cy although the status is back to 500 before the looper
        // runs, so the status is read when a() is called; the second a() then fails.
        service.setStatus(500);
        updater.a();
        Air.idle();
        assertEquals(Arrays.asList("first Cy", "refreshing", "failed"), seen);
    }
}
