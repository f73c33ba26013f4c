package unnamed;

/**
 * Shows and hides the busy indicator while a card SDK call runs.
 */
public interface ProgressListener {

    void showProgress();

    void hideProgress();
}
