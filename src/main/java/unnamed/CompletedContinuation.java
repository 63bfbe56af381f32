/*
 * Holds the outcome of a resumed continuation together with its cancellation data: a result, a
 * cancellation handler, a cancellation callback, an idempotent-resume token and a cancellation
 * cause. Every field is final, so a changed state is expressed by building a new instance, which
 * the static copy does by mixing the original's fields with new arguments under a bit mask.
 * Equality, hashing and the text form all cover the same five fields, so two instances built from
 * equal values compare and hash alike.
 */
package unnamed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompletedContinuation {
    @JvmField
    @Nullable
    public final Object result;

    @JvmField
    @Nullable
    public final CancellationHandler cancelHandler;

    @JvmField
    @Nullable
    public final Function1<Throwable, Unit> onCancellation;

    @JvmField
    @Nullable
    public final Object idempotentResume;

    @JvmField
    @Nullable
    public final Throwable cancelCause;

    public CompletedContinuation(@Nullable Object result,
                                 @Nullable CancellationHandler cancelHandler, @Nullable Function1<? super Throwable, Unit> onCancellation, @Nullable Object idempotentResume, @Nullable Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        // The cast only narrows the wildcard so the field can use a fixed parameter type; generics
        // are erased, so no runtime check happens here.
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    // Set mask bits keep the original's value; clear bits take the argument
    public static CompletedContinuation copy(CompletedContinuation completedContinuation, Object result, CancellationHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask) {
        // Bits 1, 2, 4, 8 and 16 map to result, cancelHandler, onCancellation, idempotentResume
        // and cancelCause in that order; for example mask 1 keeps the original result and takes
        // the other four from the arguments, while mask 31 reproduces the original entirely.
        Object newResult = (mask & 1) != 0 ? completedContinuation.result : result;
        if ((mask & 2) != 0) {
            cancelHandler = completedContinuation.cancelHandler;
        }
        Function1 newOnCancellation = (mask & 4) != 0 ? completedContinuation.onCancellation : onCancellation;
        Object newIdempotentResume = (mask & 8) != 0 ? completedContinuation.idempotentResume : idempotentResume;
        if ((mask & 16) != 0) {
            cancelCause = completedContinuation.cancelCause;
        }
        Objects.requireNonNull(completedContinuation);
        return new CompletedContinuation(newResult, cancelHandler, newOnCancellation, newIdempotentResume, cancelCause);
    }

    // Set mask bits clear the matching argument
    public CompletedContinuation(Object result, CancellationHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask) {
        // Only bits 2 through 16 are tested, so the result argument is always used as given; for
        // example mask 6 passes null for cancelHandler and onCancellation and keeps the other
        // three arguments.
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, (mask & 8) != 0 ? null : idempotentResume, (mask & 16) != 0 ? null : cancelCause);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof CompletedContinuation)) return false;
        CompletedContinuation completedContinuation = (CompletedContinuation) other;
        // areEqual is a null-aware equals, so two null fields count as equal and a null never
        // equals a non-null value.
        return Intrinsics.areEqual(this.result, completedContinuation.result)
                && Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler)
                && Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation)
                && Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume)
                && Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause);
    }

    @Override
    @NotNull
    public String toString() {
        return new StringBuilder("CompletedContinuation(result=").append(this.result).append(", cancelHandler=").append(this.cancelHandler).append(", onCancellation=").append(this.onCancellation).append(", idempotentResume=").append(this.idempotentResume).append(", cancelCause=").append(this.cancelCause).append(')').toString();
    }

    @Override
    public int hashCode() {
        Object resultValue = this.result;
        int i = 0;
        // Fields are folded in declaration order with multiplier 31 and a null contributing 0,
        // matching the fields compared in equals so equal instances get equal hashes.
        int hashCode = (((resultValue == null ? 0 : resultValue.hashCode()) * 31) + (this.cancelHandler == null ? 0 : this.cancelHandler.hashCode())) * 31;
        Function1<Throwable, Unit> onCancellation = this.onCancellation;
        int hashCode2 = (((hashCode + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31) + (this.idempotentResume == null ? 0 : this.idempotentResume.hashCode())) * 31;
        Throwable cause = this.cancelCause;
        // With no cause, i stays 0, the same contribution a null gives the other fields.
        if (cause != null) {
            i = cause.hashCode();
        }
        return hashCode2 + i;
    }
}
