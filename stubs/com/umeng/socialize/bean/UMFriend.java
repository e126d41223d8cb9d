// Stand-in for the Umeng social SDK (com.umeng.socialize): a friend of the user with the given usid.
package com.umeng.socialize.bean;

public class UMFriend {
    private final String usid;
    private final String fid;
    private final String name;
    private boolean alive = true;

    public UMFriend(String usid, String fid, String name) {
        this.usid = usid;
        this.fid = fid;
        this.name = name;
    }

    public String getUsid() {
        return usid;
    }

    public String getFid() {
        return fid;
    }

    public String getName() {
        return name;
    }

    public boolean isAlive() {
        return alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }
}
