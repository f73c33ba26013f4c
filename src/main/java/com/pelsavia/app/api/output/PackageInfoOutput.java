package com.pelsavia.app.api.output;

public class PackageInfoOutput extends BaseOutput {
}
