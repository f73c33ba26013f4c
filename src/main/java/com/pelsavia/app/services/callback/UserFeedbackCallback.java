package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.UserFeedbackReasonOutput;

/**
 * A feedback reason was picked for a goods.
 */
public interface UserFeedbackCallback {
    void onClick(UserFeedbackReasonOutput feedbackData, String goodsId);
}
