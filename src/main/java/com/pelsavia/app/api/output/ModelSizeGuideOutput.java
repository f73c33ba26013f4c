/*
 * Holds a size guide entry made of a title, an image reference and a table description, all plain
 * strings.
 */
package com.pelsavia.app.api.output;

public class ModelSizeGuideOutput extends BaseOutput {
    private String title;
    private String image;
    private String tableDescription;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getTableDescription() {
        return tableDescription;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Stored as given, and nothing here parses the description into table rows.
     */
    public void setTableDescription(String tableDescription) {
        this.tableDescription = tableDescription;
    }
}
