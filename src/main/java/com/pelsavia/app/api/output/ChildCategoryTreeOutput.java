package com.pelsavia.app.api.output;

/**
 * A child of a category tree node.
 */
public class ChildCategoryTreeOutput extends BaseOutput {

}
