package prophagesplant.adventureshampoo.prophagesplant;

/** The renamed Ref.BooleanRef of the code: a boolean shared by reference. */
public final class newsperformance {
    public boolean element;
}
