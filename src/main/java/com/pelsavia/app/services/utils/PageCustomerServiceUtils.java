/*
 * Reads the "page" entry of a page-data map as a String, so a value of any other type throws
 * ClassCastException, and compares it with "homePage".
 */
package com.pelsavia.app.services.utils;

import java.util.HashMap;

public class PageCustomerServiceUtils {

    public void setPageData(HashMap<String, Object> pageData) {
        String page = (String) pageData.get("page");
        if ("homePage".equals(page)) {
        }
    }
}
