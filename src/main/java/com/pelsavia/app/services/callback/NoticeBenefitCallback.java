package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.PopUpOutput;

import java.util.List;

/**
 * The pop-ups NoticeManager fetched (never empty).
 */
public interface NoticeBenefitCallback {
    void onResult(List<PopUpOutput> data);
}
