// Stand-in for Adobe AIR's native extension API (com.adobe.fre): AIR loads this class by name.
package com.adobe.fre;

public interface FREExtension {
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
