// Stand-in for the host platform's kd.bos.dataentity.entity.CollectionPropertyAttribute: marks a getter as a list-of-objects property of an entity class.
package kd.bos.dataentity.entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface CollectionPropertyAttribute {
    String name() default "";

    Class<?> collectionItemPropertyType() default Object.class;
}
