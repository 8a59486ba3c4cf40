/*
 * Uses reflection to check that each nested class of R holds int constants whose top byte is 0x7f,
 * whose next byte is shared within that class but unique across classes, and whose full values
 * never repeat.
 */
package com.quatato.fuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachTypeHasItsOwnByteAndNoIdRepeats() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getFields();
            assertTrue(type.getSimpleName(), fields.length > 0);
            // For example, 0x7f030001 >>> 16 gives 0x7f03, and this first field sets the prefix
            // that every other field in the class must match.
            int packageAndType = fields[0].getInt(null) >>> 16;
            assertEquals(type.getSimpleName(), 0x7f, packageAndType >>> 8);
            assertTrue("type byte repeated: " + type.getSimpleName(), types.add(packageAndType));
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, packageAndType, id >>> 16);
                assertTrue("id repeated: " + name, ids.add(id));
            }
        }
        // Exactly seven nested classes must exist, so adding or removing one fails here.
        assertEquals(7, types.size());
    }
}
