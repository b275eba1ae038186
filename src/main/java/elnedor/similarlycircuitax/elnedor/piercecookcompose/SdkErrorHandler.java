/*
 * Empty interface, passed to LoginView.onWarning alongside the warning message.
 */
package elnedor.similarlycircuitax.elnedor.piercecookcompose;

public interface SdkErrorHandler {

}
