/*
 * Describes a compiled class as a source of Kotlin metadata, through its class id, header and
 * location. Callers walk its contents by passing a visitor and an optional byte array. The nested
 * visitors form a tree: visitAnnotation on a MemberVisitor returns a ValueVisitor, and
 * visitNestedClass and visitArrayElement return MemberVisitors. Each visitor is closed with
 * visitEnd.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassMetadataVisitor {

    /**
     * Empty marker type that is accepted by visitClass.
     */
    interface ClassWriter {
    }

    interface MemberFinder extends AnnotationFinder {
    }

    interface MemberVisitor {
        /**
         * Both the name and the value may be null.
         */
        void visitConstant(@Nullable Name name, @Nullable Object value);

        @Nullable
        MemberVisitor visitNestedClass(@NotNull Name name, @NotNull ClassId classId);

        void visitOuterClass(@NotNull Name name, @NotNull ClassId classId, @NotNull Name name2);

        @Nullable
        ValueVisitor visitAnnotation(@NotNull Name name);

        void visitFieldValue(@NotNull Name name, @NotNull ClassLiteralValue enumEntryName);

        void visitEnd();
    }

    interface ValueVisitor {

        void visitSignature(@NotNull ClassLiteralValue name);

        void visitValue(@Nullable Object value);

        @Nullable
        MemberVisitor visitArrayElement(@NotNull ClassId name);

        void visitEnumEntry(@NotNull ClassId enumClassId, @NotNull Name enumEntryName);

        void visitEnd();
    }

    interface AnnotationFinder {

        /**
         * The result may be null, in which case no visitor is returned for that class.
         */
        @Nullable
        MemberVisitor visitClass(@NotNull ClassId name, @NotNull SourceElement source);
    }

    @NotNull
    ClassId getClassId();

    @NotNull
    KotlinClassHeader getClassHeader();

    @NotNull
    String getLocation();

    /**
     * The byte array may be null.
     */
    void visitClass(@NotNull ClassWriter visitor, @Nullable byte[] data);

    void visitFileContent(@NotNull AnnotationFinder visitor, @Nullable byte[] data);
}
