import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.sg.fenvomex.Air;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: does Adobe AIR's part for one call, under Robolectric. From system properties it
 * takes an extension class (extension), a context type (context), a function name (function) and
 * its arguments (args, comma-separated: true/false a boolean, a whole number an int, else a
 * String), calls the function on a plain activity as AIR would, and prints what came of it.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {

    @Test
    public void run() throws Exception {
        // setup() takes the activity through create, start and resume, so a function can show
        // dialogs or start activities from it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Air.smsService();
        // The extension class needs a public no-argument constructor.
        FREExtension extension = (FREExtension) Class.forName(System.getProperty("extension"))
                .getDeclaredConstructor().newInstance();
        // initialize() runs before createContext, the same order AIR uses.
        extension.initialize();
        FREContext context = extension.createContext(System.getProperty("context"));
        context.setActivity(activity);

        // The -1 limit keeps trailing empty fields: "1," gives two arguments, the second an empty
        // String. A missing args property gives [""], which the length check below turns into no
        // arguments.
        String[] words = System.getProperty("args", "").split(",", -1);
        FREObject[] args = new FREObject[words[0].isEmpty() ? 0 : words.length];
        for (int n = 0; n < args.length; n++) {
            // Trimmed, so "1, 2" gives two ints.
            String word = words[n].trim();
            if (word.equals("true") || word.equals("false")) {
                args[n] = FREObject.newObject(Boolean.parseBoolean(word));
            } else if (word.matches("-?\\d+")) {
                args[n] = FREObject.newObject(Integer.parseInt(word));
            } else {
                args[n] = FREObject.newObject(word);
            }
        }
        // An unknown function name gets null from the map and throws here.
        FREObject result = context.getFunctions().get(System.getProperty("function")).call(context, args);
        // Runs the work posted to the main thread, so the dialogs, events and activities it causes
        // appear below.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("returned: " + result);
        for (String[] event : context.getStatusEvents()) {
            System.out.println("status event: " + event[0] + " " + event[1]);
        }
        // Only the latest dialog is printed, and only while it is still showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            ShadowAlertDialog shown = shadowOf(dialog);
            // Item lists print their title and items; other dialogs print their message.
            System.out.println("dialog: " + (shown.getItems() == null ? shown.getMessage()
                    : shown.getTitle() + " " + java.util.Arrays.toString(shown.getItems())));
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("started activity: " + (started.getComponent() != null
                    ? started.getComponent().getClassName() : started.getAction())
                    + (started.getExtras() != null ? " " + started.getExtras() : ""));
        }
    }
}
