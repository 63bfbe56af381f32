/*
 * Uninstall list entry, itself an AdLoaderCallback, with a title, package name, checked state,
 * optional parent and non-null child list.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UninstallItem extends AdLoaderCallback {
    @Nullable
    ParentInfo getParentInfo();

    @NotNull
    String getTitle();

    @NotNull
    String getPackageName();

    boolean isChecked();

    @NotNull
    List<AdLoaderCallback> getChildren();
}
