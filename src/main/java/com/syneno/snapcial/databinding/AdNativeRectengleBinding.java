/*
 * Inflates the rectangle native-ad layout and binds its icon, call-to-action button, headline and
 * media view, all required. Unlike the other holders here, it has only a one-argument inflate and
 * no bind, so this class can neither attach the layout to a parent nor bind an existing view. The
 * root must be a NativeAdView from the Google Mobile Ads library. A fifth id, sponseredd, must
 * also be present, but its view is not stored.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.syneno.snapcial.R;

public final class AdNativeRectengleBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;
    @NonNull
    public final ImageView adAppIcon;
    @NonNull
    public final AppCompatButton adCallToAction;
    @NonNull
    public final TextView adHeadline;
    @NonNull
    public final MediaView adMedia;

    public AdNativeRectengleBinding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon,
                                     @NonNull AppCompatButton adCallToAction,
                                     @NonNull TextView adHeadline,
                                     @NonNull MediaView adMedia) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdNativeRectengleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes produce no layout parameters
        // until it is added to a container.
        View root = inflater.inflate(R.layout.ad_native_rectengle, null, false);

        int id;
        // Any failed lookup breaks out of this block to the throw, with id holding the id that was
        // not found.
        missingId:
        {
            id = R.id.ad_app_icon;
            // The explicit cast and the generic return both end in a checked cast, so a view of
            // another class throws ClassCastException here.
            ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(root, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            AppCompatButton adCallToAction = (AppCompatButton) ViewBindings.findChildViewById(root, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = (TextView) ViewBindings.findChildViewById(root, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_media;
            MediaView adMedia = (MediaView) ViewBindings.findChildViewById(root, id);
            if (adMedia == null) {
                break missingId;
            }

            // Required like the others: a missing sponseredd view makes inflate throw, although
            // the view found is not passed to the constructor.
            id = R.id.sponseredd;
            TextView sponsered = (TextView) ViewBindings.findChildViewById(root, id);
            if (sponsered == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout's top view is not a
            // NativeAdView.
            return new AdNativeRectengleBinding((NativeAdView) root, adAppIcon, adCallToAction,
                    adHeadline, adMedia);
        }
        // Gives the full resource name, for example com.syneno.snapcial:id/ad_headline.
        String missingId = root.getResources().getResourceName(id);
        // The same message prefix as the other holders, followed by the resource name of the
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
