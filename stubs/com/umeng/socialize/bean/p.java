// Stand-in for the Umeng social SDK (com.umeng.socialize): one platform as the account manager shows
// it: a its name, e bound, f the default platform, g the usid, h the account.
package com.umeng.socialize.bean;

public class p {
    public String a;
    public boolean e;
    public boolean f;
    public String g;
    public SnsAccount h;

    public p(String name) {
        this.a = name;
    }
}
