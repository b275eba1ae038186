package elnedor.similarlycircuitax.elnedor.piercecookcompose;

/** Callback of the SDK's show-ad call (hyperphagiaspartneryourself_2.usualrewashedend). */
public abstract class actressmisstranslation {
}
