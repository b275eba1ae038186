package prophagesplant.adventureshampoo.prophagesplant;

import kotlin.jvm.internal.Lambda;

/** The renamed Lambda base of the code: kotlin-stdlib's kotlin.jvm.internal.Lambda. */
public abstract class graspchildhoodloaf<R> extends Lambda<R> {
    protected graspchildhoodloaf(int arity) {
        super(arity);
    }
}
