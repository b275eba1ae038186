/*
 * Reads text and bytes from HTTP URLs, local files and app assets, and builds a version string and
 * JSON bundles from a cache directory derived from a game URL. The network helpers open an
 * HttpURLConnection with the caller's timeout, read the body through readStreamAsText or
 * readStreamBytes, and turn failures into return values instead of throwing. getBaseUrl turns a
 * URL into a relative path that getLocalVersion and loadJsonFiles append to a preload path.
 * getVersionConfig and loadJsonFiles create the FileCipherUtil instance on first use before
 * decrypting.
 */
package elnedor.similarlycircuitax.elnedor.sichhodograph

import android.app.Activity

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets

import javax.net.ssl.SSLHandshakeException

import elnedor.fogseatcinema.elnedor.elnedor.logError
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSON

/**
 * Holds no fields of its own; the only shared state its methods touch is ObbUtil.instance and
 * FileCipherUtil.instance.
 */
object ReadUtil {

    /*******
     * 根据url返回文本信息
     * @param timeout 超时时间 单位：毫秒
     * @return url对应的文本信息
     */
    @JvmStatic
    fun getTextFromUrl(url: String?,timeout:Int): String? {
        // Three outcomes: the body on HTTP 200, the status code as text on any other status (a 404
        // gives "404"), and "" on any exception, including a null or malformed url.
        return try {
            val urlCon = URL(url).openConnection() as HttpURLConnection
            urlCon.connectTimeout = timeout
            urlCon.readTimeout = timeout
            // Asks the server to close the socket after this response rather than keep it alive.
            urlCon.setRequestProperty("Connection", "close")
            urlCon.connect()
            if (urlCon.responseCode == HttpURLConnection.HTTP_OK) {
                val `in` = urlCon.inputStream
                val ret = readStreamAsText(`in`)

                urlCon.disconnect()
                ret
            } else {
                AppLog.e("ReadUtil", "url=$url,response code:" + urlCon.responseCode)
                // Callers can only tell this code from a real body by its content;
                // getTextWithRetry stops on it because it is not "".
                urlCon.responseCode.toString()
            }
        } catch (e: Exception) {
            // The "" result is what getTextWithRetry treats as a reason to try again.
            AppLog.v("ReadUtil", "$url:${e.message}")
            ""
        }
    }



    /*******
     * 根据url返回文本信息
     * @param timeout 超时时间 单位：毫秒
     * @return url对应的文本信息
     */
    fun fetchTextGet(url: String,timeout:Int): String? {
        return try {
            // 定义即将访问的链接
            val text = url.replace(" ","")
            val realUrl = URL(text)
            // 生成一个HttpURLConnection
            val con = realUrl.openConnection() as HttpURLConnection
            con.requestMethod = "GET"
            con.connectTimeout = timeout
            con.readTimeout = timeout
            con.setRequestProperty("Connection", "close")
            con.connect()
            // 获取服务器的响应码
            AppLog.v("ReadUtil","get请求返回码：${con.responseCode}")
            if (con.responseCode == HttpURLConnection.HTTP_OK) {
                val `in` = con.inputStream
                // If the read fails, readStreamAsText gives null and !! throws, so the catch below
                // answers "".
                val ret = readStreamAsText(`in`)!!
                con.disconnect()
                ret
            } else {
                AppLog.v("ReadUtil", "url=$url,response code:" + con.responseCode)
                con.responseCode.toString()
            }
        } catch (e: Exception) {
            AppLog.v("ReadUtil", "$url:${e.message}")
            ""
        }
    }



    fun readFileBytes(file: File?): ByteArray? {
        try {
            FileInputStream(file).use { `is` ->
            val len = `is`.available()
            return readStreamBytes(`is`, len)
            }
        } catch (e: IOException) {
            AppLog.v("ReadUtil", "readBytesWithoutLn f :" + e.message)
        }
        return null
    }



