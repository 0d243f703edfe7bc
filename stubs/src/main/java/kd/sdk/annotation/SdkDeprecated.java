// Stand-in for the vendor SDK's kd.sdk.annotation.SdkDeprecated: marks API kept only for older callers.
package kd.sdk.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface SdkDeprecated {
}
