package com.pelsavia.app.api.input;

public class GDSeeMoreInput extends BaseInput {
}
