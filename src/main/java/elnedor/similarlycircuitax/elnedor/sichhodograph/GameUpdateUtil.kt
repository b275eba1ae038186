/*
 * Downloads a base zip and an optional resource zip over HTTP, extracts each into the given assets
 * directory, and optionally relocates extracted images using JSON path maps. All state sits in the
 * companion object: the URLs, versions, configs, activity and preloadPath must be assigned before
 * a download starts. Control flows downloadBase, then downloadResource when resZipUrl is set, then
 * preloadImages when resConfig is set, then onDownloadDone. Network and disk work blocks the
 * calling thread, while progress, error dialogs and the restart are posted to the activity's UI
 * thread.
 */
package elnedor.similarlycircuitax.elnedor.sichhodograph

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import com.alibaba.fastjson.JSONObject
import elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams
import elnedor.similarlycircuitax.elnedor.sichhodograph.MessageDialogRunnable
import elnedor.similarlycircuitax.elnedor.sichhodograph.ProgressUpdateRunnable
import elnedor.similarlycircuitax.elnedor.sichhodograph.RestartMainRunnable

class GameUpdateUtil {

    companion object{
        /**
         * Read with !! in downloadBase, so it must be set before that call; resZipUrl being
         * non-null is what makes downloadBase go on to downloadResource.
         */
        var baseZipUrl:String? = null;//基础包的下载
        var resZipUrl:String? = null;//资源更新包的下载
        var baseVersion = 0;
        var resVersion = 0;
        /**
         * Set to baseVersion or resVersion just before the matching download starts, so it names
         * the version in flight even if that download then fails.
         */
        @JvmField
        var currentVersion = 0;//当前添加更新时候的版本
        @SuppressLint("StaticFieldLeak")
        lateinit var activity: Activity;
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var progressText:TextView? = null;
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var progressBar:ProgressBar? = null;
        /**
         * Maps a file's path relative to the assets root, such as "/image/a.png", to its
         * destination path under the same root.
         */
        var resConfig:JSONObject? = null;//追加补丁的assets配置
        var baseConfig:JSONObject? = null;
        lateinit var preloadPath:String;//追加补丁的路径

        /**
         * Extracts into the same directory as the base zip and reuses its temporary zip path;
         * unzip deletes that file only on success.
         */
        fun downloadResource(assetsPath:String):Unit{
            val resTmpZipPath = "${assetsPath}tmp.zip"//更新包路径
            File(resTmpZipPath).let {
                if(it.exists()){
                    it.delete()
                }
            }
            currentVersion = resVersion

            // The && skips unzip when the download fails; either failure shows the same dialog and
            // skips onDownloadDone.
            if (downloadZip(resZipUrl!!, File(resTmpZipPath)) && unzip(File(resTmpZipPath),File(resTmpZipPath).parent+"/")) {
                if(resConfig != null){
                    preloadImages();
                }
                onDownloadDone();
            } else {
                activity.runOnUiThread(MessageDialogRunnable("Download Resource Zip Fail,Please Check  NetWork！"))
            }
           return;
        }

        fun preloadImages():Unit{
            // Move the unpacked images to the paths listed in the configs
            var BackgroundUri:String? = null;
            val path = SdkParams.getInstance()!!.getGameUrl()
            BackgroundUri = path.substring(0,path.lastIndexOf('/') + 1)
            // Continuing the example, the first "://" becomes "/" and any remaining colon becomes
            // "#0A", giving preloadPath + "https/host#0A8080/game/resource/assets".
            val realPath = preloadPath + Regex("://").replaceFirst(BackgroundUri, "/").replace(":","#0A")+"resource/assets"
            File(realPath+"/image").let { file ->
                if(file.exists()){
                   moveFiles(file,realPath)
                }
            }
            File(realPath+"/image_merge").let { file ->
                if(file.exists()){
                    moveFiles(file,realPath)
                }
            }

            return
        }
        /**
         * Recurses through subdirectories; a file is moved only when a non-empty destination is
         * found, so unmapped files stay where they are.
         */
        fun moveFiles(dir:File,realPath:String):Unit{
            val files = dir.listFiles();
            for (f in files){
                if(f.isDirectory){
                    moveFiles(f, realPath)
                }
                else{
                    // Stripping realPath turns an absolute path into a config key such as
                    // "/image/a.png".
                    val path = f.absolutePath.replace(realPath,"");
                    resConfig?.let { cf ->
                        val cfPath = cf.getString(path)
                        // baseConfig is consulted only when resConfig maps the key to an empty
                        // string; a missing key leaves newpath null and the file is skipped.
                        val newpath =(if(cfPath=="")baseConfig?.getString(path)else(cfPath))
                        newpath?.let { np ->
                            if(np != "") {
                                val outFile = realPath + np
                                // Takes the destination's directory so it can be created before
                                // the rename.
                                var outFileDir = outFile.substring(0, outFile.lastIndexOf("/"))
                                val df = File(outFileDir)
                                if (!df.exists()) {
                                    df.mkdirs()
                                }
                                f.renameTo(File(outFile))
                            }
                        }
                    }

                }
            }
        }

        fun downloadBase(assetsPath:String): Unit {
            val baseTmpZipPath = "${assetsPath}tmp.zip"//基础包路径
            val toPath = baseTmpZipPath
            File(toPath).let {
                if(it.exists()){
                    it.delete()
                }
            }
            // currentVersion is overwritten again if downloadResource runs next.
            currentVersion = baseVersion

            if (downloadZip(baseZipUrl!!,File(baseTmpZipPath)) && unzip(File(baseTmpZipPath),File(baseTmpZipPath).parent+"/")) {
                // With a resource zip, the preload and completion steps run inside
                // downloadResource after the second extraction instead.
                if(resZipUrl != null){
                    //下载更新包解压
                    downloadResource(assetsPath)
                }
                else{
                    if(resConfig != null){
                        //预加载文件
                        preloadImages();
                    }
                    onDownloadDone();
                }

           } else {
                activity.runOnUiThread(MessageDialogRunnable("Download Base Zip Fail,Please Check  NetWork！"))
            }
            return;
        }

        /**
         * Returns true only after a 200 response has been streamed fully to the file; other status
         * codes and exceptions return false and are only logged.
         */
        fun downloadZip(url: String, apk: File): Boolean {
            var resUrl = url;
            LogUtil.log("GameUpdateUtil","更新资源路径: "+resUrl)
            var fos: FileOutputStream? = null
            var `is`: InputStream? = null
            var urlConn: HttpURLConnection? = null
            var downloaded = false

            try {
                val zipUrl = URL(resUrl)
                urlConn = zipUrl.openConnection() as HttpURLConnection
                val responseCode = urlConn.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    `is` = urlConn.inputStream
                    // Opened in append mode, so callers delete any leftover file first to avoid
                    // concatenating downloads.
                    fos = FileOutputStream(apk, true)
                    val buf = ByteArray(4096)
                    var ch = -1
                    var process = 0
                    while ((`is`.read(buf).also { ch = it }) != -1) {
                        fos.write(buf, 0, ch)
                        process += ch
                        // Posts the running byte total after each read, e.g. reads of 4096, 4096
                        // and 1000 bytes post 4096, 8192 and 9192.
                        activity.runOnUiThread(ProgressUpdateRunnable(process))
                    }
                    downloaded = true
                }
            } catch (e: Exception) {
                LogUtil.log("GameUpdateUtil","downloadZip11："+e.message);
            } finally {
                try {
                    fos?.close()
                    `is`?.close()
                    urlConn?.disconnect()
                } catch (e: Exception) {
                    LogUtil.log("GameUpdateUtil","downloadZip22："+e.message)
                }
            }
            LogUtil.log("GameUpdateUtil", "更新的资源下载完成")
            return downloaded
        }

