// Stand-in for the Facebook SDK's com.facebook.share.model.ShareMediaContent (no Facebook service
// here).
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShareMediaContent extends ShareContent {
    private final List<ShareMedia> media;

    private ShareMediaContent(Builder builder) {
        super(builder.hashtag);
        this.media = Collections.unmodifiableList(new ArrayList<>(builder.media));
    }

    public List<ShareMedia> getMedia() {
        return media;
    }

    public static final class Builder {
        private final List<ShareMedia> media = new ArrayList<>();
        private ShareHashtag hashtag;

        public Builder addMedium(ShareMedia medium) {
            if (medium != null) media.add(medium);
            return this;
        }

        public Builder addMedia(List<? extends ShareMedia> media) {
            if (media != null) for (ShareMedia m : media) addMedium(m);
            return this;
        }

        public Builder setShareHashtag(ShareHashtag hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public ShareMediaContent build() {
            return new ShareMediaContent(this);
        }
    }
}
