/* Stand-in for TimePickerDialog (com.jzxiang.pickerview, not served by any registry): Type, which fields the picker shows. */
package com.jzxiang.pickerview.data;

public enum Type {
    ALL, YEAR_MONTH
}
