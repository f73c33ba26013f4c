/*
 * Declares a checkCode method whose body does nothing when called.
 */
package com.pelsavia.app.services.manager;

public class CheckGoodsManager {

    public void checkCode() {

    }

}
