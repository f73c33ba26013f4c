package com.pelsavia.app.api.input;

public class TeamBuyListInput extends BaseInput {
}
