package com.pelsavia.app.api.output;

public class BannerOutput extends BaseOutput {
}
