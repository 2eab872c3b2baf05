package com.syneno.snapcial.databinding;

import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds one view reference per bound layout element. Every field is final and is set only by the
 * constructor.
 */
public final class ActivityBackgroundEffectsBinding implements ViewBinding {
	  /**
	   * This is also the view getRoot returns.
	   */
	  @NonNull
	  public final CoordinatorLayout coordinatorRoot;

	  @NonNull
	  public final AppCompatTextView textView1;

	  @NonNull
	  public final RelativeLayout relativeLayout1;

	  @NonNull
	  public final RelativeLayout relativeLayout2;

	  @NonNull
	  public final RelativeLayout relativeLayout3;

	  @NonNull
	  public final AppCompatTextView textView2;

	  @NonNull
	  public final MaterialButton button1;

	  @NonNull
	  public final RelativeLayout relativeLayout4;

	  @NonNull
	  public final AppCompatImageView imageView1;

	  @NonNull
	  public final RelativeLayout relativeLayout5;

	  @NonNull
	  public final RelativeLayout relativeLayout6;

	  @NonNull
	  public final AppCompatImageView imageView2;

	  @NonNull
	  public final MaterialButton button2;

	  @NonNull
	  public final AppCompatImageView imageView3;

	  @NonNull
	  public final AppCompatTextView textView3;

	  @NonNull
	  public final AppCompatImageView imageView4;

	  @NonNull
	  public final AppCompatImageView imageView5;

	  @NonNull
	  public final AppCompatImageView imageView6;

	  @NonNull
	  public final LinearLayout linearLayout1;

	  @NonNull
	  public final AppBarLayout appBarLayout;

	  @NonNull
	  public final AppCompatTextView textView4;

	  @NonNull
	  public final RelativeLayout relativeLayout7;

	  @NonNull
	  public final FrameLayout frameLayout1;

	  @NonNull
	  public final FrameLayout frameLayout2;

	  @NonNull
	  public final LinearLayout linearLayout2;

	  @NonNull
	  public final ConstraintLayout constraintLayout1;

	  @NonNull
	  public final HorizontalScrollView horizontalScrollView;

	  /**
	   * A nested binding for an included layout, not a View. Its views are reached through its own
	   * fields.
	   */
	  @NonNull
	  public final IncludeOfflineBinding includeOffline;

	  @NonNull
	  public final LinearLayout linearLayout3;

	  @NonNull
	  public final ConstraintLayout constraintLayout2;

	  @NonNull
	  public final LinearLayout linearLayout4;

	  @NonNull
	  public final RelativeLayout relativeLayout8;

	  @NonNull
	  public final AppCompatImageView imageView7;

	  @NonNull
	  public final ConstraintLayout constraintLayout3;

	  /**
	   * A second CoordinatorLayout, separate from coordinatorRoot, which is the root.
	   */
	  @NonNull
	  public final CoordinatorLayout coordinatorLayout2;

	  @NonNull
	  public final MotionLayout motionLayout;

	  @NonNull
	  public final CircularProgressIndicator progressIndicator1;

	  @NonNull
	  public final CircularProgressIndicator progressIndicator2;

	  @NonNull
	  public final CircularProgressIndicator progressIndicator3;

	  @NonNull
	  public final RelativeLayout relativeLayout9;

	  @NonNull
	  public final RecyclerView recyclerView1;

	  @NonNull
	  public final FrameLayout frameLayout3;

	  @NonNull
	  public final TabLayout tabLayout1;

	  @NonNull
	  public final TabLayout tabLayout2;

	  @NonNull
	  public final RelativeLayout relativeLayout10;

	  @NonNull
	  public final RelativeLayout relativeLayout11;

	  @NonNull
	  public final RelativeLayout relativeLayout12;

	  @NonNull
	  public final Toolbar toolbar;

	  @NonNull
	  public final AppCompatTextView textView5;

	  @NonNull
	  public final AppCompatTextView textView6;

	  @NonNull
	  public final LottieAnimationView lottieView;

	  @NonNull
	  public final ViewPager2 viewPager1;

	  @NonNull
	  public final ViewPager2 viewPager2;

