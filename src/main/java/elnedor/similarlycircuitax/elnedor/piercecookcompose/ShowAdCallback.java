package elnedor.similarlycircuitax.elnedor.piercecookcompose;

/** Callback of the SDK's show-ad call (SdkAdapter.usualrewashedend). */
public abstract class ShowAdCallback {
}
