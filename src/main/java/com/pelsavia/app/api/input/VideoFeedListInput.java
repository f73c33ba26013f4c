package com.pelsavia.app.api.input;

public class VideoFeedListInput extends BaseInput {
}
