/*
 * Binds JsonResponse to a list of CategoryTreeOutput under a named class and adds no members.
 */
package com.pelsavia.app.api.response;

import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.network.JsonResponse;

import java.util.List;

public class CategoryResponse extends JsonResponse<List<CategoryTreeOutput>> {
}
