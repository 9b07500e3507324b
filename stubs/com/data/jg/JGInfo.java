// Part of the JG data SDK's replacement (its report server can't be had): the fields of an info,
// in the order that they were set, as the log shows them.
package com.data.jg;

import java.util.LinkedHashMap;

abstract class JGInfo {

    private final LinkedHashMap<String, Object> fields = new LinkedHashMap<String, Object>();

    void put(String name, Object value) {
        fields.put(name, value);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + fields;
    }
}
