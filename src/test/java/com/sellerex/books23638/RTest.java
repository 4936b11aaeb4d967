/*
 * Reads every field of each nested class of R by reflection and checks the id packing: the top
 * byte is 0x7f, the next byte is a type code shared within a class and distinct across classes,
 * and no id repeats.
 */
package com.sellerex.books23638;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsArePackedAsAndroidPacksThem() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : kind.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                // An unsigned shift keeps the top byte positive, so 0x7f010000 gives 0x7f.
                assertEquals(name, 0x7f, id >>> 24);
                if (type == null) {
                    // The first field sets the class's type code, so 0x7f020003 gives 0x02.
                    type = (id >> 16) & 0xff;
                    assertTrue(name + " shares its type", types.add(type));
                }
                assertEquals(name, (int) type, (id >> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Only classes with at least one field add a type code.
        assertEquals(8, types.size());
    }
}
