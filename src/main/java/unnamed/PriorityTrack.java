/*
 * A BaseTrack whose getPriority always returns 9.
 */
package unnamed;

public abstract class PriorityTrack extends BaseTrack {
    @Override
    public int getPriority() {
        return 9;
    }
}
