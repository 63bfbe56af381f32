/*
 * Annotated element that names the type containing it, which is never null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface PopupSource extends Annotated {
   @NotNull
   TypeInfo getContainer();
}
