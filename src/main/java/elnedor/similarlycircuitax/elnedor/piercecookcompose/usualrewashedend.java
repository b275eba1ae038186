package elnedor.similarlycircuitax.elnedor.piercecookcompose;

/** Callback of the SDK's native purchase call (hyperphagiaspartneryourself_2.slaverychild). */
public abstract class usualrewashedend {
}
