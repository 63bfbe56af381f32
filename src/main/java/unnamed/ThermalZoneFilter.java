/*
 * Matches by name prefix only, so "thermal_zone0" passes and "cooling_device0" doesn't, whether it
 * is a file or a folder.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

/** Accepts the thermal_zone* folders of the thermal folder. */
public class ThermalZoneFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        return file.getName().startsWith("thermal_zone");
    }
}
