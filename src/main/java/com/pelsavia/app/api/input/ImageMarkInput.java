package com.pelsavia.app.api.input;

public class ImageMarkInput extends BaseInput {
}
