/*
 * Stand-in for the floating-window library the SDK's float icon uses (obfuscated names as called): the
 * "on invoke view" hook, called with the inflated float layout. Not the real library.
 */
package elnedor.actressmisstranslation.elnedor.similarlycircuitax;

import android.view.View;

public interface actressmisstranslation {
    void fogseatcinema(View view);
}
