package elnedor.similarlycircuitax.elnedor.piercecookcompose;

/** Callback of the SDK's native purchase call (SdkAdapter.payNative). */
public abstract class NativePayCallback {
}
