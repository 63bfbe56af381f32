/*
 * Holds one set of type qualifiers: a nullability qualifier, a mutability qualifier, and two flags
 * for definitely-not-null and warning-only. NULL_INSTANCE is the empty set, with both qualifiers
 * null and both flags false. The five-argument constructor checks bit 8 of a mask to decide
 * whether to take the given warningOnly or default it to false.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypeQualifiers {
   @NotNull
   public static final TypeQualifiers Companion = null;
   @NotNull
   public static final TypeQualifiers NULL_INSTANCE = new TypeQualifiers(null, null, false, false, 8);
   @Nullable
   public final NullabilityQualifier nullabilityQualifier;
   @Nullable
   public final MutabilityQualifier mutabilityQualifier;
   public final boolean definitelyNotNull;
   public final boolean warningOnly;

   public TypeQualifiers(@Nullable NullabilityQualifier nullabilityQualifier, @Nullable MutabilityQualifier mutabilityQualifier, boolean definitelyNotNull, boolean warningOnly) {
      this.nullabilityQualifier = nullabilityQualifier;
      this.mutabilityQualifier = mutabilityQualifier;
      this.definitelyNotNull = definitelyNotNull;
      this.warningOnly = warningOnly;
   }

   // 默认参数构造：mask 的第 4 位置位时 warningOnly 取 false
   public TypeQualifiers(NullabilityQualifier nullabilityQualifier, MutabilityQualifier mutabilityQualifier, boolean definitelyNotNull, boolean warningOnly, int mask) {
      // With mask 8, 8 & 8 is non-zero and warningOnly becomes false. With mask 0 the passed value
      // is kept. Other bits do not affect it.
      boolean warningOnlyValue = (mask & 8) != 0 ? false : warningOnly;
      this.nullabilityQualifier = nullabilityQualifier;
      this.mutabilityQualifier = mutabilityQualifier;
      this.definitelyNotNull = definitelyNotNull;
      this.warningOnly = warningOnlyValue;
   }
}
