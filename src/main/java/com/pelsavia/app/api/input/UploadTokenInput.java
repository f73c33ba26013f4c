package com.pelsavia.app.api.input;

public class UploadTokenInput extends BaseInput {
}
