/*
 * Abstract login UI callback surface: it takes a delegate and a fastjson listener object, then
 * receives start, success, error, cancel, token, server message, warning, retry and loading-dialog
 * show and dismiss events.
 */
package elnedor.similarlycircuitax.elnedor.piercecookcompose;

/*登录界面*/
public abstract class LoginView {

    public abstract void setDelegate(SdkListener listener);

    public abstract void setListener(com.alibaba.fastjson.JSONObject sdkSdkTypeListener);

    public abstract void onLoginStart();                    //开始登录

    public abstract void onLoginError(String result);       //登录错误

    public abstract void onLoginSuccess();                  //登录成功

    public abstract void onLoginCancelled();                //登录取消

    public abstract void onMessage(String message);         //服务器消息

    public abstract void onTokenReceived(String token);     //成功获取到token

    public abstract void onWarning(String message, SdkErrorHandler SdkErrorHandler);      //警告窗口

    public abstract void onDismiss();                  //关闭加载

    public abstract void onShowDialog();                    //显示加载

    public abstract void onRetry();                         //重试

}
