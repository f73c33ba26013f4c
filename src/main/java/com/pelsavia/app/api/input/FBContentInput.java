package com.pelsavia.app.api.input;

public class FBContentInput extends BaseInput {
}
