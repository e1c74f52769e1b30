package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets the code and keys be read by reflection.
 * The decoders name the service id code, group or service, and the command ids keys, codes,
 * commands or command; an element not given is 0 or empty.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Command {
  byte code() default 0;
  String[] keys() default {};
  byte group() default 0;
  String[] codes() default {};
  byte service() default 0;
  String[] commands() default {};
  String command() default "";
}
