package com.pelsavia.app.api.input;

public class InvitePageInput extends BaseInput {
}
