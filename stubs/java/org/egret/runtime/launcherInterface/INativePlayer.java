/*
 * Stand-in for the Egret runtime's INativePlayer (not served on Maven Central): only the nested
 * INativeInterface the game host registers with EgretNativeAndroid.setExternalInterface.
 */
package org.egret.runtime.launcherInterface;

public interface INativePlayer {
    interface INativeInterface {
        void callback(String message);
    }
}
