// Stand-in for Kochava's log levels (not served here).
package com.kochava.tracker.log;

public enum LogLevel {
    TRACE, INFO
}
