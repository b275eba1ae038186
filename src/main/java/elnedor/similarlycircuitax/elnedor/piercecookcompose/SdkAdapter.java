package elnedor.similarlycircuitax.elnedor.piercecookcompose;

/**
 * The SDK adapter the game host talks to (QuickGameSdk is the one in use). The game's JS calls and
 * SdkFactory reach the SDK through these methods.
 */
public abstract class SdkAdapter {
    /** Logout. */
    public abstract void logout();

    /** Init parameters (config "extra", holds productCode). */
    public abstract void setInitParams(com.alibaba.fastjson.JSONObject params);

    /** Login. */
    public abstract void login();

    /** SDK init, then login. */
    public abstract void init();

    /** Pay, with the game's order JSON. */
    public abstract void pay(String message);

    /** Report a step or event (JSON). */
    public abstract void report(String message);

    /** User center. */
    public abstract void userCenter();

    /** Switch account. */
    public abstract void switchAccount();

    /** Native purchase of a product. */
    public abstract void payNative(String id, NativePayCallback callback);

    /** Contact / customer service. */
    public abstract void contact();

    /** Give like (JSON). */
    public abstract void giveLike(String message);

    /** Show an ad. */
    public abstract void showAd(ShowAdCallback callback);
}
