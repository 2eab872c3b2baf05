// Stand-in for the Facebook SDK's com.facebook.share.model.ShareMedia (no Facebook service here).
package com.facebook.share.model;

public abstract class ShareMedia {
}
