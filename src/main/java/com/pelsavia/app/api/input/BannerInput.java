package com.pelsavia.app.api.input;

public class BannerInput extends BaseInput {
}
