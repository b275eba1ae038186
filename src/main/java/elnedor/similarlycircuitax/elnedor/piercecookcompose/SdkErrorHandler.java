package elnedor.similarlycircuitax.elnedor.piercecookcompose;

/**
 * Marker interface with no methods; it is passed with warnings in LoginView.onWarning.
 */
@prophagesplant.successiveidealaccuracy
public interface SdkErrorHandler {

}
