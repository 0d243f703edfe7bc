// Stand-in for the host platform's web-API POST mapping annotation: the path a method serves.
package kd.bos.openapi.common.custom.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ApiPostMapping {
    String value() default "";
}
