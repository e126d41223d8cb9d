/*
 * Reports a friend fetch to the handler of the given b: onStart sends message 1, a status 200 with
 * a non-null list sends 2, and anything else sends 3. On success it merges the cached friends for
 * usid into the new list before handing the list to friendStore.a. A failure status also passes
 * the status to q.a with the context. Any exception inside onComplete is caught, logged and turned
 * into message 3.
 */
package com.umeng.socialize.view.b;

import android.text.TextUtils;

import com.umeng.socialize.bean.UMFriend;
import com.umeng.socialize.bean.q;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socom.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class d implements SocializeListeners.FetchFriendsListener {
	final b updater;
	
	d(b updater){
		this.updater = updater;
	}

    @Override
    public void onComplete(int status, List<UMFriend> friends) {

        try {
            if (status == 200 && friends != null) {
                // If this cache lookup throws, or iterating its result does, the catch below sends
                // 3 and nothing is stored.
                List<UMFriend> localFriendCaches = this.updater.friendStore.a(this.updater.usid);

                Set<String> newFids = new HashSet<String>();
                for (UMFriend f : friends) {
                    newFids.add(f.getFid());
                }
                // 标记不在新列表中的缓存好友为unlive
                for (UMFriend f : localFriendCaches) {
                    String fid = f.getFid();
                    // Example: new fids {A, B}, cached {A, C}: C is flagged not alive and
                    // appended, giving A, B, C. A cached friend with an empty fid is never
                    // appended.
                    boolean unlive = !TextUtils.isEmpty(fid) && !newFids.contains(fid);
                    if (unlive) {
                        f.setAlive(false);
                        // The incoming list is changed in place, so it must accept add.
                        friends.add(f);
                        Log.c(b.TAG, "unlive " + f.getName());
                    }
                }

                this.updater.friendStore.a(friends);
                // Sent only after friendStore.a returns, so a throwing store yields message 3
                // instead of 2.
                this.updater.handler.sendEmptyMessage(2);

            } else {
                this.updater.handler.sendEmptyMessage(3);
                q.a(this.updater.context, status, null);
            }

        } catch (Exception e) {
            this.updater.handler.sendEmptyMessage(3);
            Log.e(b.TAG, "update friends failed " + e.toString());
        }
    }

    @Override
    public void onStart() {
        this.updater.handler.sendEmptyMessage(1);
    }

}
