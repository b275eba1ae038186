package elnedor.similarlycircuitax.elnedor.piercecookcompose;

/** Callback of the SDK's native purchase call (SdkAdapter.slaverychild). */
public abstract class NativePayCallback {
}
