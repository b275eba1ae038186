package prophagesplant.adventureshampoo.prophagesplant;

/** The renamed ClassBasedDeclarationContainer of the code: something backed by a Java class. */
public interface fogseatcinema_2 {
    Class<?> elnedor();
}
