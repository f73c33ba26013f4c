package com.pelsavia.app.api.output;

public class ContactMethodOutput extends BaseOutput {
}
