// Stand-in for the Umeng social SDK (com.umeng.socialize): the platforms a user can sign in to or
// share on.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA("sina"), TENCENT("tencent"), QZONE("qzone");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public static SHARE_MEDIA convertToEmun(String name) {
        for (SHARE_MEDIA media : values()) {
            if (media.name.equalsIgnoreCase(name)) {
                return media;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return name;
    }
}
