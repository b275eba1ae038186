package prophagesplant.adventureshampoo.prophagesplant;

/** The renamed Reflection.getOrCreateKotlinClass of the code: the class reference of a Java class. */
public final class ceremonypsammites {
    private ceremonypsammites() {
    }

    public static prophagesplant.centnecessity.prophagesplant_2 elnedor(Class<?> javaClass) {
        return new prophagesplant_2(javaClass);
    }
}
