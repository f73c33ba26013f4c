/*
 * Tests each element by casting it to FileEntry and returning AndFileFilter.c for the fixed file
 * and that entry; any other type throws ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.function.Predicate;

import org.apache.commons.io.filefilter.AndFileFilter;

public final class FilePredicate implements Predicate {
    public final File file;

    public FilePredicate(File file) {
        this.file = file;
    }

    @Override
    public final boolean test(Object obj) {
        return AndFileFilter.c(this.file, (FileEntry) obj);
    }
}
