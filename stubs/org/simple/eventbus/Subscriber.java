/*
 * Replacement for AndroidEventBus's @Subscriber, written from the app's calls: marks a method
 * that takes one event; tag() picks which post(event, tag) calls reach it ("" = untagged posts).
 */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String tag() default "";
}
