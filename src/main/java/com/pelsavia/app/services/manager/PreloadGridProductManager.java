/*
 * Declares a class in this package that has no fields or methods.
 */
package com.pelsavia.app.services.manager;

public class PreloadGridProductManager {
}
