package unnamed;

/**
 * The card token widget's listener until its host sets one: there is no indicator to show.
 */
public final class EmptyProgressListener implements ProgressListener {

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
