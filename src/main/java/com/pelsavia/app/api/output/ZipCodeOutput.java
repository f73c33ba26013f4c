package com.pelsavia.app.api.output;

/**
 * One place found for a zip code.
 */
public class ZipCodeOutput extends BaseOutput {

}
