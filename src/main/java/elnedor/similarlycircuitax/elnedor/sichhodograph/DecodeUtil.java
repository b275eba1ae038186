/*
 * Unpacks a game asset archive into a preload directory. decodeBin reads assets/game/<name>.bin
 * whole, runs it through the shared cipher and extracts the resulting zip entry by entry. Once a
 * non-forced run completes, a "decodeBinFinish" flag in the "decode_bin" preferences skips later
 * work. A forced run ignores the flag, never sets it, and writes straight into the given path
 * rather than appending the folder that getBaseUrl derives from the game URL.
 */
package elnedor.similarlycircuitax.elnedor.sichhodograph;

import android.app.Activity;
import android.content.SharedPreferences;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams;

public final class DecodeUtil {
    /**
     * Keeps the URL up to the slash found by lastIndexOf plus one, then rewrites it with the
     * helpers into a path-safe form.
     */
    public static final String getBaseUrl(String urlString) {
        String parent = urlString.substring(0, StringsKt.lastIndexOf(urlString, '/', StringsKt.getLastIndex(urlString), false) + 1);
        return StringsKt.replace(new Regex("://")
                .replaceFirst(parent, "/"), ":", "#0A", false);
    }

    public static final void decodeBin(Activity mActivity, String mPreloadPath, String binFileName, boolean force) {
        try {
            AppLog.v("DecodeUtil", "开始处理bin文件：" + binFileName);
            SharedPreferences binPreferences = mActivity.getSharedPreferences("decode_bin", 0);
            boolean decodeFinished = binPreferences.getBoolean("decodeBinFinish", false);
            AppLog.d("DecodeUtil", "decodeBinFinish: " + decodeFinished);
            if (!decodeFinished || force) {
                String assets = elnedor.fogseatcinema.elnedor.elnedor.StaticHelpers.concat("game/",
                        binFileName, ".bin");
                InputStream inputStream = mActivity.getResources().getAssets().open(assets);
                byte[] decoded = null;
                byte[] raw;
                try (inputStream) {
                    // Sizes the buffer from available() and fills it with a single read.
                    raw = new byte[inputStream.available()];
                    inputStream.read(raw);
                } catch (IOException e) {
                    AppLog.v("ReadUtil", "readBytesWithoutLn is:" + e.getMessage());
                    raw = null;
                }
                // On a read failure raw is null, so this throws, and the outer catch rethrows the
                // error unchanged.
                Intrinsics.checkNotNull(raw);
                if (FileCipherUtil.instance == null) {
                    FileCipherUtil.instance = new FileCipherUtil();
                }

                // If cipher is null or process throws, the error is only printed and decoded stays
                // null, so extraction and the finish flag are both skipped.
                if (FileCipherUtil.instance != null) {
                    try {
                        XxTeaCipher decryptor = FileCipherUtil.cipher;
                        Intrinsics.checkNotNull(decryptor);
                        decoded = decryptor.process(raw);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!force) {
                    // Double-checked lazy creation of the shared SdkParams instance.
                    if (SdkParams.instance == null) {
                        synchronized (Reflection.getOrCreateKotlinClass(SdkParams.class)) {
                            if (SdkParams.instance == null) {
                                SdkParams.instance = new SdkParams();
                            }
                        }
                    }

                    SdkParams instance = SdkParams.instance;
                    Intrinsics.checkNotNull(instance);
                    // Appends without a separator: path "P/" and base "a/h#0A8/p/" become
                    // "P/a/h#0A8/p/".
                    mPreloadPath = mPreloadPath + getBaseUrl(instance.getGameUrl());
                }

                if (decoded != null) {
                    AppLog.v("DecodeUtil", "开始解压bin文件");

                    try {
                        int bufferSize = 4096;
                        String outputDir = mPreloadPath + "/";
                        ZipInputStream zipStream = new ZipInputStream(new ByteArrayInputStream(decoded));

                        while (true) {
                            ZipEntry entry;
                            if ((entry = zipStream.getNextEntry()) == null) {
                                zipStream.close();
                                break;
                            }

                            try {
                                String entryName = entry.getName();
                                File file = new File(outputDir + entryName);
                                // Names ending in "/" are directories and are only created. File
                                // entries first get any missing parent folders, then their bytes
                                // are copied in 4096-byte chunks until read returns -1 at the
                                // entry's end.
                                if (!StringsKt.endsWith(entryName, "/", false)) {
                                    byte[] buffer = new byte[bufferSize];
                                    File parentDir = new File(file.getParent());
                                    if (!parentDir.exists()) {
                                        parentDir.mkdirs();
                                    }

                                    FileOutputStream fileOut = new FileOutputStream(file);
                                    BufferedOutputStream out = new BufferedOutputStream(fileOut, bufferSize);

                                    int read;
                                    try (out) {
                                    while ((read = zipStream.read(buffer, 0, bufferSize)) != -1) {
                                        out.write(buffer, 0, read);
                                    }

                                    out.flush();
                                    }
                                } else {
                                    file.mkdirs();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A failure on one entry ends the method at once. Files already
                                // written stay, and the flag is left unset, so the next non-forced
                                // call decodes again.
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // An error outside a single entry, such as reading the next header, is
                        // only logged, and a non-forced run still records completion below.
                        AppLog.v("DecodeUtil", "bin文件解压异常");
                        e.printStackTrace();
                    }

                    if (!force) {
                        SharedPreferences binPreferences2 = mActivity.getSharedPreferences("decode_bin", 0);
                        SharedPreferences.Editor editor = binPreferences2.edit();
                        editor.putBoolean("decodeBinFinish", true);
                        editor.apply();
                    }

                    AppLog.v("DecodeUtil", "bin文件解压完成");
                }

            } else {
                AppLog.d("DecodeUtil", "bin文件已经处理，无需再处理");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from opening the asset) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
