/*
 * Static helpers used around an Android login SDK, grouped by task rather than linked in one flow.
 * Preference access goes through getBooleanParam, getStringParam and setParam, each opening the
 * named private SharedPreferences file per call and logging instead of throwing;
 * setAgreementChecked is a fixed-key wrapper over setParam. openBind and the report methods read
 * and write static state held in QGDataManager and CallbackRegistry, so their behaviour depends on
 * what login code stored there earlier. The arithmetic and reflection helpers mirror Kotlin
 * runtime routines: getProgressionLastElement is built on the int mod, and closeFinally and
 * throwOnFailure rethrow through sneakyThrow.
 */
package elnedor.prophagesplant.elnedor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.BindEmailActivity;
import com.torrora.android.sdk.activity.BindThirdLoginActivity;
import com.torrora.android.sdk.bean.QGUserBindInfo;
import com.torrora.android.sdk.core.CallbackRegistry;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.manager.EmptyLoginEventListener;
import com.torrora.android.sdk.listener.LoginEventTraceListener;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import kotlin.ExceptionsKt;
import kotlin.Result;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public class SdkHelpers {
    /**
     * One process-wide Context slot, null until something assigns it; the lint suppression covers
     * keeping a Context in a static field, which would keep an Activity alive if one were stored
     * here.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext = null;

    /**
     * Multiplies by the screen density and adds 0.5 before truncating, which rounds non-negative
     * results to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
     */
    public static int dp2px(Context con, float dp) {
        final float scale = con.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static void setAgreementText(Activity con, TextView agreement_text_tv) {
        String str = con.getString(R.string.sdk_agreement_content2);
        SpannableStringBuilder spanStr = new SpannableStringBuilder(str);
        int first;
        int second;
        int third;
        int fouth;
        // Book-title brackets mark two links. Each span runs from an opening bracket through its
        // closing bracket, hence the exclusive ends second + 1 and fouth + 1. The third and fourth
        // searches start after the first pair, so the second link is the next pair in the text.
        if (str.contains("《")) {
            first = str.indexOf("《");
            second = str.indexOf("》");
            third = str.indexOf("《", first + 1);
            fouth = str.indexOf("》", second + 1);
            if (first != -1) {
                spanStr.setSpan(new com.torrora.android.sdk.span.AgreementClickableSpan(
                        con, 1, R.color.qg_agreement_service_and_policy_color_login), first, second + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanStr.setSpan(new com.torrora.android.sdk.span.AgreementClickableSpan(
                        con, 2, R.color.qg_agreement_service_and_policy_color_login), third, fouth + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            // Otherwise four "@" characters delimit the two links and are removed from the shown
            // text. For "x@AB@y@CD@" the markers sit at 1, 4, 6 and 9; the text becomes "xAByCD",
            // so the spans are [1, 3) for "AB" and [6 - 2, 9 - 3) = [4, 6) for "CD", with the end
            // capped at the new length.
            first = str.indexOf("@");
            second = str.indexOf("@", first + 1);
            third = str.indexOf("@", second + 1);
            fouth = str.indexOf("@", third + 1);
            str = str.replace("@", "");
            spanStr = new SpannableStringBuilder(str);
            if (first != -1) {
                // Each removed "@" shifts the following positions one to the left
                spanStr.setSpan(new com.torrora.android.sdk.span.AgreementClickableSpan(
                        con, 1, R.color.qg_agreement_service_and_policy_color_login), first, second - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanStr.setSpan(new com.torrora.android.sdk.span.AgreementClickableSpan(
                        con, 2, R.color.qg_agreement_service_and_policy_color_login), third - 2, Math.min(fouth - 3, str.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        // Clickable spans only react to taps when the TextView uses LinkMovementMethod; the
        // transparent highlight hides the colour normally drawn over a pressed link.
        agreement_text_tv.setMovementMethod(LinkMovementMethod.getInstance());
        agreement_text_tv.setHighlightColor(ContextCompat.getColor(con, android.R.color.transparent));
        agreement_text_tv.setText(spanStr);
    }

    /**
     * Any exception, such as the ClassCastException SharedPreferences throws when the key holds a
     * non-boolean value, is logged and turns into defValue.
     */
    public static boolean getBooleanParam(Context con, String folder, String key, boolean defValue) {
        try {
            SharedPreferences spPreferences = con.getSharedPreferences(folder, Context.MODE_PRIVATE);
            return spPreferences.getBoolean(key, defValue);
        } catch (Exception e) {
            Log.w("QGSPUtils", "get boolean param ex " + e.getMessage());
        }
        return defValue;
    }

    /**
     * Same fallback rule as getBooleanParam: a failed read, including a key stored with another
     * type, logs and returns defValue.
     */
    public static String getStringParam(Context con, String folder, String key, String defValue) {
        try {
            SharedPreferences spPreferences = con.getSharedPreferences(folder, Context.MODE_PRIVATE);
            return spPreferences.getString(key, defValue);
        } catch (Exception e) {
            Log.w("QGSPUtils", "get string param ex " + e.getMessage());
        }
        return defValue;
    }

    /**
     * Only Float, Boolean, String, Integer and Long are written; any other type, or null, leaves
     * the editor empty, yet apply still runs. apply updates the in-memory preferences at once and
     * writes to disk in the background, so a failed disk write never reaches the catch.
     */
    public static void setParam(Context con, String folder, String key, Object value) {
        try {
            SharedPreferences.Editor sp = con.getSharedPreferences(folder, Context.MODE_PRIVATE).edit();
            if (value instanceof Float) {
                sp.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                sp.putBoolean(key, (Boolean) value);
            } else if (value instanceof String) {
                sp.putString(key, (String) value);
            } else if (value instanceof Integer) {
                sp.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                sp.putLong(key, (Long) value);
            }
            sp.apply();//提交
        } catch (Exception e) {
            Log.w("QGSPUtils", "set param ex " + e.getMessage());
        }
    }

    /**
     * Stores the flag as the boolean "isChecked" in the "qg_agreement" preferences file, which
     * getBooleanParam can read back with the same names.
     */
    public static void setAgreementChecked(Context con, boolean ischeck) {
        String folder = "qg_agreement";
        setParam(con, folder, "isChecked", ischeck);
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Only ORIENTATION_LANDSCAPE counts; portrait and undefined orientations both give false.
     */
    public static boolean isLandscape(Context context) {
        Configuration mConfiguration = context.getResources().getConfiguration();
        int ori = mConfiguration.orientation; //获取屏幕方向
        //横屏
        return ori == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void openBind(Activity activity, boolean isUnBind, String openType) {
        // The "13" type takes its own path with BindEmailActivity; every other openType goes to
        // BindThirdLoginActivity with "type" set to "bind" or "unbind". Both paths clear
        // QGDataManager.loggedIn before anything else, and any screen they start uses request code
        // 507, which the activity's onActivityResult receives.
        if ("13".equals(openType)) {
            com.torrora.android.sdk.SdkCore sdk =
                    com.torrora.android.sdk.SdkCore.Holder.INSTANCE;
            QGDataManager accountManager = QGDataManager.INSTANCE;
            QGDataManager.loggedIn = false;
            Intent intent = new Intent(activity, BindEmailActivity.class);
            // Unbinding for this type starts no screen. It returns at once, and when a
            // bindInfoListener is registered it first reports the current uid with bind info that
            // stays null unless a token exists and buildUserData returns non-null.
            if (isUnBind) {
                if (sdk.bindInfoListener != null) {
                    String loggedAccount = QGDataManager.userData.getUid();
                    QGUserBindInfo userBindInfo = null;
                    boolean isEmailLogged = accountManager.hasAuthToken();
                    // buildUserData is only called when hasAuthToken is true; without a token the
                    // null branch logs the not-logged-in warning.
                    if ((isEmailLogged ? accountManager.buildUserData() : null) == null) {
                        Log.w("QGSDKImpl", "getBindInfo error, account not login");
                    } else {
                        userBindInfo = accountManager.buildBindInfo();
                    }
                    sdk.bindInfoListener.onBindInfoChanged(loggedAccount, true, userBindInfo);
                    return;
                }
                return;
            }
            intent.putExtra("type", "bind");
            intent.putExtra("openType", "13");
            activity.startActivityForResult(intent, 507);
        } else {
            // Kotlin-style null checks: a null activity or openType throws here, naming the
            // parameter, before loggedIn is changed.
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(openType, "loginOpenType");

            QGDataManager.loggedIn = false;
            Intent intent = new Intent(activity, BindThirdLoginActivity.class);
            if (!isUnBind) {
                intent.putExtra("type", "bind");
                intent.putExtra("openType", openType);
            } else {
                intent.putExtra("type", "unbind");
                intent.putExtra("openType", openType);
            }
            activity.startActivityForResult(intent, 507);
        }
    }

    /**
     * Asks a vendor security screen to open for this package, with request code 199 delivered to
     * the fragment. If building or starting that intent throws, for example because no activity
     * handles the action or the fragment has no activity, the fallback call runs; exceptions from
     * the fallback are only logged.
     */
    public static void applyMeizuFloatPermission(Fragment fragment){
        try {
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", fragment.getActivity().getPackageName());
            fragment.startActivityForResult(intent, 199);
        } catch (Exception e) {
            Log.e("MeizuUtils", "获取悬浮窗权限, 打开AppSecActivity失败, " + Log.getStackTraceString(e));
            //通用获取方式
            try {
                elnedor.actressmisstranslation.elnedor.slaverychild.fogseatcinema_2.fogseatcinema(fragment);
            } catch (Exception e1) {
                Log.e("MeizuUtils", "获取悬浮窗权限失败, 通用获取方式失败, " + Log.getStackTraceString(e1));
            }
        }

    }

    /**
     * Throws IllegalArgumentException with no message when expression is false.
     */
    public static void require(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public interface fogseatcinema_2 {
    }

    /**
     * Callback with two methods, one taking no arguments and one receiving a Throwable.
     */
    public interface prophagesplant_3 {
        void fogseatcinema();
        void elnedor(Throwable throwable);
    }

    /**
     * Has no methods; ApkLibraryFinder implements it, so code typed against this interface can
     * hold that finder.
     */
    public interface LibraryFinder {

    }

    /**
     * Uses the listener in CallbackRegistry.loginEventTraceListener and falls back to the one in EmptyLoginEventListener.
     * The second report is sent only when the eventReportEnabled flag is set.
     */
    public static void reportGoogleLoginFailed(String msg) {
        Log.d("LoginEvent", "googleLoginFinishWithFail");
        LoginEventTraceListener loginEventTraceListener = CallbackRegistry.loginEventTraceListener;
        if (loginEventTraceListener == null) {
            loginEventTraceListener = EmptyLoginEventListener.INSTANCE;
        }
        // String concatenation turns a null msg into "null" in the reported text. The config is
        // read on every call, so a change to the flag applies from the next failure onward.
        loginEventTraceListener.onEvent(LoginEventTraceListener.LoginEvent.GOOGLE_LOGIN_END_WITH_FAILED, "google login failed," + msg);
        if (QGDataManager.localCache.getConfig().eventReportEnabled) {
            com.torrora.android.sdk.absolutespermary.AppsFlyerManager.get().sendEvent("SDK_GOOGLE_LOGIN_FAILED", null);
        }
    }

    /**
     * Logs locally on every call, but sends the start event only while the cached config enables
     * event reporting.
     */
    public static void reportFreeLoginStart() {
        Log.d("LoginEvent", "freeLoginStart");
        if (QGDataManager.localCache.getConfig().eventReportEnabled) {
            com.torrora.android.sdk.absolutespermary.AppsFlyerManager.get().sendEvent("SDK_FREE_LOGIN_START", null);
        }
    }

    /**
     * MATCH_DEFAULT_ONLY keeps only activities accepting CATEGORY_DEFAULT, the ones startActivity
     * could launch for an implicit intent, so true means at least one such activity exists.
     */
    public static boolean isIntentAvailable(Intent intent, Context context) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo.size() > 0;
    }

    /**
     * Same check as isIntentAvailable.
     */
    public static boolean canResolveIntent(Intent intent, Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo.size() > 0;
    }

    /**
     * Returns the first line decoded with a charset chosen from the first two bytes, null if the
     * asset has no line at all, and the empty string if opening or reading fails.
     */
    public static String readAssetFirstLine(Context context, String str) {
        String firstLine = "";
        AssetManager assetManager = context.getAssets();
        String charset = null;
        try {
            InputStream streamTest = assetManager.open(str);
            try {
                BufferedInputStream bis = new BufferedInputStream(streamTest);
                // The two bytes are combined big-endian, so 0xEF then 0xBB give 0xEFBB and select
                // UTF-8. An empty asset reads -1 twice, giving (-1 << 8) + -1 = -257, which like
                // any unlisted pair falls to GBK.
                int code = (bis.read() << 8) + bis.read();
                switch (code) {
                    case 0xefbb:
                        charset = "UTF-8";
                        break;
                    case 0xfffe:
                        charset = "Unicode";
                        break;
                    case 0xfeff:
                        charset = "UTF-16BE";
                        break;
                    default:
                        charset = "GBK";
                }
                streamTest.close();
            } catch (IOException e) {
                Log.e("QGGetAssetsUtil", e.getMessage());
                charset = "";
            }
            // Reopened because the first stream has already consumed two bytes. This reader starts
            // again at byte zero, so any mark bytes are passed to the decoder; the mark they decode
            // to (U+FEFF) is dropped from the line.
            InputStream stream = assetManager.open(str);
            BufferedReader bufferReader = new BufferedReader(new InputStreamReader(stream, charset));
            firstLine = bufferReader.readLine();
            if (firstLine != null && firstLine.startsWith("\uFEFF")) firstLine = firstLine.substring(1);
            stream.close();
        } catch (IOException e) {
            Log.d("QGGetAssetsUtil", "io ex "+e.getMessage());
        }
        return firstLine;
    }

    // Non-negative remainder
    public static final int mod(int x, int y) {
        // Java's % keeps the sign of x, so -1 % 5 is -1 and adding y gives 4. The result lies in
        // [0, y) only for positive y, and y = 0 throws ArithmeticException.
        int remainder = x % y;
        return remainder < 0 ? remainder + y : remainder;
    }

    // Last element of the progression from start towards end with the given step
    public static final int getProgressionLastElement(int start, int end, int step) {
        // Moves end back onto the progression. With start 0, end 10, step 3: mod(10, 3) = 1 and
        // mod(0, 3) = 0, so end drops by 1 to 9, the last of 0, 3, 6, 9; with start 1 the
        // difference is 0 and 10 is kept. When start is not below end, the bound is returned
        // unchanged.
        if (step > 0) {
            if (start < end) {
                end -= mod(mod(end, step) - mod(start, step), step);
            }
        } else {
            // In this branch step is not positive, so this test only catches zero.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // Mirrors the positive case with the remainders swapped: start 10, end 0, step -3 uses
            // negativeStep 3, and mod(10, 3) - mod(0, 3) = 1, so end rises to 1, the last of 10,
            // 7, 4, 1.
            if (start > end) {
                int negativeStep = -step;
                end += mod(mod(start, negativeStep) - mod(end, negativeStep), negativeStep);
            }
        }
        return end;
    }

    // Non-negative remainder
    public static final long mod(long x, long y) {
        // Long counterpart of mod: -7 and 3 give 2.
        long remainder = x % y;
        return remainder < 0L ? remainder + y : remainder;
    }

    /**
     * Maps a primitive class to its wrapper, so int.class becomes Integer.class, and returns other
     * classes unchanged. kClass must be a ClassBasedDeclarationContainer, or the cast throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static final <T> Class<T> getJavaObjectType(KClass<T> kClass) {
        // Rejects a null kClass before the cast below.
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Class jClass = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (!jClass.isPrimitive()) {
            // It's safe to cast here, because in this case we have a `Class<T>`.
            return jClass;
        }
        String name = jClass.getName();
        Class boxedClass;
        // Primitive Class objects report names such as "int" and "boolean", so switching on the
        // name picks the wrapper.
        switch (name) {
            case "long":
                boxedClass = Long.class;
                break;
            case "float":
                boxedClass = Float.class;
                break;
            case "double":
                boxedClass = Double.class;
                break;
            case "int":
                boxedClass = Integer.class;
                break;
            case "char":
                boxedClass = Character.class;
                break;
            case "short":
                boxedClass = Short.class;
                break;
            case "void":
                boxedClass = Void.class;
                break;
            case "boolean":
                boxedClass = Boolean.class;
                break;
            case "byte":
                boxedClass = Byte.class;
                break;
            default:
                boxedClass = jClass;
        }

        // Primitive types can't be cast to `Class<T>`, but their boxes for sure can.
        return (Class<T>) boxedClass;
    }

    public static final void closeFinally(Closeable closeable, Throwable cause) {
        // Without a pending exception, a close failure is rethrown unchanged: a checked
        // IOException passes through sneakyThrow, while RuntimeException and Error from close
        // propagate directly.
        if (cause == null) {
            try {
                closeable.close();
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        } else {
            // With a pending cause, any Throwable from close is attached to cause as suppressed
            // and swallowed, so the caller's original exception stays the one thrown. The identity
            // check matters because Throwable.addSuppressed rejects adding an exception to itself.
            try {
                closeable.close();
            } catch (Throwable closeException) {
                if (cause != closeException) {
                    ExceptionsKt.addSuppressed(cause, closeException);
                }
            }
        }
    }

    /**
     * Rethrows the exception held by a Result.Failure result, and does nothing for any other
     * value.
     */
    public static final void throwOnFailure(Object result) {
        if (result instanceof Result.Failure) {
            // The failure keeps the thrown Throwable in its exception field, and sneakyThrow
            // rethrows it as it is, checked or not.
            throw sneakyThrow(((Result.Failure) result).exception);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so checked exceptions need no throws
        // clause, and the erased cast changes nothing at run time. Returning RuntimeException lets
        // callers write throw sneakyThrow(e), which marks the path as ending.
        throw (T) thrown;
    }
}
