// Stand-in for the Umeng social SDK (com.umeng.socialize): the signed-in user and its accounts.
package com.umeng.socialize.bean;

import java.util.List;

public class SocializeUser {
    public List<SnsAccount> accounts;
    public SHARE_MEDIA default_platform;
    public SnsAccount loginAccount;
}
