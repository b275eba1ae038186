package prophagesplant.centnecessity;

/** The renamed KClass of the code (used as a type only). */
public interface prophagesplant_2<T> {
}
