package elnedor.similarlycircuitax.elnedor.piercecookcompose;

/**
 * The SDK adapter the game host talks to (QuickGameSdk is the one in use). The game's JS calls and
 * SdkFactory reach the SDK through these methods.
 */
public abstract class SdkAdapter {
    /** Logout. */
    public abstract void actressmisstranslation();

    /** Init parameters (config "extra", holds productCode). */
    public abstract void graspchildhoodloaf(com.alibaba.fastjson.JSONObject params);

    /** Login. */
    public abstract void hyperphagiaspartneryourself();

    /** SDK init, then login. */
    public abstract void prophagesplant();

    /** Pay, with the game's order JSON. */
    public abstract void similarlycircuitax(String message);

    /** Report a step or event (JSON). */
    public abstract void successiveidealaccuracy(String message);

    /** User center. */
    public abstract void symbolangerslave();

    /** Switch account. */
    public abstract void separatelater();

    /** Native purchase of a product. */
    public abstract void slaverychild(String id, NativePayCallback callback);

    /** Contact / customer service. */
    public abstract void elnedor();

    /** Give like (JSON). */
    public abstract void fogseatcinema(String message);

    /** Show an ad. */
    public abstract void usualrewashedend(ShowAdCallback callback);
}
