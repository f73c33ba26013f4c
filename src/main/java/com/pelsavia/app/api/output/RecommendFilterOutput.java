/*
 * Holds a single list of category filter entries and nothing else.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class RecommendFilterOutput extends BaseOutput {
    private List<CategoryFilterOutput> categoryFilterList;
}
