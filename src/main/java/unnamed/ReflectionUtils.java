package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * Reflection helpers; private fields are made accessible.
 */
public final class ReflectionUtils {
    public static Field[] getFields(Class<?> type) {
        Field[] fields = type.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
        }
        return fields;
    }

    public static <A extends Annotation> A getAnnotation(Field field, Class<A> annotationType) {
        return field.getAnnotation(annotationType);
    }
}
