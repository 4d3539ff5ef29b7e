/*
 * Null-tolerant emptiness check: a null collection counts as empty.
 */
package app.util2;

import java.util.Collection;

/** Collection checks. */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
