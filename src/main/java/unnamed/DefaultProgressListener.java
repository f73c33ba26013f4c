package unnamed;

/**
 * The direct card widget's listener until the sheet activity sets its own: the widget has no
 * indicator of its own, so nothing is shown.
 */
public final class DefaultProgressListener implements ProgressListener {

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
