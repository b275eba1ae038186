/*
 * Runtime-visible annotation with no attributes for constructors and methods; nothing in these
 * files reads it.
 */
package elnedor.elnedor.elnedor.newsperformance;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface BuilderMember {}
