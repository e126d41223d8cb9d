// Stand-in for the Umeng social SDK (com.umeng.socialize): the friends store, kept in memory.
package com.umeng.socialize.a;

import com.umeng.socialize.bean.UMFriend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FriendStore {
    private final Map<String, UMFriend> friends = new LinkedHashMap<String, UMFriend>();

    /** The stored friends of that usid. */
    public synchronized List<UMFriend> a(String usid) {
        List<UMFriend> list = new ArrayList<UMFriend>();
        for (UMFriend friend : friends.values()) {
            if (friend.getUsid().equals(usid)) {
                list.add(friend);
            }
        }
        return list;
    }

    /** Saves friends, replacing those with the same fid. */
    public synchronized void a(List<UMFriend> list) {
        for (UMFriend friend : list) {
            friends.put(friend.getFid(), friend);
        }
    }
}
