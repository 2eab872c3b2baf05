// Stand-in for the Facebook SDK's com.facebook.share.widget.ShareDialog (no Facebook app or
// service here): nothing can take the share, so show() says so in a toast and canShow() is false.
package com.facebook.share.widget;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.share.model.ShareContent;

public class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public ShareDialog(Fragment fragment) {
        this.activity = fragment.requireActivity();
    }

    public boolean canShow(ShareContent content) {
        return false;
    }

    public void show(ShareContent content) {
        if (activity == null || activity.isFinishing()) return;
        Toast.makeText(activity, "Facebook sharing is not available", Toast.LENGTH_SHORT).show();
    }
}
