/*
 * Wraps a list of per-target favorite states; the list is stored and returned as given and stays
 * null until set.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class PostFavoriteBatchStatusOutput extends BaseOutput {
  private List<PostFavoriteBatchStatusItemOutput> items;

  public List<PostFavoriteBatchStatusItemOutput> getItems() {
    return items;
  }

  public void setItems(List<PostFavoriteBatchStatusItemOutput> items) {
    this.items = items;
  }
}
