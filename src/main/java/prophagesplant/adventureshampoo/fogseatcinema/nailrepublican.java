package prophagesplant.adventureshampoo.fogseatcinema;

import kotlin.jvm.functions.Function3;

/** The renamed Function3 of the code: kotlin-stdlib's kotlin.jvm.functions.Function3. */
public interface nailrepublican<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
