package com.pelsavia.app.api.output;

public class ShipFreeCopyVOOutput extends BaseOutput {
}
