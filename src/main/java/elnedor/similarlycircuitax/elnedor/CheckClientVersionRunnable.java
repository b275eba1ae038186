/*
 * Decides whether the client needs an update by comparing two version files, base and resource.
 * Local copies are read from a folder under MainActivity's preload path, named after the game URL,
 * and fall back to the copies in the app's assets. Remote copies come from the update URL in
 * SdkParams. Both sides have their whitespace stripped and are compared as integers.
 * MainActivity's instance and preloadPath must be set before run.
 */
package elnedor.similarlycircuitax.elnedor;

import android.app.Activity;

import com.qualevel.game.MainActivity;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;

import elnedor.similarlycircuitax.elnedor.sichhodograph.ReadUtil;
import elnedor.similarlycircuitax.elnedor.sichhodograph.AppLog;

/**
 * Compares the local base and resource version numbers with the remote ones and, when an update is
 * needed, runs UpgradeNotifier on the UI thread.
 */
public final class CheckClientVersionRunnable implements Runnable {

    /**
     * The activity that supplies instance and preloadPath, and whose UI thread runs the notifier.
     */
    public final MainActivity mainActivity;

    public CheckClientVersionRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.mainActivity;
        Activity activity = mainActivity.instance;
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached and only ends the branch for Java.
        if(activity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }
        String mPreloadPath = mainActivity.preloadPath;
        if(mPreloadPath == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPreloadPath");
            throw null;
        }
        boolean isUpdate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mPreloadPath, "preloadPath");
        AppLog.v("GameUpdateUtil", "检测客户端的版本");
        // SdkParams is created on first use; the second null check inside the lock stops a thread
        // that waited on the lock from replacing an instance another thread just made.
        if(elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams.instance == null) {
            synchronized (kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams.class)) {
                if(elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams.instance == null) {
                    elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams.instance = new elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams();
                }
            }
        }
        elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams gameConfig = elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(gameConfig);
        // updateUrl is the prefix for the remote version files, while the game URL only sets the
        // local folder name.
        String remoteUrlPrefix = gameConfig.updateUrl;
        String serverForChannel = gameConfig.getGameUrl();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serverForChannel, "urlString");
        // 截取到最后一个 '/' 为止
        int idx = kotlin.text.StringsKt.lastIndexOf(serverForChannel, '/', kotlin.text.StringsKt.getLastIndex(serverForChannel), false) + 1;
        String rootServerUrl = serverForChannel.substring(0, idx);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rootServerUrl, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        String basePath = mPreloadPath;
        String target = "://";
        String replacement = "/";
        // Continuing the example, the first "://" becomes "/" and every remaining ':' becomes
        // "#0A", giving scheme/host#0Aport/dir/ with no colon left.
        String baseTarget = kotlin.text.StringsKt.replace(new kotlin.text.Regex(target).replaceFirst(rootServerUrl, replacement), ":", "#0A", false);
        String basePathFinal = kotlin.jvm.internal.Intrinsics.stringPlus(basePath, baseTarget);
        // stringPlus concatenates with no separator, so with the root ending in '/' the path ends
        // in "dir//base.version".
        String fileBasePath = kotlin.jvm.internal.Intrinsics.stringPlus(basePathFinal, "/base.version");
        String baseVersionLocal = ReadUtil.readTextFromPath(fileBasePath);
        // A null or empty cached value falls back to the bundled asset; the resource file below
        // follows the same rule.
        if(baseVersionLocal == null || kotlin.jvm.internal.Intrinsics.areEqual(baseVersionLocal, "")) {
            try {
                InputStream stream = activity.getAssets().open("game/base.version");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stream, "activity.assets.open(\"game/base.version\")");				baseVersionLocal = ReadUtil.readStreamAsText(stream);
            } catch (Exception e) {
                // A failed asset read is only logged, and the local value stays null or empty,
                // which counts as empty when compared.
                elnedor.fogseatcinema.elnedor.elnedor.StaticHelpers.logError(e, "checkClientVersion11：", "GameUpdateUtil");
            }
        }
        AppLog.v("GameUpdateUtil", kotlin.jvm.internal.Intrinsics.stringPlus("baseVersionLocal：", baseVersionLocal));
        String fileRes = kotlin.jvm.internal.Intrinsics.stringPlus(basePathFinal, "/resource.version");
        String resVersionLocal = ReadUtil.readTextFromPath(fileRes);
        if(resVersionLocal == null || kotlin.jvm.internal.Intrinsics.areEqual(resVersionLocal, "")) {
            try {
                InputStream rstream = activity.getAssets().open("game/resource.version");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rstream, "activity.assets.open(\"game/resource.version\")");				resVersionLocal = ReadUtil.readStreamAsText(rstream);
            } catch (Exception e) {
                elnedor.fogseatcinema.elnedor.elnedor.StaticHelpers.logError(e, "checkClientVersion22：", "GameUpdateUtil");
            }
        }
        AppLog.v("GameUpdateUtil", kotlin.jvm.internal.Intrinsics.stringPlus("resVersionLocal：", resVersionLocal));
        int timeout = 3;
        // rnd is the time in milliseconds followed by a random double below 10000000, e.g. time
        // 1000 and random 42.5 give rnd=100042.5, so each request URL differs.
        String baseVersionUrl = String.format(Locale.ENGLISH, "%s/base.version?rnd=%s%s", Arrays.copyOf(new Object[]{remoteUrlPrefix, String.valueOf(System.currentTimeMillis()), String.valueOf(Math.random() * 10000000)}, 3));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(baseVersionUrl, "format(locale, format, *args)");
        AppLog.v("GameUpdateUtil", kotlin.jvm.internal.Intrinsics.stringPlus("baseVersionRemoteUrl：", baseVersionUrl));

        String baseVersionRemote = ReadUtil.getTextWithRetry(baseVersionUrl, timeout);
        // null: every try failed (no network), so there is nothing to compare and no update is asked for
        if (baseVersionRemote == null) return;
        AppLog.v("GameUpdateUtil", kotlin.jvm.internal.Intrinsics.stringPlus("baseVersionRemote：", baseVersionRemote));

        String resVersionUrl = String.format(Locale.ENGLISH, "%s/resource.version?rnd=%s%s", Arrays.copyOf(new Object[]{remoteUrlPrefix, String.valueOf(System.currentTimeMillis()), String.valueOf(Math.random() * 10000000)}, 3));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resVersionUrl, "format(locale, format, *args)");
        AppLog.v("GameUpdateUtil", kotlin.jvm.internal.Intrinsics.stringPlus("resVersionRemoteUrl：", resVersionUrl));

        String resVersionRemote = ReadUtil.getTextWithRetry(resVersionUrl, timeout);
        if (resVersionRemote == null) return;
        AppLog.v("GameUpdateUtil", kotlin.jvm.internal.Intrinsics.stringPlus("resVersionRemote：", resVersionRemote));

        // A remote body of exactly "404" for either file asks for an update whatever the local
        // versions are; this runs before stripping, so "404\n" falls through to the numeric
        // comparison instead.
        if(kotlin.jvm.internal.Intrinsics.areEqual(baseVersionRemote, "404") || kotlin.jvm.internal.Intrinsics.areEqual(resVersionRemote, "404")) {
            isUpdate = true;
        } else {
            // The regex removes every whitespace character (its \s* branch also matches empty
            // spans, which change nothing), so " 12\r\n" becomes "12"; a null local value becomes
            // empty.
            String baseVersionLocalFinal = baseVersionLocal != null ? new kotlin.text.Regex("\\s*|\t|\r|\n").replace(baseVersionLocal, "") : "";
            String resVersionLocalFinal = resVersionLocal != null ? new kotlin.text.Regex("\\s*|\t|\r|\n").replace(resVersionLocal, "") : "";
            String baseVersionRemoteFinal = new kotlin.text.Regex("\\s*|\t|\r|\n").replace(baseVersionRemote, "");
            String resVersionRemoteFinal = new kotlin.text.Regex("\\s*|\t|\r|\n").replace(resVersionRemote, "");
            // 本地为空而远程有版本，或远程版本号更大时需要更新
            try {
            // parseInt runs only when both strings are non-empty, so empty values never throw.
            // Example: base 5 local and 5 remote, resource 10 local and 12 remote give
            // baseUpToDate true and resUpToDate false, so isUpdate is true.
            boolean baseUpToDate = (!kotlin.jvm.internal.Intrinsics.areEqual(baseVersionLocalFinal, "") || kotlin.jvm.internal.Intrinsics.areEqual(baseVersionRemoteFinal, ""))
                    && (kotlin.jvm.internal.Intrinsics.areEqual(baseVersionRemoteFinal, "") || Integer.parseInt(baseVersionRemoteFinal) <= Integer.parseInt(baseVersionLocalFinal));
            // A part is up to date when the remote value is empty, or when a local value exists
            // and remote <= local. The resource check applies only if base is already up to date.
            // A non-numeric version makes Integer.parseInt throw NumberFormatException: the
            // versions can't be compared, and no update is asked for.
            boolean resUpToDate = baseUpToDate
                    && (!kotlin.jvm.internal.Intrinsics.areEqual(resVersionLocalFinal, "") || kotlin.jvm.internal.Intrinsics.areEqual(resVersionRemoteFinal, ""))
                    && (kotlin.jvm.internal.Intrinsics.areEqual(resVersionRemoteFinal, "") || Integer.parseInt(resVersionRemoteFinal) <= Integer.parseInt(resVersionLocalFinal));
            isUpdate = !resUpToDate;
            } catch (NumberFormatException e) {
                // Also reached for numbers outside int range, such as 2147483648, and for decimals
                // like 1.2.
                isUpdate = false;
            }
        }
        if(isUpdate) {
            // runOnUiThread runs UpgradeNotifier at once when already on the UI thread and
            // otherwise posts it there; with no update needed, run just ends.
            mainActivity.runOnUiThread(new UpgradeNotifier(mainActivity));
        }
    }
}
