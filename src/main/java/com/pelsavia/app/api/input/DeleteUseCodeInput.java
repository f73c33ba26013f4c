package com.pelsavia.app.api.input;

public class DeleteUseCodeInput extends BaseInput {
}
