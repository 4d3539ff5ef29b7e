package selection;

/** A selectable list that can select all its rows at once and say which rows may be checked. */
public interface SelectAllCapable {

    void selectAll();

    boolean isCheckable(int position);
}
