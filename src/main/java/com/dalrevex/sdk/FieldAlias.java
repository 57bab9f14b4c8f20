/*
 * Marks a field with a name kept at runtime, so reflection can read value(); it applies only to
 * fields.
 */
package com.dalrevex.sdk;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段别名,和赋值对象的名称一致
 */
@Documented//标明该注解可以写在文档内
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public  @interface FieldAlias {
	String  value();
}
