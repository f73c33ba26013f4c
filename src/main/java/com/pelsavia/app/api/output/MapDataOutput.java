package com.pelsavia.app.api.output;

public class MapDataOutput extends BaseOutput {
}
