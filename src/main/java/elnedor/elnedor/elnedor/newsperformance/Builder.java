/*
 * Runtime-visible annotation for types that names the setter prefix and the build method,
 * defaulting to "with" and "build".
 */
package elnedor.elnedor.elnedor.newsperformance;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Builder {
    String withPrefix() default "with";
    String buildMethod() default "build";
}
