/*
 * Marker type with no members; a class becomes a list item just by implementing it.
 */
package unnamed;

public interface ListItem {
}
