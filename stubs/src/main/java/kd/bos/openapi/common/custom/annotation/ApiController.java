// Stand-in for the host platform's web-API controller annotation: marks a class serving web-API calls.
package kd.bos.openapi.common.custom.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ApiController {
    String value() default "";
    String desc() default "";
}
