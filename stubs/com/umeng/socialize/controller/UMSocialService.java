// Stand-in for the Umeng social SDK (com.umeng.socialize): a share and social sign-in service, kept
// in memory. Signing a platform in binds it for this service and on the device (a.d); the usid of a
// platform is made once per service.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.umeng.socialize.a.d;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SnsAccount;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.SocializeUser;
import com.umeng.socialize.bean.UMFriend;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Unlike Umeng's service, which sends the user through the platform's own authorization and talks
 * to Umeng's servers, nothing here leaves the process. doOauthVerify completes at once with a
 * random UUID as uid and never calls onError. showLoginDialog signs in whichever platform is
 * tapped. getUserInfo and getFriends answer from memory with the status given to setStatus.
 * openShare posts nothing and only reports success to each registered listener.
 */
public class UMSocialService {
    public static final int OK = 200;

    private final SocializeEntity entity;
    private final SocializeConfig config = new SocializeConfig();
    private final Map<SHARE_MEDIA, String> usids = new HashMap<SHARE_MEDIA, String>();
    private final Map<SHARE_MEDIA, String> bound = new LinkedHashMap<SHARE_MEDIA, String>();
    private final Map<String, List<UMFriend>> friends = new HashMap<String, List<UMFriend>>();
    private final List<SocializeListeners.SnsPostListener> postListeners = new ArrayList<SocializeListeners.SnsPostListener>();
    private int status = OK;

    UMSocialService(String descriptor) {
        this.entity = new SocializeEntity(descriptor);
    }

    public SocializeConfig getConfig() {
        return config;
    }

    /** For tests: the status that user and friend fetches answer with. */
    public void setStatus(int status) {
        this.status = status;
    }

    /** For tests: the friends the platform account with that usid has. */
    public void setFriends(String usid, List<UMFriend> list) {
        friends.put(usid, list);
    }

    private synchronized String signIn(Context context, SHARE_MEDIA platform) {
        String usid = usids.get(platform);
        if (usid == null) {
            usid = UUID.randomUUID().toString();
            usids.put(platform, usid);
        }
        bound.put(platform, usid);
        d.a(context, platform, usid);
        return usid;
    }

    public void doOauthVerify(Context context, SHARE_MEDIA platform,
            SocializeListeners.OauthCallbackListener listener) {
        Bundle value = new Bundle();
        value.putString("uid", signIn(context, platform));
        listener.onComplete(value, platform);
    }

    public void deleteOauth(Context context, SHARE_MEDIA platform,
            SocializeListeners.SocializeClientListener listener) {
        listener.onStart();
        synchronized (this) {
            bound.remove(platform);
        }
        d.a(context, platform, null);
        listener.onComplete(OK, entity);
    }

    public void getUserInfo(Context context, SocializeListeners.FetchUserListener listener) {
        listener.onStart();
        if (status != OK) {
            listener.onComplete(status, null);
            return;
        }
        SocializeUser user = new SocializeUser();
        user.accounts = new ArrayList<SnsAccount>();
        synchronized (this) {
            for (Map.Entry<SHARE_MEDIA, String> account : bound.entrySet()) {
                user.accounts.add(new SnsAccount(account.getKey().toString(), account.getValue()));
            }
        }
        if (!user.accounts.isEmpty()) {
            user.loginAccount = user.accounts.get(0);
            user.default_platform = SHARE_MEDIA.convertToEmun(user.loginAccount.getPlatform());
        }
        listener.onComplete(OK, user);
    }

    public void getFriends(Context context, SocializeListeners.FetchFriendsListener listener,
            String usid) {
        listener.onStart();
        List<UMFriend> list = friends.get(usid);
        listener.onComplete(status, status == OK && list != null ? new ArrayList<UMFriend>(list) : null);
    }

    /** A dialog listing the platforms; choosing one calls onChosen with it. */
    private void choosePlatform(Activity activity, String title, final PlatformChoice choice) {
        final SHARE_MEDIA[] platforms = config.getPlatforms().toArray(new SHARE_MEDIA[0]);
        String[] names = new String[platforms.length];
        for (int n = 0; n < names.length; n++) {
            names[n] = platforms[n].toString();
        }
        new AlertDialog.Builder(activity).setTitle(title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choice.onChosen(platforms[which]);
                    }
                }).show();
    }

    private interface PlatformChoice {
        void onChosen(SHARE_MEDIA platform);
    }

    public void showLoginDialog(final Activity activity,
            final SocializeListeners.LoginListener listener) {
        choosePlatform(activity, "登录", new PlatformChoice() {
            @Override
            public void onChosen(SHARE_MEDIA platform) {
                signIn(activity, platform);
                listener.loginSuccessed(platform, true);
            }
        });
    }

    public void registerListener(SocializeListeners.SnsPostListener listener) {
        postListeners.add(listener);
    }

    public void unregisterListener(SocializeListeners.SnsPostListener listener) {
        postListeners.remove(listener);
    }

    public void openShare(Activity activity, boolean forceLogin) {
        choosePlatform(activity, "分享", new PlatformChoice() {
            @Override
            public void onChosen(SHARE_MEDIA platform) {
                for (SocializeListeners.SnsPostListener listener : postListeners) {
                    listener.onStart();
                    listener.onComplete(platform, OK, entity);
                }
            }
        });
    }
}
