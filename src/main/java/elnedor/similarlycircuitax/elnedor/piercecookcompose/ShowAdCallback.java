package elnedor.similarlycircuitax.elnedor.piercecookcompose;

/** Callback of the SDK's show-ad call (SdkAdapter.showAd). */
public abstract class ShowAdCallback {
}