	  public ActivityBackgroundEffectsBinding(@NonNull CoordinatorLayout coordinatorRoot,
	      @NonNull AppCompatTextView textView1, @NonNull RelativeLayout relativeLayout1,
	      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
	      @NonNull AppCompatTextView textView2, @NonNull MaterialButton button1,
	      @NonNull RelativeLayout relativeLayout4, @NonNull AppCompatImageView imageView1,
	      @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6,
	      @NonNull AppCompatImageView imageView2, @NonNull MaterialButton button2,
	      @NonNull AppCompatImageView imageView3, @NonNull AppCompatTextView textView3,
	      @NonNull AppCompatImageView imageView4, @NonNull AppCompatImageView imageView5,
	      @NonNull AppCompatImageView imageView6, @NonNull LinearLayout linearLayout1,
	      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatTextView textView4,
	      @NonNull RelativeLayout relativeLayout7, @NonNull FrameLayout frameLayout1,
	      @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout2,
	      @NonNull ConstraintLayout constraintLayout1,
	      @NonNull HorizontalScrollView horizontalScrollView,
	      @NonNull IncludeOfflineBinding includeOffline, @NonNull LinearLayout linearLayout3,
	      @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout linearLayout4,
	      @NonNull RelativeLayout relativeLayout8, @NonNull AppCompatImageView imageView7,
	      @NonNull ConstraintLayout constraintLayout3,
	      @NonNull CoordinatorLayout coordinatorLayout2, @NonNull MotionLayout motionLayout,
	      @NonNull CircularProgressIndicator progressIndicator1,
	      @NonNull CircularProgressIndicator progressIndicator2,
	      @NonNull CircularProgressIndicator progressIndicator3,
	      @NonNull RelativeLayout relativeLayout9, @NonNull RecyclerView recyclerView1,
	      @NonNull FrameLayout frameLayout3, @NonNull TabLayout tabLayout1,
	      @NonNull TabLayout tabLayout2, @NonNull RelativeLayout relativeLayout10,
	      @NonNull RelativeLayout relativeLayout11, @NonNull RelativeLayout relativeLayout12,
	      @NonNull Toolbar toolbar, @NonNull AppCompatTextView textView5,
	      @NonNull AppCompatTextView textView6, @NonNull LottieAnimationView lottieView,
	      @NonNull ViewPager2 viewPager1, @NonNull ViewPager2 viewPager2) {
	    this.coordinatorRoot = coordinatorRoot;
	    this.textView1 = textView1;
	    this.relativeLayout1 = relativeLayout1;
	    this.relativeLayout2 = relativeLayout2;
	    this.relativeLayout3 = relativeLayout3;
	    this.textView2 = textView2;
	    this.button1 = button1;
	    this.relativeLayout4 = relativeLayout4;
	    this.imageView1 = imageView1;
	    this.relativeLayout5 = relativeLayout5;
	    this.relativeLayout6 = relativeLayout6;
	    this.imageView2 = imageView2;
	    this.button2 = button2;
	    this.imageView3 = imageView3;
	    this.textView3 = textView3;
	    this.imageView4 = imageView4;
	    this.imageView5 = imageView5;
	    this.imageView6 = imageView6;
	    this.linearLayout1 = linearLayout1;
	    this.appBarLayout = appBarLayout;
	    this.textView4 = textView4;
	    this.relativeLayout7 = relativeLayout7;
	    this.frameLayout1 = frameLayout1;
	    this.frameLayout2 = frameLayout2;
	    this.linearLayout2 = linearLayout2;
	    this.constraintLayout1 = constraintLayout1;
	    this.horizontalScrollView = horizontalScrollView;
	    this.includeOffline = includeOffline;
	    this.linearLayout3 = linearLayout3;
	    this.constraintLayout2 = constraintLayout2;
	    this.linearLayout4 = linearLayout4;
	    this.relativeLayout8 = relativeLayout8;
	    this.imageView7 = imageView7;
	    this.constraintLayout3 = constraintLayout3;
	    this.coordinatorLayout2 = coordinatorLayout2;
	    this.motionLayout = motionLayout;
	    this.progressIndicator1 = progressIndicator1;
	    this.progressIndicator2 = progressIndicator2;
	    this.progressIndicator3 = progressIndicator3;
	    this.relativeLayout9 = relativeLayout9;
	    this.recyclerView1 = recyclerView1;
	    this.frameLayout3 = frameLayout3;
	    this.tabLayout1 = tabLayout1;
	    this.tabLayout2 = tabLayout2;
	    this.relativeLayout10 = relativeLayout10;
	    this.relativeLayout11 = relativeLayout11;
	    this.relativeLayout12 = relativeLayout12;
	    this.toolbar = toolbar;
	    this.textView5 = textView5;
	    this.textView6 = textView6;
	    this.lottieView = lottieView;
	    this.viewPager1 = viewPager1;
	    this.viewPager2 = viewPager2;
	  }

	  /**
	   * Narrows the return type to CoordinatorLayout, so callers need no cast.
	   */
	  @Override
	  @NonNull
	  public CoordinatorLayout getRoot() {
	    return coordinatorRoot;
	  }

}
