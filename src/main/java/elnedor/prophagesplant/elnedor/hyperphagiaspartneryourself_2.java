package elnedor.prophagesplant.elnedor;

/** The event logger the native-library search (elnedor_2) is handed; it only requires one to be given. */
public interface hyperphagiaspartneryourself_2 {
}
