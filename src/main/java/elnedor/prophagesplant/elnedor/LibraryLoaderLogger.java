package elnedor.prophagesplant.elnedor;

/** The event logger the native-library search (ApkLibraryFinder) is handed; it only requires one to be given. */
public interface LibraryLoaderLogger {
}
