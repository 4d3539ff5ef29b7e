/*
 * Supplies the root View that ItemHolder wraps for a list row.
 */
package ui.recycler;

import android.view.View;

public interface ItemView {
    View getView();
}
