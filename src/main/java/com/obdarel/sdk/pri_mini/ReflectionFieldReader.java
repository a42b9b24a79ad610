/*
 * Reads a field by reflection: it finds the field declared directly on the given class (inherited
 * fields are not found), makes it accessible and reads it from target, which may be null for
 * static fields. Any failure returns null, so null can also mean the field itself holds null.
 */
package com.obdarel.sdk.pri_mini;

import java.lang.reflect.Field;

/* ====================================================================
 * 反射字段读取工具：读取对象上声明的（可为私有的）字段值，失败时返回 null。
 * ==================================================================== */
public class ReflectionFieldReader
{
    public static Object getFieldValue(Class<?> c, String name, Object target)
    {
        Field field = null;

        try
        {
            field = c.getDeclaredField(name);
            if (field != null)
            {
                field.setAccessible(true);
            }
        }
        catch (Throwable ignore) {}

        if (field == null)
        {
            return null;
        }

        try
        {
            return field.get(target);
        }
        catch (Throwable ignore) {}

        return null;
    }
}
