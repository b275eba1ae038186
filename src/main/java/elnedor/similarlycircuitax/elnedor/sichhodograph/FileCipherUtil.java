/*
 * Turns stored files into text. It reads all of a file's bytes, runs them through the shared
 * XxTeaCipher's process, and then either gunzips the result (readGzipText) or Base64-encodes it
 * (readBase64); decryptToString starts from bytes already in memory and reads the processed result
 * as UTF-8. Only the constructor sets the static cipher, so a FileCipherUtil must be built before
 * any of these methods runs, and each new instance replaces the cipher that all instances share.
 * readGzipText lets a failed read surface as an exception, while the other two methods turn any
 * exception into null.
 */
package elnedor.similarlycircuitax.elnedor.sichhodograph;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public final class FileCipherUtil {

    /**
     * Shared by every instance and read without a lock; it is null until the first constructor
     * call.
     */
    @Nullable
    public static XxTeaCipher cipher;
    @Nullable
    public static FileCipherUtil instance;


    /**
     * If the file cannot be opened or read, srcData stays null and the check below throws. If the
     * processed payload is not valid gzip, the method returns an empty string instead.
     */
    @NotNull
    public final String readGzipText(@NotNull File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        byte[] srcData;

        try {
            FileInputStream fis = new FileInputStream(file);
            int available = fis.available();
            Intrinsics.checkNotNullParameter(fis, "fis");

            try (fis) {
                // The whole file goes into a single buffer sized from available().
                byte[] b = new byte[available];
                fis.read(b);
                srcData = b;
            } catch (IOException e) {
                AppLog.v("ReadUtil", Intrinsics.stringPlus("readBytesWithoutLn f len:", e.getMessage()));
                srcData = null;
            }
        } catch (IOException e) {
            AppLog.v("ReadUtil", Intrinsics.stringPlus("readBytesWithoutLn f :", e.getMessage()));
            srcData = null;
        }

        Intrinsics.checkNotNull(srcData);
        XxTeaCipher xxTeaCipher = cipher;
        Intrinsics.checkNotNull(xxTeaCipher);
        byte[] xxTea = xxTeaCipher.process(srcData);
        Intrinsics.checkNotNullExpressionValue(xxTea, "xxTea !!.process(srcData)");
        byte[] plainBytes;
        // the decrypted data is gzip-compressed
        try {
            ByteArrayInputStream byteIn = new ByteArrayInputStream(xxTea);
            GZIPInputStream zipIn = new GZIPInputStream(byteIn);
            // Inflates in 1024-byte chunks until read returns -1; for example, 2500 inflated bytes
            // may arrive as reads of 1024, 1024 and 452.
            byte[] buf = new byte[1024];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            int numReadedBytes;
            while ((numReadedBytes = zipIn.read(buf, 0, buf.length)) != -1) {
                baos.write(buf, 0, numReadedBytes);
            }

            byte[] finalBytes = baos.toByteArray();
            Intrinsics.checkNotNullExpressionValue(finalBytes, "baos.toByteArray()");
            baos.flush();
            baos.close();
            zipIn.close();
            byteIn.close();
            plainBytes = finalBytes;
        } catch (Exception e) {
            e.printStackTrace();
            plainBytes = new byte[0];
        }

        return new String(plainBytes, Charsets.UTF_8);
    }

    /**
     * Uses the same read and cipher steps as readGzipText, but the outer handler catches every
     * failure, including the null check after a failed read, and the method returns null.
     */
    @Nullable
    public final String readBase64(@NotNull File file) {
        Intrinsics.checkNotNullParameter(file, "file");

        try {
            byte[] srcData;

            try {
                FileInputStream fis = new FileInputStream(file);
                int available = fis.available();
                Intrinsics.checkNotNullParameter(fis, "fis");

                try (fis) {
                    byte[] b = new byte[available];
                    fis.read(b);
                    srcData = b;
                } catch (IOException e) {
                    AppLog.v("ReadUtil", Intrinsics.stringPlus("readBytesWithoutLn f len:", e.getMessage()));
                    srcData = null;
                }
            } catch (IOException e) {
                AppLog.v("ReadUtil", Intrinsics.stringPlus("readBytesWithoutLn f :", e.getMessage()));
                srcData = null;
            }

            Intrinsics.checkNotNull(srcData);

            XxTeaCipher xxTeaCipher = cipher;
            Intrinsics.checkNotNull(xxTeaCipher);
            byte[] xxTea = xxTeaCipher.process(srcData);
            Intrinsics.checkNotNullExpressionValue(xxTea, "xxTea !!.process(srcData)");

            // Flag 0 is Base64.DEFAULT, which wraps the output with a line break every 76
            // characters.
            String encodeStr = Base64.encodeToString(xxTea, 0);
            return encodeStr;
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    /**
     * Works on bytes already in memory. The Base64 encode and decode below return the processed
     * bytes unchanged, and these are then read as UTF-8. Any exception, including an unset cipher,
     * yields null.
     */
    @Nullable
    public final String decryptToString(@NotNull byte[] byteArray) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");

        try {
            XxTeaCipher xxTeaCipher = cipher;
            Intrinsics.checkNotNull(xxTeaCipher);
            byte[] xxTea = xxTeaCipher.process(byteArray);
            Intrinsics.checkNotNullExpressionValue(xxTea, "xxTea !!.process(byteArray)");

            String encodeStr = Base64.encodeToString(xxTea, 0);
            byte[] encodedBytes = encodeStr.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(encodedBytes, "this as java.lang.String).getBytes(charset)");

            byte[] r = Base64.decode(encodedBytes, 0);
            Intrinsics.checkNotNullExpressionValue(r, "decode(encodeStr.toByteArray(), Base64.DEFAULT)");

            return new String(r, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    /**
     * Each construction installs a fresh cipher in the static field, which changes it for every
     * existing instance too.
     */
    public FileCipherUtil() {
        cipher = new XxTeaCipher();
    }

}
