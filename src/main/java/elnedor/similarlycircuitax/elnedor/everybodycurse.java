package elnedor.similarlycircuitax.elnedor;

import android.app.Activity;

import com.qualevel.game.MainActivity;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;

import elnedor.similarlycircuitax.elnedor.sichhodograph.studentparadiseshut;
import elnedor.similarlycircuitax.elnedor.sichhodograph.usualrewashedend;

/**
 * Compares the local base and resource version numbers with the remote ones and, when an update is
 * needed, runs matpropitiate on the UI thread.
 */
public final class everybodycurse implements Runnable {

    public final MainActivity fogseatcinema;

    public everybodycurse(MainActivity fogseatcinema) {
        this.fogseatcinema = fogseatcinema;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.fogseatcinema;
        Activity activity = mainActivity.instance;
        // mActivity and mPreloadPath must be set on MainActivity before this runs. Otherwise the
        // run ends here with a NullPointerException, because "throw null" throws one.
        if(activity == null) {
            prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.studentparadiseshut("mActivity");
            throw null;
        }
        String mPreloadPath = mainActivity.preloadPath;
        if(mPreloadPath == null) {
            prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.studentparadiseshut("mPreloadPath");
            throw null;
        }
        boolean isUpdate;
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.actressmisstranslation(activity, "activity");
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.actressmisstranslation(mPreloadPath, "preloadPath");
        usualrewashedend.prophagesplant("GameUpdateUtil", "检测客户端的版本");
        // The shared config instance is created lazily with a double check under a class-level
        // lock, so concurrent runs create it only once.
        if(elnedor.similarlycircuitax.elnedor.piercecookcompose.graspchildhoodloaf.paperengland == null) {
            synchronized (prophagesplant.adventureshampoo.prophagesplant.ceremonypsammites.elnedor(elnedor.similarlycircuitax.elnedor.piercecookcompose.graspchildhoodloaf.class)) {
                if(elnedor.similarlycircuitax.elnedor.piercecookcompose.graspchildhoodloaf.paperengland == null) {
                    elnedor.similarlycircuitax.elnedor.piercecookcompose.graspchildhoodloaf.paperengland = new elnedor.similarlycircuitax.elnedor.piercecookcompose.graspchildhoodloaf();
                }
            }
        }
        elnedor.similarlycircuitax.elnedor.piercecookcompose.graspchildhoodloaf gameConfig = elnedor.similarlycircuitax.elnedor.piercecookcompose.graspchildhoodloaf.paperengland;
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.prophagesplant(gameConfig);
        String remoteUrlPrefix = gameConfig.successiveidealaccuracy_2;
        String serverForChannel = gameConfig.hyperphagiaspartneryourself();
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.actressmisstranslation(serverForChannel, "urlString");
        // 截取到最后一个 '/' 为止
        int idx = prophagesplant.ripenhaveannounce.adventureshampoo.newsperformance(serverForChannel, '/', 0, false, 6) + 1;
        // The root keeps everything up to and including the last '/' of the channel server URL.
        String rootServerUrl = serverForChannel.substring(0, idx);
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.hyperphagiaspartneryourself(rootServerUrl, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        String basePath = mPreloadPath;
        String target = "://";
        String replacement = "/";
        // The server root becomes a path segment under the preload path: "://" is replaced by "/"
        // and ':' by "#0A". Each server therefore gets its own local version files.
        String baseTarget = prophagesplant.ripenhaveannounce.ceremonypsammites.similarlycircuitax(new prophagesplant.ripenhaveannounce.successiveidealaccuracy(target).replaceFirst(rootServerUrl, replacement), ":", "#0A", false, 4);
        String basePathFinal = prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.separatelater(basePath, baseTarget);
        String fileBasePath = prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.separatelater(basePathFinal, "/base.version");
        String baseVersionLocal = studentparadiseshut.newsperformance(fileBasePath);
        // A null or empty local file falls back to the version bundled in the assets. If reading
        // the asset fails, the error is only logged and the value stays null.
        if(baseVersionLocal == null || prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.elnedor(baseVersionLocal, "")) {
            try {
                InputStream str = activity.getAssets().open("game/base.version");
                prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.hyperphagiaspartneryourself(str, "activity.assets.open(\"game/base.version\")");				baseVersionLocal = studentparadiseshut.readStreamAsText(str);
            } catch (Exception e) {
                elnedor.fogseatcinema.elnedor.elnedor.elnedor_2.centnecessity(e, "checkClientVersion11：", "GameUpdateUtil");
            }
        }
        usualrewashedend.prophagesplant("GameUpdateUtil", prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.separatelater("baseVersionLocal：", baseVersionLocal));
        String fileRes = prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.separatelater(basePathFinal, "/resource.version");
        String resVersionLocal = studentparadiseshut.newsperformance(fileRes);
        if(resVersionLocal == null || prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.elnedor(resVersionLocal, "")) {
            try {
                InputStream rstream = activity.getAssets().open("game/resource.version");
                prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.hyperphagiaspartneryourself(rstream, "activity.assets.open(\"game/resource.version\")");				resVersionLocal = studentparadiseshut.readStreamAsText(rstream);
            } catch (Exception e) {
                elnedor.fogseatcinema.elnedor.elnedor.elnedor_2.centnecessity(e, "checkClientVersion22：", "GameUpdateUtil");
            }
        }
        usualrewashedend.prophagesplant("GameUpdateUtil", prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.separatelater("resVersionLocal：", resVersionLocal));
        int timeout = 3;
        // The rnd query is built from the current time plus a random number, so every request URL
        // differs and a cached reply is not reused.
        String baseVersionUrl = String.format(Locale.ENGLISH, "%s/base.version?rnd=%s%s", Arrays.copyOf(new Object[]{remoteUrlPrefix, String.valueOf(System.currentTimeMillis()), String.valueOf(Math.random() * 10000000)}, 3));
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.hyperphagiaspartneryourself(baseVersionUrl, "format(locale, format, *args)");
        usualrewashedend.prophagesplant("GameUpdateUtil", prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.separatelater("baseVersionRemoteUrl：", baseVersionUrl));

        String baseVersionRemote = studentparadiseshut.similarlycircuitax(baseVersionUrl, timeout);
        // null: every try failed (no network), so there is nothing to compare and no update is asked for
        if (baseVersionRemote == null) return;
        usualrewashedend.prophagesplant("GameUpdateUtil", prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.separatelater("baseVersionRemote：", baseVersionRemote));

        String resVersionUrl = String.format(Locale.ENGLISH, "%s/resource.version?rnd=%s%s", Arrays.copyOf(new Object[]{remoteUrlPrefix, String.valueOf(System.currentTimeMillis()), String.valueOf(Math.random() * 10000000)}, 3));
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.hyperphagiaspartneryourself(resVersionUrl, "format(locale, format, *args)");
        usualrewashedend.prophagesplant("GameUpdateUtil", prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.separatelater("resVersionRemoteUrl：", resVersionUrl));

        String resVersionRemote = studentparadiseshut.similarlycircuitax(resVersionUrl, timeout);
        if (resVersionRemote == null) return;
        usualrewashedend.prophagesplant("GameUpdateUtil", prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.separatelater("resVersionRemote：", resVersionRemote));

        // A "404" reply for either remote file always forces an update, without comparing
        // versions.
        if(prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.elnedor(baseVersionRemote, "404") || prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.elnedor(resVersionRemote, "404")) {
            isUpdate = true;
        } else {
            // The regex strips all whitespace. A null local version becomes "", which counts as
            // "no local version".
            String baseVersionLocalFinal = baseVersionLocal != null ? new prophagesplant.ripenhaveannounce.successiveidealaccuracy("\\s*|\t|\r|\n").replace(baseVersionLocal, "") : "";
            String resVersionLocalFinal = resVersionLocal != null ? new prophagesplant.ripenhaveannounce.successiveidealaccuracy("\\s*|\t|\r|\n").replace(resVersionLocal, "") : "";
            String baseVersionRemoteFinal = new prophagesplant.ripenhaveannounce.successiveidealaccuracy("\\s*|\t|\r|\n").replace(baseVersionRemote, "");
            String resVersionRemoteFinal = new prophagesplant.ripenhaveannounce.successiveidealaccuracy("\\s*|\t|\r|\n").replace(resVersionRemote, "");
            // 本地为空而远程有版本，或远程版本号更大时需要更新
            try {
            boolean baseUpToDate = (!prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.elnedor(baseVersionLocalFinal, "") || prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.elnedor(baseVersionRemoteFinal, ""))
                    && (prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.elnedor(baseVersionRemoteFinal, "") || Integer.parseInt(baseVersionRemoteFinal) <= Integer.parseInt(baseVersionLocalFinal));
            // A part is up to date when the remote value is empty, or when a local value exists
            // and remote <= local. The resource check applies only if base is already up to date.
            // A non-numeric version makes Integer.parseInt throw NumberFormatException: the
            // versions can't be compared, and no update is asked for.
            boolean resUpToDate = baseUpToDate
                    && (!prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.elnedor(resVersionLocalFinal, "") || prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.elnedor(resVersionRemoteFinal, ""))
                    && (prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.elnedor(resVersionRemoteFinal, "") || Integer.parseInt(resVersionRemoteFinal) <= Integer.parseInt(resVersionLocalFinal));
            isUpdate = !resUpToDate;
            } catch (NumberFormatException e) {
                isUpdate = false;
            }
        }
        // When no update is needed, nothing further happens.
        if(isUpdate) {
            mainActivity.runOnUiThread(new UpgradeNotifier(mainActivity));
        }
    }
}
