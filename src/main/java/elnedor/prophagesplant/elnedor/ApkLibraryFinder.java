package elnedor.prophagesplant.elnedor;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A {@link SdkHelpers.LibraryFinder} that searches for the requested native libraries
 * among the APKs.
 */
public class ApkLibraryFinder implements SdkHelpers.LibraryFinder  {

    /**
     * Number of attempts to open each APK, and of passes over its ABIs, before moving on.
     */
    private static final int MAX_FD_OPEN_TRIES = 5;

    /**
     * Finds the abis whose lib directory contains the given file
     * @param libName file name
     * @return array of abi names
     */
    public final String[] getAbisWithLibrary(Context ctx, String libName) {

        // Matches lib/<abi>/<libName> and captures the ABI directory name.
        Pattern pattern = Pattern.compile("lib" +
                File.separatorChar + "([^\\" + File.separatorChar + "]*)" +
                File.separatorChar + libName);

        // A set, so an ABI found in several APKs is listed once, and the order of the returned
        // array is unspecified. APKs that fail to open are skipped.
        HashSet<String> abis = new HashSet<>();
        for (String apkPath : getApkPaths(ctx)) {
            ZipFile zip;
            try {
                // Opened once here, while findLibraryEntry retries the open.
                zip = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
            } catch (IOException e) {
                continue;
            }
            // Closes zip on every exit from the scan. An IOException from close lands in the empty
            // catch, and the ABIs already found are kept.
            try (zip) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName();
                Matcher m = pattern.matcher(entryName);
                if (m.matches()) {
                    abis.add(m.group(1));
                }
            }
            } catch (IOException ignored) {
            }
        }
        // An empty array when no APK holds the library.
        return abis.toArray(new String[abis.size()]);
    }

    /**
     * Holds an entry within an Apk
     */
    public static class ApkEntry {
        /**
         * The entry belongs to zipFile, so reading it through zipFile needs that file to still be
         * open.
         */
        public ZipFile zipFile;
        public ZipEntry entry;

        public ApkEntry(ZipFile zipFile, ZipEntry entry) {
            this.zipFile = zipFile;
            this.entry = entry;
        }
    }

    /**
     * The base APK comes first, followed by any splits, so two splits give three paths.
     */
    public final String[] getApkPaths(Context ctx) {
        ApplicationInfo applicationInfo = ctx.getApplicationInfo();
        final String[] sourceDirs = applicationInfo.splitSourceDirs;
        if (sourceDirs == null || sourceDirs.length == 0) {
            return new String[]{applicationInfo.sourceDir};
        } else {
            // One extra slot, because the base APK takes index 0.
            String[] result = new String[sourceDirs.length + 1];
            result[0] = applicationInfo.sourceDir;
            System.arraycopy(sourceDirs, 0, result, 1, sourceDirs.length);
            return result;
        }
    }

    /**
     * Looks for an entry within the app APKs.
     * @param ctx The context to access to the package information.
     * @param abis The device-supported ABIs.
     * @param libFileName The name of the library that we are trying to load.
     * @param logger The event logger.
     */
    public final ApkEntry findLibraryEntry(Context ctx, String[] abis, String libFileName,
                                                 LibraryLoaderLogger logger) {
        // Search the APK files (the base APK and the split ones)
        for (String zipFilePath : getApkPaths(ctx)) {
            ZipFile zipFile = null;

            // Try opening the APK a limited number of times
            for (int tries = 0; tries < MAX_FD_OPEN_TRIES; tries++) {
                // zipFile stays null only if all MAX_FD_OPEN_TRIES attempts throw. The attempts
                // follow each other with no pause.
                try {
                    zipFile = new ZipFile(new File(zipFilePath), ZipFile.OPEN_READ);
                    break;
                } catch (IOException e) {
                }
            }

            // An APK that never opens is skipped.
            if (zipFile == null) {
                continue;
            }

            for (int tries = 0; tries < MAX_FD_OPEN_TRIES; tries++) {
                for (String abi : abis) {
                    String libPath = "lib" + File.separatorChar + abi +
                            File.separatorChar + libFileName;
                    // A null logger throws here, but only after an APK has opened and abis is
                    // non-empty.
                    Objects.requireNonNull(logger);
                    String.format(Locale.US, "Looking for %s in APK %s...",
                            libPath, zipFilePath);
                    // ABIs are tried in the caller's order, so the first listed ABI that is
                    // present wins.
                    ZipEntry entry = zipFile.getEntry(libPath);
                    if (entry != null) {
                        // The ZipFile stays open inside the returned holder, and the caller must
                        // close it.
                        return new ApkEntry(zipFile, entry);
                    }
                }
            }
            // Reached only when nothing was found, since a found entry hands the open file to the
            // caller. A close failure is ignored and the next APK is tried.
            try {
                zipFile.close();
            } catch (IOException e) {
            }
        }

        // Null when no APK holds the library under any of the given ABIs.
        return null;
    }
}
