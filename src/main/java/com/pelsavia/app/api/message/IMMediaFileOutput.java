package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class IMMediaFileOutput extends BaseOutput {
}
