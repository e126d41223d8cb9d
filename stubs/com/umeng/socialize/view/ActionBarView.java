// Stand-in for the Umeng social SDK (com.umeng.socialize): the social action bar, a plain view.
package com.umeng.socialize.view;

import android.content.Context;
import android.view.View;

public class ActionBarView extends View {
    public ActionBarView(Context context) {
        super(context);
    }
}
