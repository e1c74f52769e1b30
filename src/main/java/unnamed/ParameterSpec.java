package unnamed;

import com.netease.nrtc.base.annotation.AccessPolicy;
import com.netease.nrtc.base.annotation.Privilege;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a static String field of a parameter key: its value type, allowed values, who may see it
 * and whether it may be written and changed at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ParameterSpec {
    Class<?> getType();

    int[] getIntValues() default {};

    String[] getValues() default {};

    Privilege getPrivilege() default Privilege.PUBLIC;

    AccessPolicy getAccessPolicy() default AccessPolicy.WRITE;

    boolean isRuntimeSupported() default false;
}
