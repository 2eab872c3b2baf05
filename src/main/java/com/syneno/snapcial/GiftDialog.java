/*
 * Builds a full-screen dialog that offers apps from a stored server response. onCreate runs before
 * onCreateView, so adsList is already filled when the view is built. onCreate reads the JSON saved
 * under id "5" through DatabaseHelper and walks its "data" array. It keeps only entries whose
 * package name is not installed on the device. onCreateView then shows the title of the first kept
 * entry, and onStart stretches the dialog window to fill the screen.
 */
package com.syneno.snapcial;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.syneno.snapcial.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftDialog extends DialogFragment {
    public ImageView adsImage;
    public TextView titleText;
    /**
     * Holds only entries whose package was not found on the device, in the order they appear in
     * the response's "data" array.
     */
    public List<AdsApps> adsList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);

        DatabaseHelper dbHelper = new DatabaseHelper(getActivity());
        String response = dbHelper.getResponse("5");
        // Empties the list so it holds only this parse's results before any entry is added.
        adsList.clear();
        try {

            JSONObject jo_inside = new JSONObject(response);
            if (jo_inside.has("data")) {
                JSONArray dataArray = jo_inside.getJSONArray("data");
                for (int j = 0; j < dataArray.length(); j++) {
                    JSONObject jsonInner = dataArray.getJSONObject(j);
                    // getString throws JSONException when a key is missing. The catch below then
                    // ends the whole loop, so entries already added stay and every later entry is
                    // skipped.
                    String title = jsonInner.getString("title").toString();
                    String desc = jsonInner.getString("desc").toString();
                    String banner = jsonInner.getString("banner").toString();
                    String icon = jsonInner.getString("icon").toString();
                    String install = jsonInner.getString("install").toString();

                    // only offer apps that are not installed yet
                    Context context = getActivity();
                    String packageName = install.substring(install.indexOf("=") + 1);
                    // Starts as true and turns false only when the package manager reports the
                    // name unknown, so any package it resolves is filtered out.
                    boolean installed = true;
                    try {
                        // getPackageInfo throws NameNotFoundException for a package that is not
                        // installed. That exception is the signal used here, not the returned
                        // value.
                        context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                    } catch (PackageManager.NameNotFoundException e) {
                        installed = false;
                    }
                    if (!installed) {
                        adsList.add(new AdsApps(title, icon, install, banner, desc));
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gift, container, false);
        // Tapping outside the dialog does not close it. The transparent window background lets the
        // inflated layout's own background show.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().gravity = Gravity.FILL_HORIZONTAL;

        titleText = (TextView) view.findViewById(R.id.txt_title);
        adsImage = (ImageView) view.findViewById(R.id.ads_img);
        // The first entry gives the title; with no entry the title stays as inflated.
        if (!adsList.isEmpty()) {
            titleText.setText(adsList.get(0).title);
            String adsUrl = adsList.get(0).imageUrl;
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart, so its size is set here to match the parent in
        // both width and height.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