        /**
         * Returns false on the first failing entry, leaving already extracted files in place and
         * the zip undeleted.
         */
        fun unzip(resTmpZip: File, outputDirectory: String) : Boolean {
            LogUtil.log("GameUpdateUtil", "开始解压更新的资源")
            val resourcesFile = resTmpZip

            try {
                val path = resourcesFile.absolutePath
                val f = FileInputStream(path)
                ZipInputStream(BufferedInputStream(f)).use { zipInput ->
                val baseDir = File(outputDirectory).canonicalFile

                var entry: ZipEntry? = null
                while (zipInput.nextEntry.also { entry = it } != null) {
                    try {
                        val entryName = entry!!.name
                        // outputDirectory is expected to end with a separator, since the entry
                        // name is appended directly, e.g. "/data/x/" + "img/a.png".
                        val outFile = File("${outputDirectory}${entryName}")
                        if (!isInsideDir(baseDir, outFile)) {
                            LogUtil.log("GameUpdateUtil", "unzip skip entry: ${entryName}")
                            continue
                        }

                        // Directory entry: create it.
                        if (entryName.endsWith("/")) {
                            // Entries are not ordered, so non-directory entries also create their
                            // parent directories below.
                            outFile.mkdirs()
                        } else {
                            val buffer = ByteArray(4096)
                            var len = -1
                            val fileParent = File(outFile.parent)
                            if (!fileParent.exists()) {
                                fileParent.mkdirs()
                            }
                            val fileOutputStream = FileOutputStream(outFile)
                            BufferedOutputStream(fileOutputStream, 4096).use { out ->
                            while (zipInput.read(buffer, 0, buffer.size).also { len = it } != -1) {
                                out.write(buffer,0,len)
                            }
                            out.flush()
                            }
                        }
                    } catch (e: Exception) {
                        LogUtil.log("GameUpdateUtil", "unzip：${e.message}")
                        return false
                    }
                }
                }
            } catch (e: Exception) {
                LogUtil.log("GameUpdateUtil", "更新的资源解压异常")
                return false
            }

            LogUtil.log("GameUpdateUtil", "更新的资源解压结束")
            // The zip is deleted only after every entry is extracted.
            resourcesFile.delete()
            return true;
        }

        /**
         * Compares canonical paths, so with base "/data/x" an entry "../a" resolving to "/data/a"
         * is rejected, while "/data/x/a" and "/data/x" itself pass.
         */
        private fun isInsideDir(baseDir: File, file: File): Boolean {
            val target = file.canonicalFile
            return target == baseDir || target.path.startsWith(baseDir.path + File.separator)
        }

       fun onDownloadDone(): Unit {
            // Final step of a successful download chain, run on the UI thread.
            activity.runOnUiThread(RestartMainRunnable.INSTANCE)
            return;
        }
    }

}

// the update log lines, written to AppLog's verbose level
private object LogUtil {
    fun log(tag: String, msg: String) = AppLog.v(tag, msg)
}
