// Stand-in for the Facebook SDK's com.facebook.share.model.ShareContent, ShareMedia and
// ShareHashtag (no Facebook service here).
package com.facebook.share.model;

public abstract class ShareContent {
    private final ShareHashtag shareHashtag;

    protected ShareContent(ShareHashtag shareHashtag) {
        this.shareHashtag = shareHashtag;
    }

    public ShareHashtag getShareHashtag() {
        return shareHashtag;
    }
}
