/*
 * Moshi qualifier marking a boolean field, method or parameter for ForceToBooleanJsonAdapter's
 * lenient reading; runtime retention lets Moshi see it.
 */
package com.draratix.mobile.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.squareup.moshi.JsonQualifier;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@JsonQualifier
public @interface ForceToBoolean {
}
