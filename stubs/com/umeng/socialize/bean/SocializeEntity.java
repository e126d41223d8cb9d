// Stand-in for the Umeng social SDK (com.umeng.socialize): what a share or sign-out concerned.
package com.umeng.socialize.bean;

public class SocializeEntity {
    public final String descriptor;

    public SocializeEntity(String descriptor) {
        this.descriptor = descriptor;
    }
}
