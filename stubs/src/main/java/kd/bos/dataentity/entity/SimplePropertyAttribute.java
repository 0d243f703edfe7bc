// Stand-in for the host platform's kd.bos.dataentity.entity.SimplePropertyAttribute: marks a getter as a plain-value property of an entity class.
package kd.bos.dataentity.entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface SimplePropertyAttribute {
    String name() default "";

    String alias() default "";

    int dbType() default java.sql.Types.OTHER;

    boolean isPrimaryKey() default false;
}
