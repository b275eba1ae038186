package prophagesplant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marker annotation the code puts on its classes (a renamed metadata marker; it carries nothing). */
@Retention(RetentionPolicy.RUNTIME)
public @interface successiveidealaccuracy {
}
