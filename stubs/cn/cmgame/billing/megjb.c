/* Stand-in for the China Mobile billing SDK's native library libmegjb.so: empty on purpose, so that
   CmgameApplication's System.loadLibrary("megjb") finds a library to load. */
