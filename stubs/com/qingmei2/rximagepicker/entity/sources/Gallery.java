/*
 * Stand-in for RxImagePicker 2.x (not served here): marks a picker method that picks from the
 * gallery. This stand-in always uses the system picker; componentClazz and openAsFragment are kept
 * only so the callers' annotations compile.
 */
package com.qingmei2.rximagepicker.entity.sources;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Gallery {
    Class<?> componentClazz() default Object.class;

    boolean openAsFragment() default true;
}
