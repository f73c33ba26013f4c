/*
 * Extends PageInput with one primitive influencerId, which reads 0 until set.
 */
package com.pelsavia.app.api.input;

public class AuthorPostInput extends PageInput {
    private long influencerId;

    public long getInfluencerId() {
        return this.influencerId;
    }

    public void setInfluencerId(long influencerId) {
        this.influencerId = influencerId;
    }
}
