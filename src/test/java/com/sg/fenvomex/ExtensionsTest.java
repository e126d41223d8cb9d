/*
 * Checks, for each extension, which function names the context of each type offers, and which
 * types give no context at all.
 */
package com.sg.fenvomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.adobe.fre.FREExtension;
import com.sg.fenvomex.ane.gamebase.GamebaseANE;
import com.sg.fenvomex.gods.UmengANE;
import com.sg.fenvomex.gods.util.UtilANE;
import com.sg.fenvomex.gods.wan69.Wan69ANE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class ExtensionsTest {

    /**
     * Initializes the extension first, then compares the names as sorted sets, so order in the
     * expected list does not matter and a repeated name would count once.
     */
    private static void assertFunctions(FREExtension extension, String type, String... names) {
        extension.initialize();
        assertEquals(new TreeSet<String>(Arrays.asList(names)),
                new TreeSet<String>(extension.createContext(type).getFunctions().keySet()));
    }

    @Test
    public void gamebaseGivesEveryTypeTheBillingFunctions() {
        // The empty and unknown types must give the same six functions as GAMEBASE, so this
        // extension's context does not depend on the type it is asked for.
        for (String type : new String[] { "", "GAMEBASE", "unknown" }) {
            assertFunctions(new GamebaseANE(), type, "INIT", "LOGIN", "EXIT", "MOREGAMES", "PAY", "MUSICENABLE");
        }
    }

    @Test
    public void utilContexts() {
        assertFunctions(new UtilANE(), "UUID", "CREATE");
        assertFunctions(new UtilANE(), "SMS", "SEND");
        assertFunctions(new UtilANE(), "UTIL", "ALERTDIALOG");
        // Lower-case uuid must give null, so type names are matched case-sensitively.
        assertNull(new UtilANE().createContext("uuid"));
    }

    @Test
    public void umengContexts() {
        assertFunctions(new UmengANE(), "ANALYTICS", "ANALYTICS");
        assertFunctions(new UmengANE(), "FEEDBACK", "FEEDBACK");
        assertFunctions(new UmengANE(), "SOCIAL", "LOGIN", "FEED");
        assertNull(new UmengANE().createContext("SHARE"));
    }

    @Test
    public void wan69Contexts() {
        assertFunctions(new Wan69ANE(), "BASIC", "INIT");
        assertFunctions(new Wan69ANE(), "ACCOUNT", "LOGIN", "RECEIVER");
        assertFunctions(new Wan69ANE(), "PAY", "PAY");
        // A null type must give null rather than throw.
        assertNull(new Wan69ANE().createContext(null));
    }
}
