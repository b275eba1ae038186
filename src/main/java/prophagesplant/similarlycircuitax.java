package prophagesplant;

/** The renamed Lazy of the code: kotlin-stdlib's kotlin.Lazy. */
public interface similarlycircuitax<T> extends kotlin.Lazy<T> {
}
