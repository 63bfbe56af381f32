/*
 * Predicate base class: a subclass decides in accept whether a given ListItem passes.
 */
package unnamed;

public abstract class ItemFilter {
    public abstract boolean accept(ListItem item);
}
