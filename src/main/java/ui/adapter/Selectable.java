/*
 * Selection mode constants that selectable adapters report through getSelectionMode.
 */
package ui.adapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Selectable {
    int MODE_NONE = -1;
    int MODE_SINGLE = 0;
    int MODE_MULTIPLE = 1;

    /**
     * Source retention: the annotation is absent from compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SelectionModeDef {

    }

    int getSelectionMode();
}
