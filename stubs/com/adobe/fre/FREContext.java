// Stand-in for Adobe AIR's native extension API (com.adobe.fre): the host (AIR, or here the
// example and the tests) attaches its activity and reads back the status events in order.
package com.adobe.fre;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
    private Activity activity;
    private final List<String[]> statusEvents = new ArrayList<String[]>();

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    /** Called by the host that created this context. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only recorded here. AIR delivers it to ActionScript as an asynchronous StatusEvent.
     */
    public void dispatchStatusEventAsync(String code, String level) {
        Log.d("FREContext", "status event " + code + " " + level);
        statusEvents.add(new String[] { code, level });
    }

    /** Each status event dispatched so far, as {code, level}. */
    public List<String[]> getStatusEvents() {
        return statusEvents;
    }
}
