package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retained at run time; name has no default, so every use must supply it.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NamedAnnotation {
    /** @return the name of the annotation */
    String name();
}
