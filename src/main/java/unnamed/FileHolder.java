/*
 * Exposes a single File through getFile.
 */
package unnamed;

import java.io.File;

public interface FileHolder {

    File getFile();
}
