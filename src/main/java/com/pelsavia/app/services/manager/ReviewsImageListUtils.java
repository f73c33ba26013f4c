/*
 * Flattens review records into image lists: either one entry per image carrying its record, or a
 * plain list of image URLs held in a shared static list.
 */
package com.pelsavia.app.services.manager;

import com.pelsavia.app.api.output.CommentRecordsOutput;
import com.pelsavia.app.api.output.ReviewsImageInfoOutput;
import com.pelsavia.app.base.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewsImageListUtils {
    public static List<String> reviews = new ArrayList<>();

    public static List<ReviewsImageInfoOutput> getSingleReviewsImageInfoList(List<CommentRecordsOutput> data) {
        List<ReviewsImageInfoOutput> list = new ArrayList<>();
        for (CommentRecordsOutput info : data) {
            if (info.getImgUrl() != null && !info.getImgUrl().isEmpty()) {
                for (String imgUrl : info.getImgUrl()) {
                    ReviewsImageInfoOutput reviewsInfo = new ReviewsImageInfoOutput(info);
                    reviewsInfo.setReviewImgUrl(imgUrl);
                    list.add(reviewsInfo);
                }
            }
        }
        return list;
    }

    public static List<String> getSingleReviewsImageStringList(List<CommentRecordsOutput> data) {
        // The same static list is cleared and returned on every call, so a list returned earlier
        // changes on the next call.
        reviews.clear();
        if (CollectionUtils.isEmpty(data)) {
            return reviews;
        }
        for (CommentRecordsOutput info : data) {
            if (info.getImgUrl() != null && !info.getImgUrl().isEmpty()) {
                // The limit is checked before adding a whole record, so the list can pass 20: 18
                // URLs plus a record of 5 gives 23, and then it stops.
                if (reviews.size() >= 20) {
                    return reviews;
                }
                reviews.addAll(info.getImgUrl());
            }
        }

        return reviews;
    }
}
