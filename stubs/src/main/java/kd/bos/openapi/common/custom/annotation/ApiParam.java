// Stand-in for the host platform's web-API parameter annotation: name, required flag and example of a parameter.
package kd.bos.openapi.common.custom.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface ApiParam {
    String value() default "";
    boolean required() default false;
    String example() default "";
}
