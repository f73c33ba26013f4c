package com.pelsavia.app.services.widget.viewpage;

/**
 * Gives ConvenientBanner the Holder for a page; called once for every page it builds.
 */
public interface BlissViewHolderCreator<H> {

    H createHolder();
}
