/*
 * Loads the megjb native library when Android creates the application object, before any activity
 * of the process runs.
 */
package com.sg.fenvomex.ane.gamebase;

import android.app.Application;

public class CmgameApplication extends Application{
    @Override
    public void onCreate() {
        System.loadLibrary("megjb");
    }
}
