// Stand-in for Helpshift's install exception (not served here).
package com.helpshift;

public class UnsupportedOSVersionException extends Exception {
}