    /**
     * 根据url获取所在目录，并转换为可用作本地路径的形式
     */
    fun getBaseUrl(urlstr: String):String{


        // Keeps everything up to and including the last '/'; with no '/' at all, lastIndexOf is -1
        // and the result is "".
        var url = urlstr.substring(0,urlstr.lastIndexOf('/')+1)

        url =  Regex("://").replaceFirst(url,"/").replace(":","#0A")

        return url
    }

    @JvmStatic
    fun readStreamAsText(fis: InputStream): String? {
        val buffer = StringBuffer()
        try {
            // Decodes as UTF-8, and readLine drops line terminators, so "a\nb\n" comes back as
            // "ab"; an empty stream gives "".
            val reader = BufferedReader(InputStreamReader(fis, StandardCharsets.UTF_8))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                buffer.append(line)
            }
            // Both streams are closed only on success; an IOException makes the method return
            // null.
            fis.close()
            reader.close()
            return buffer.toString()
        } catch (e: IOException) {
            AppLog.v("ReadUtil", "readTxtWithoutLn f :" + e.message)
        }
        return null
    }

    @JvmStatic
    fun readTextFromPath(path: String?): String? {
        try {
            val file = File(path)
            // A missing file gives null without opening a stream.
            return if (!file.exists()) {
                null
            } else readStreamAsText(FileInputStream(path))
        } catch (e: IOException) {
            AppLog.v("ReadUtil", "readTxtWithoutLn p :" + e.message)
        }
        return null
    }

    fun downloadBytes(url: String?,timeout:Int): ByteArray? {
        try {
            val urlConn = URL(url).openConnection() as HttpURLConnection
            urlConn.connectTimeout = timeout
            urlConn.readTimeout = timeout
            urlConn.setRequestProperty("Connection", "close")
            urlConn.connect()
            return if (urlConn.responseCode == HttpURLConnection.HTTP_OK) {
                val `is` = urlConn.inputStream
                // The buffer is sized from the Content-Length header, so the body is read only up
                // to that many bytes; without that header (-1, e.g. chunked) it is read to its end.
                val size = urlConn.contentLength
                // A failed read makes readStreamBytes return null; !! turns that into an
                // exception, and the catch makes the method return null.
                val rb = (if (size >= 0) readStreamBytes(`is`, size) else `is`.readBytes())!!

                urlConn.disconnect()
                rb
            } else {
                AppLog.v("ReadUtil", "url=$url,response code:" + urlConn.responseCode)

                // A non-200 status also gives null, so callers cannot tell it apart from a network
                // error.
                null
            }
        } catch (e: Exception) {
            AppLog.v("ReadUtil", "$url:${e.message}")
        }
        return null
    }



    /**
     * Answers 1 for HTTP 200, 0 for any other status, -2 for a TLS handshake failure and -3 for
     * any other exception, with fixed 3-second timeouts.
     */
    fun checkUrlAvailable(urlstr: String): Int {
        return try {
            val urlCon = URL(urlstr).openConnection() as HttpURLConnection
            urlCon.connectTimeout = 3000
            urlCon.readTimeout = 3000
            urlCon.setRequestProperty("Connection", "close")
            urlCon.connect()
            if (urlCon.responseCode == HttpURLConnection.HTTP_OK) {
                urlCon.disconnect()
                1
            } else {
                AppLog.v("ReadUtil", "url=$urlstr,response code:" + urlCon.responseCode)
                0
            }
        } catch (e: SSLHandshakeException) {
            AppLog.e("ReadUtil", "$urlstr:${e.message}")
            -2
        } catch (e: Exception) {
            AppLog.e("ReadUtil", "$urlstr:${e.message}")
            -3
        }
    }

    fun readStreamBytes(fis: InputStream, len: Int): ByteArray? {
        try {
            // A negative len throws NegativeArraySizeException, which this catch does not handle;
            // downloadBytes checks size >= 0 first.
            val buffer = ByteArray(len)
            // 单次read可能读不满，循环读取直到读满或流结束
            var offset = 0
            while (offset < len) {
                val count = fis.read(buffer, offset, len - offset)
                // If the stream ends early the full-length array is still returned: with len 10
                // and 6 bytes left, the last 4 stay zero.
                if (count < 0) break
                offset += count
            }
            return buffer
        } catch (e: IOException) {
            AppLog.v("ReadUtil", "readBytesWithoutLn f len:" + e.message)
        }
        return null
    }


    /*******
     * 获取网页数据
     * @param url 连接地址
     * @param retryMax 最大重试次数，第n次请求的超时时间为 5秒 × n!
     * @return url对应的文本信息
     */
    @JvmStatic
    fun getTextWithRetry(url: String, retryMax: Int): String? {

        var factor = 5
        // With retryMax 0 or less the loop never runs and the method returns null.
        for (retry in 0 until retryMax) {

            // 防止服务器策略拒绝超时自增
            factor *= retry + 1
            // Worked timeouts: 5000, 10000, 30000 and 120000 ms for the first four attempts.
            val timeout = factor * 1000

            try {
                // getTextFromUrl answers "" when the request failed: try again
                getTextFromUrl(url, timeout).let { if (it != "") return it }
            }catch (e:Exception){
                AppLog.v("ReadUtil", "$url:${e.message}")
                if (e.message == "404")
                    return "404"
            }
        }
        // Reached only after every attempt answered "".
        return null
    }

    /**
     * 获取本地版本号
     */
    fun getLocalVersion(activity: Activity, preloadPath:String, gameUrl:String): String {

        // 根据游戏url 获取本地缓存目录
        val dpurl = preloadPath + getBaseUrl(gameUrl)

        // 获取版本配置
        var baseVersion = "0"
        // A missing file makes readTextFromPath return null, and the !! turns that into an exception.
        // The catch then leaves the "0" sentinel in place, which triggers the assets fallback
        // below.
        try {
            // A file whose text is exactly "0" also falls through to the assets copy.
            baseVersion = readTextFromPath("$dpurl/base.version")!!
        } catch (e: Exception) {
            AppLog.v("ReadUtil", "no res base version file!")
        }
        if (baseVersion == "0") {
            try {
                val `is` = activity.assets.open("game/base.version")
                baseVersion = readStreamAsText(`is`)!!
            } catch (ignore: Exception) {
                AppLog.v("ReadUtil", "no base version file!")
            }
        }
        var resVersion = "0"
        try {
            resVersion = readTextFromPath("$dpurl/resource.version")!!
        } catch (e: Exception) {
            AppLog.v("ReadUtil", "no res version file!")
        }
        if (resVersion == "0") {
            try {
                val `is` = activity.assets.open("game/resource.version")
                resVersion = readStreamAsText(`is`)!!
            } catch (ignore: Exception) {
                AppLog.v("ReadUtil", "no res version file!")
            }
        }
        // Joins the two parts with a dot, e.g. "3" and "17" give "3.17"; with no file anywhere the
        // result is "0.0".
        return String.format("%s.%s", baseVersion, resVersion)
    }

    fun readTextFile(file: File?): String? {
        try {
            val `is`: InputStream = FileInputStream(file)
            // On success readStreamAsText closes the stream.
            return readStreamAsText(`is`)
        } catch (e: IOException) {
            AppLog.v("ReadUtil", "readTxtWithoutLn f :" + e.message);
        }
        return null
    }

    /**
     * 读取本地版本配置文件
     */
    fun getVersionConfig(activity: Activity, fileName:String): JSONObject {
        // This empty object is what callers get back on any failure below.
        var versionConfigToJsonObject = JSONObject()
        try {


            // Only "vc_obb" is gated on the isObbDone() check. Any other name is read
            // straight from assets/game.
            val bytes = if (fileName == "vc_obb"){
                // Double-checked creation makes sure that only one ObbUtil instance is
                // stored, even with concurrent callers.
                if (ObbUtil.instance == null) {
                    synchronized(ObbUtil::class.java) {
                        if (ObbUtil.instance == null) {
                            ObbUtil.instance = ObbUtil()
                        }
                    }
                }
                val hasObb = ObbUtil.instance?.isObbDone()
                // A null result from isObbDone() throws here, and the outer catch
                // returns the empty object.
                if (hasObb!!) {
                    activity.assets.open("game/$fileName").use { it.readAvailableBytes() }
                } else {
                    AppLog.e("ReadUtil","没有Obb文件")
                    null
                }
            }else{
                activity.assets.open("game/$fileName").use { it.readAvailableBytes() }
            }

            if (bytes != null) {
                if (FileCipherUtil.instance == null) {
                    FileCipherUtil.instance = FileCipherUtil()
                }
                val vcString = FileCipherUtil.instance?.decryptToString(bytes)

                // Parsed with fastjson; a parse error is caught below and leaves the empty object.
                versionConfigToJsonObject = JSON.parseObject(vcString)
            } else {
                AppLog.e("ReadUtil", "读取本地版本配置文件错误")
            }
        } catch (e: Exception) {
            AppLog.e("ReadUtil", "getVersionConfigToJsonObject:${e.message}")
        }
        return versionConfigToJsonObject
    }

    /**
     * 加载Json文件
     */
    fun loadJsonFiles(preloadPath:String, gameUrl:String): JSONObject {

        val jsonFiles = JSONObject()

        try {

            val folders = arrayOf(
                "/resource/json",
                "/resource/language"
            )

            // Each entry pairs by index with folders. A true entry reads the file through
            // FileCipherUtil.readBase64, and a false entry reads it as plain text.
            val folderEncryptionPolicy = booleanArrayOf(
                true,
                false
            )

            for (index in folders.indices){

                val folderPath = preloadPath + getBaseUrl(gameUrl) + folders[index]
                val folder = File(folderPath)

                if (folder.isDirectory) {
                    // listFiles() can return null on an I/O error; iterating it then throws, and
                    // the outer catch ends the whole load.
                    for (file in folder.listFiles()) {

                        if (file.name.endsWith(".json")) {
                            val base64 = if (folderEncryptionPolicy[index]) {
                                if (FileCipherUtil.instance == null) {
                                    FileCipherUtil.instance = FileCipherUtil()
                                }
                                FileCipherUtil.instance?.readBase64(file)!!
                            }
                            else{
                                // A null from either reader throws through !!, which stops the
                                // loop and skips every remaining file.
                                readTextFile(file)!!
                            }


                            // Every dot becomes an underscore, so "ui.en.json" is stored as
                            // "ui_en_json"; a name found in both folders keeps the later folder's
                            // text.
                            jsonFiles[file.name.replace(".","_")] = base64
                        }
                    }
                }
            }





        } catch (e:Exception) {
            // Entries put before the failure stay in the returned object.
            logError(e,"readJsonToBase64 :", "ReadUtil")
        }

        return jsonFiles
    }


    /**
     * 读取InputStream全部字节
     */
    fun InputStream.readAvailableBytes(): ByteArray? {
        // Declared inside the object, this extension can be called as it.readAvailableBytes() only
        // within ReadUtil's scope. It makes a single read call sized by available(), unlike
        // readStreamBytes' loop, so any bytes that call does not deliver stay zero.
        try {
            // 获取fileinputstream输出的字节大小
            val bytes = ByteArray(this.available())
            // 读取输出的字节至字节数组中
            this.read(bytes)
            return bytes
        } catch (e: IOException) {
            AppLog.v("ReadUtil", "readBytesWithoutLn is:" + e.message)
        }
        return null
    }

}
