/*
 * Type description that also exposes its declared type parameters as a non-null list.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface GenericTypeOwner extends TypeInfo {
   @NotNull
   List<TypeParameterInfo> getTypeParameters();
}
