/*
 * Element that reports its modifiers packed into a single int.
 */
package unnamed;

public interface Modifiable extends Element {
   int getModifiers();
}
