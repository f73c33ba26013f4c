package com.pelsavia.app.api.output;

/**
 * One banner of a custom home module.
 */
public class BannerOutput extends BaseOutput {

}
