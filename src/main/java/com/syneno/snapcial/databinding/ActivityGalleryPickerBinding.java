package com.syneno.snapcial.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds four views, with rootLayout as the root that getRoot returns.
 */
public final class ActivityGalleryPickerBinding implements ViewBinding {
	  @NonNull
	  public final ConstraintLayout rootLayout;

	  @NonNull
	  public final AppCompatImageView imageView;

	  @NonNull
	  public final ViewPager2 viewPager;

	  @NonNull
	  public final TabLayout tabLayout;

	  public ActivityGalleryPickerBinding(@NonNull ConstraintLayout rootLayout,
	      @NonNull AppCompatImageView imageView, @NonNull ViewPager2 viewPager,
	      @NonNull TabLayout tabLayout) {
	    this.rootLayout = rootLayout;
	    this.imageView = imageView;
	    this.viewPager = viewPager;
	    this.tabLayout = tabLayout;
	  }

	  @Override
	  @NonNull
	  public ConstraintLayout getRoot() {
	    return rootLayout;
	  }

}
