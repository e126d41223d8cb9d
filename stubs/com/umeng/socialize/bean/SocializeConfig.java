// Stand-in for the Umeng social SDK (com.umeng.socialize): a service's configuration, the platforms
// it offers.
package com.umeng.socialize.bean;

import java.util.Arrays;
import java.util.List;

public class SocializeConfig {
    private final List<SHARE_MEDIA> platforms = Arrays.asList(SHARE_MEDIA.values());

    public List<SHARE_MEDIA> getPlatforms() {
        return platforms;
    }
}
