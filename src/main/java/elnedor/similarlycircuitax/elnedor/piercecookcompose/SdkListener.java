package elnedor.similarlycircuitax.elnedor.piercecookcompose;

/**
 * Marker interface with no methods; it is passed to LoginView.setDelegate as a listener type.
 */
/*登录回调接口*/
public interface SdkListener {

}
