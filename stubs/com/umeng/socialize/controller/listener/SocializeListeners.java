// Stand-in for the Umeng social SDK (com.umeng.socialize): the listeners its service calls back.
package com.umeng.socialize.controller.listener;

import android.os.Bundle;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.SocializeUser;
import com.umeng.socialize.bean.UMFriend;
import com.umeng.socialize.exception.SocializeException;

import java.util.List;

public class SocializeListeners {

    public interface SnsPostListener {
        void onStart();

        void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity);
    }

    public static class LoginListener {
        /** The default behaviour: the sign-in is logged. */
        public void loginSuccessed(SHARE_MEDIA platform, boolean success) {
            Log.i("SocializeListeners", "loginSuccessed " + platform + " " + success);
        }
    }

    public interface FetchFriendsListener {
        void onStart();

        void onComplete(int status, List<UMFriend> friends);
    }

    public interface FetchUserListener {
        void onStart();

        void onComplete(int status, SocializeUser user);
    }

    public interface SocializeClientListener {
        void onStart();

        void onComplete(int status, SocializeEntity entity);
    }

    public interface OauthCallbackListener {
        void onComplete(Bundle value, SHARE_MEDIA platform);

        void onError(SocializeException e, SHARE_MEDIA platform);
    }
}
