/*
 * Shows a full-screen purchase offer styled from a TB_SKU record. onCreate opens a Realm instance,
 * which onCreateView passes to SkuApi.getSku, and onDestroy closes it. When a record exists, its
 * banner image, colors, title and three content texts are applied. The texts are posted to the
 * main looper rather than set directly. The pay button label joins the record's button text with a
 * price from MainActivity.skuDetailsList, and clicks go to PurchaseClickListener and
 * CloseClickListener.
 */
package com.syneno.snapcial;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.syneno.controller.AdsConstantKt;
import com.syneno.db.api.SkuApi;
import com.syneno.db.table.TB_SKU;

import io.realm.Realm;

import java.util.List;

import pelroro.CloseClickListener;
import pelroro.PurchaseClickListener;
import pelroro.TextPosterTask;

public class PurchaseDialog extends DialogFragment {
    /**
     * Assigned once in the static initializer at the end of the class, to
     * DialogFragment.STYLE_NORMAL.
     */
    public static final int DEFAULT_STYLE;
    public Realm realm;
    public PurchaseDialogListener mListener;

    public PurchaseDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        // This instance is used by SkuApi in onCreateView and stays open until onDestroy closes
        // it.
        realm = Realm.getDefaultInstance();
    }

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_purchase, container, false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().gravity = Gravity.FILL_HORIZONTAL;

        TextView btnPurchase = (TextView) view.findViewById(R.id.btn_pay_now);
        RelativeLayout closeLayout = (RelativeLayout) view.findViewById(R.id.img_close);
        AppCompatTextView txtContent1 = (AppCompatTextView) view.findViewById(R.id.txt_content1);
        AppCompatTextView txtContent2 = (AppCompatTextView) view.findViewById(R.id.txt_content2);
        AppCompatTextView txtContent3 = (AppCompatTextView) view.findViewById(R.id.txt_content3);
        ImageView bannerImage = (ImageView) view.findViewById(R.id.img_banner);
        AppCompatTextView titleText = (AppCompatTextView) view.findViewById(R.id.title);
        // With no SKU record, none of the styling runs; the inflated layout is shown as is and
        // only the close action is wired.
        TB_SKU tb_sku= SkuApi.getSku(realm);
        if(tb_sku!=null)
        {
            try {
                // The banner URL is BASE_URL followed by "SKU/" and the record's image name, so an
                // image "a.png" loads from BASE_URL + "SKU/a.png".
                Glide.with(getLifecycleActivity()).load(AdsConstantKt.BASE_URL+"SKU/"+tb_sku.getIMAGE()).into(bannerImage);
                titleText.setTextColor(Color.parseColor(tb_sku.getTITLE_COLOR()));
                titleText.setText(tb_sku.getTITLE());
                txtContent1.setTextColor(Color.parseColor(tb_sku.getCONTENT_COLOR()));
                txtContent2.setTextColor(Color.parseColor(tb_sku.getCONTENT_COLOR()));
                txtContent3.setTextColor(Color.parseColor(tb_sku.getCONTENT_COLOR()));
                postText(txtContent1,tb_sku.getCONTENT1());
                postText(txtContent2,tb_sku.getCONTENT2());
                postText(txtContent3,tb_sku.getCONTENT3());
                btnPurchase.setTextColor(Color.parseColor(tb_sku.getBTN_TEXT_COLOR()));
                // Only the literal string "null" falls back to the fixed color "#12A4FA". A real
                // null value throws NullPointerException, which the catch below takes, and the
                // remaining setup steps are then skipped. The background is wrapped and mutated
                // first, so the tint does not change other views sharing that drawable.
                DrawableCompat.wrap(btnPurchase.getBackground()).mutate().setTint(Color.parseColor(tb_sku.getBTN_COLOR().equals("null")?"#12A4FA":tb_sku.getBTN_COLOR()));
                // Upper-cases the text and removes every "|", so "buy|now" becomes "BUYNOW".
                String btnText = tb_sku.getBTN_TEXT().toUpperCase().replace("|","");
                tb_sku.getSKU();
                List<SkuDetails> skuDetailsList = MainActivity.skuDetailsList;
                String price;
                if (skuDetailsList != null) {
                    price = skuDetailsList.get(0).b.optString("price");
                } else {
                    price = "";
                }
                // An empty price is shown as "300". For example, "BUYNOW" with no price gives
                // "BUYNOW 300", while a price string "$2" gives "BUYNOW $2".
                btnPurchase.setText(btnText+" "+ (price.equals("") ? "300" : price));
                btnPurchase.setOnClickListener(new PurchaseClickListener(this,tb_sku));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        // Wired whether or not a SKU record was found, so the dialog can always be closed.
        closeLayout.setOnClickListener(new CloseClickListener(this));
        return view;
    }


    /**
     * Posts a TextPosterTask to the main looper of the activity from getLifecycleActivity, so the
     * text is applied in a later message on that thread. If that activity is null, the
     * NullPointerException is caught and the text stays unset.
     */
    public final void postText(TextView view, String text) {
        try {
            new Handler(getLifecycleActivity().getMainLooper()).post(new TextPosterTask(view,text));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate never assigned the field.
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }



    /**
     * Callback type with a single method that receives a result message string; mListener holds
     * one of these.
     */
    public interface PurchaseDialogListener {
        void onResult(String message);
    }

    static {
        DEFAULT_STYLE = DialogFragment.STYLE_NORMAL;
    }


}
