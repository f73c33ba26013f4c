package com.pelsavia.app.api.output;

public class PriceReminderInfo extends BaseOutput {
}
