/*
 * Holds a category id and name; the id is a boxed Long, so it can be null.
 */
package com.pelsavia.app.api.output;

public class ShopCategoryOutput extends BaseOutput {

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
