/*
 * Runtime method annotation read by CoreManager.bindClient through reflection; coreClientClass
 * names the interface whose notifications the annotated method receives.
 */
package com.pelridor.xchat_framework.coremanager;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p> Core Event Annotation</p>
 *
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface CoreEvent{

    Class<?> coreClientClass();

}
