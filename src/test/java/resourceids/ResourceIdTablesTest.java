/*
 * Checks generated resource ID tables through reflection. ids gathers each table's public static
 * final int fields into a name-sorted map and asserts the layout every table shares, and each test
 * builds on that map to check finer patterns: fixed-step frame runs within one drawable table, and
 * equal IDs for names the two drawable tables share.
 */
package resourceids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.mediarouter.R$dimen;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import org.junit.Test;

public class ResourceIdTablesTest {

    /**
     * Reads a table's public static final int fields by name, and checks the rules every table
     * states: all IDs share one package and type, and they rise, so are distinct, in name order.
     */
    private static SortedMap<String, Integer> ids(Class<?> table, int packageAndType) throws IllegalAccessException {
        SortedMap<String, Integer> ids = new TreeMap<>();
        for (Field field : table.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (field.getType() == int.class && Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)
                    && Modifier.isFinal(modifiers)) {
                // The null instance is accepted because only static fields reach this call.
                ids.put(field.getName(), field.getInt(null));
            }
        }
        assertFalse(table.getName(), ids.isEmpty());
        String previous = null;
        for (Map.Entry<String, Integer> id : ids.entrySet()) {
            // The top 16 bits hold package and type, so 0x7F080012 >>> 16 gives 0x7F08; comparing
            // hex strings keeps a failure message readable.
            assertEquals(id.getKey(), Integer.toHexString(packageAndType), Integer.toHexString(id.getValue() >>> 16));
            if (previous != null) {
                // Neighbours follow the map's lexicographic key order, so strictly rising values
                // also prove every ID distinct.
                assertTrue(previous + " < " + id.getKey(), ids.get(previous) < id.getValue());
            }
            previous = id.getKey();
        }
        return ids;
    }

    private static int id(Map<String, Integer> ids, String name) {
        Integer id = ids.get(name);
        assertNotNull(name, id);
        return id;
    }

    private static String step(int n) {
        // Pads to two digits, so 7 gives "07", matching names such as ic_group_expand_07.
        return n < 10 ? "0" + n : Integer.toString(n);
    }

    @Test
    public void mediaRouterDimensAreOneRisingDimenTable() throws Exception {
        ids(R$dimen.class, 0x7F07);
    }

    @Test
    public void mediaRouterDrawablesKeepTheirFrameRuns() throws Exception {
        Map<String, Integer> ids = ids(androidx.mediarouter.R$drawable.class, 0x7F08);
        for (String run : new String[] {"ic_group_collapse_", "ic_group_expand_"}) {
            for (int n = 0; n <= 15; n++) {
                // Frame n must sit exactly n above frame 00, so expand_05 equals expand_00 + 5.
                assertEquals(run + step(n), id(ids, run + "00") + n, id(ids, run + step(n)));
            }
        }
        // The collapse run ends directly before the expand run begins.
        assertEquals(androidx.mediarouter.R$drawable.ic_group_collapse_15 + 1,
                androidx.mediarouter.R$drawable.ic_group_expand_00);
        for (String run : new String[] {"ic_mr_button_connected_", "ic_mr_button_connecting_"}) {
            for (int n = 0; n <= 30; n++) {
                int dark = id(ids, run + step(n) + "_dark");
                // Dark and light variants alternate, so frame 3's dark ID is 00_dark + 6 and its
                // light ID is + 7.
                assertEquals(run + step(n) + "_dark", id(ids, run + "00_dark") + 2 * n, dark);
                assertEquals(run + step(n) + "_light", dark + 1, id(ids, run + step(n) + "_light"));
            }
        }
        assertEquals(androidx.mediarouter.R$drawable.ic_mr_button_connected_30_light + 1,
                androidx.mediarouter.R$drawable.ic_mr_button_connecting_00_dark);
    }

    @Test
    public void materialDrawablesMatchTheMediaRouterTable() throws Exception {
        Map<String, Integer> material = ids(com.google.android.material.R$drawable.class, 0x7F08);
        Map<String, Integer> mediaRouter = ids(androidx.mediarouter.R$drawable.class, 0x7F08);
        int shared = 0;
        for (Map.Entry<String, Integer> id : material.entrySet()) {
            if (mediaRouter.containsKey(id.getKey())) {
                assertEquals(id.getKey(), mediaRouter.get(id.getKey()), id.getValue());
                shared++;
            }
        }
        // Requiring at least one shared name stops the loop from passing vacuously when the tables
        // have no names in common.
        assertTrue(shared > 0);
    }
}
