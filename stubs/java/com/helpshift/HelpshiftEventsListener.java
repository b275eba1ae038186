// Stand-in for Helpshift's events listener (not served here): a type only.
package com.helpshift;

public interface HelpshiftEventsListener {
}
