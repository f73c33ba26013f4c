package com.pelsavia.app.api.input;

public class PostFavoriteToggleInput extends BaseInput {
}
