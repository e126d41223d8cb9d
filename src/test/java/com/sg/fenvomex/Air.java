package com.sg.fenvomex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.android.internal.telephony.ISms;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Test helper: does AIR's part, as the example does, and waits for background work. */
public final class Air {

    /**
     * setup() takes the activity through create, start and resume, so dialogs and started
     * activities can be checked on it.
     */
    public static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Gives the device's SMS service, which Robolectric lacks and SmsManager.divideMessage asks. */
    public static void smsService() {
        // Registered under "isms", the name the SMS service is looked up by. The Default methods
        // only return default values, so only the lookup has to succeed.
        ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default() {
            @Override
            public IBinder asBinder() {
                return new Binder();
            }
        });
    }

    public static FREContext context(FREExtension extension, String type, Activity activity) {
        FREContext context = extension.createContext(type);
        context.setActivity(activity);
        return context;
    }

    /** Calls the function with these arguments wrapped as AIR wraps them, then runs the main looper. */
    public static FREObject call(FREContext context, String function, Object... args) throws Exception {
        FREObject[] objects = new FREObject[args.length];
        for (int n = 0; n < args.length; n++) {
            // Only Boolean and Integer get their own wrappers. Any other argument is cast to
            // String, so a Double throws ClassCastException here, while null is wrapped as a null
            // String.
            objects[n] = args[n] instanceof Boolean ? FREObject.newObject((Boolean) args[n])
                    : args[n] instanceof Integer ? FREObject.newObject((Integer) args[n])
                    : FREObject.newObject((String) args[n]);
        }
        // An unknown function name gets null from the map, and then a NullPointerException here.
        FREObject result = context.getFunctions().get(function).call(context, objects);
        // Runs what the function posted to the main looper, so its dialogs and events exist once
        // this returns.
        idle();
        return result;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is checked only after the condition fails, so a condition that already
        // holds returns at once without idling.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Sleeping lets work on other threads go on before the looper runs what they posted.
            Thread.sleep(20);
            idle();
        }
    }

    /** The status events as "code level". */
    public static List<String> events(FREContext context) {
        List<String> events = new ArrayList<String>();
        for (String[] event : context.getStatusEvents()) {
            // For example, code "X" and level "1" become "X 1".
            events.add(event[0] + " " + event[1]);
        }
        return events;
    }

    /** What was logged under the tag, one message a line. */
    public static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Each message ends in a newline, so a caller can match a whole last line with
            // endsWith(msg + "\n").
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }
}
