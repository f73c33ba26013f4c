package com.pelsavia.app.api.input;

public class EarnRewardsInput extends BaseInput {
}
