// Stand-in for the Umeng feedback SDK (com.umeng.fb): a plain activity standing for its feedback
// screen.
package com.umeng.fb;

import android.app.Activity;

public class ConversationActivity extends Activity {
}
