package com.pelsavia.app.api.input;

public class SaveFeedbackInput extends BaseInput {
}
