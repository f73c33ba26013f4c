/*
 * Adds each accepted object to one OrFileFilter, so iterating a collection of FileEntry objects
 * builds a combined filter; other types throw ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.commons.io.filefilter.OrFileFilter;

public final class FileFilterConsumer implements Consumer {
    public final OrFileFilter filter;

    public FileFilterConsumer(OrFileFilter filter) {
        this.filter = filter;
    }

    public final void accept(Object obj) {
        this.filter.addFileFilter((FileEntry) obj);
    }
}
