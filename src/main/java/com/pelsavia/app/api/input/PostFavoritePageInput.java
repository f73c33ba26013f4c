package com.pelsavia.app.api.input;

public class PostFavoritePageInput extends BaseInput {
}
