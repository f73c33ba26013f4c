/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), ScrollHandle: a drag handle
 * shown beside the pages. The app passes none (null), so it has no members here.
 */
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
