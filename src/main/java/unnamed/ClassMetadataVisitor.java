package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassMetadataVisitor {

    interface ClassWriter {
    }

    interface MemberFinder extends AnnotationFinder {
    }

    interface MemberVisitor {
        void visitConstant(@Nullable MemberName name, @Nullable Object value);

        @Nullable
        MemberVisitor visitNestedClass(@NotNull MemberName name, @NotNull ClassIdentifier classId);

        void visitOuterClass(@NotNull MemberName name, @NotNull ClassIdentifier classId, @NotNull MemberName name2);

        @Nullable
        ValueVisitor visitAnnotation(@NotNull MemberName name);

        void visitFieldValue(@NotNull MemberName name, @NotNull SignatureValue enumEntryName);

        void visitEnd();
    }

    interface ValueVisitor {

        void visitSignature(@NotNull SignatureValue name);

        void visitValue(@Nullable Object value);

        @Nullable
        MemberVisitor visitArrayElement(@NotNull ClassIdentifier name);

        void visitEnumEntry(@NotNull ClassIdentifier enumClassId, @NotNull MemberName enumEntryName);

        void visitEnd();
    }

    interface AnnotationFinder {

        @Nullable
        MemberVisitor visitClass(@NotNull ClassIdentifier name, @NotNull SourceInfo source);
    }

    @NotNull
    ClassIdentifier getClassId();

    @NotNull
    KotlinClassHeader getClassHeader();

    @NotNull
    String getLocation();

    void visitClass(@NotNull ClassWriter visitor, @Nullable byte[] data);

    void visitFileContent(@NotNull AnnotationFinder visitor, @Nullable byte[] data);
}
