package com.syneno.snapcial.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.syneno.common_libs.ColorSeekBar;

/**
 * Holds one view reference per bound layout element. Every field is final and is set only by the
 * constructor.
 */
public final class ActivityCollageBinding implements ViewBinding {
	  /**
	   * The root view returned by getRoot. relativeLayout2 onwards are other views, not the root.
	   */
	  @NonNull
	  public final RelativeLayout relativeLayout1;

	  @NonNull
	  public final RelativeLayout relativeLayout2;

	  @NonNull
	  public final AppCompatImageView imageView1;

	  @NonNull
	  public final AppCompatImageView imageView2;

	  @NonNull
	  public final AppCompatImageView imageView3;

	  @NonNull
	  public final AppCompatImageView imageView4;

	  @NonNull
	  public final RelativeLayout relativeLayout3;

	  @NonNull
	  public final RelativeLayout relativeLayout4;

	  @NonNull
	  public final RelativeLayout relativeLayout5;

	  @NonNull
	  public final AppCompatImageView imageView5;

	  @NonNull
	  public final AppCompatImageView imageView6;

	  @NonNull
	  public final AppCompatImageView imageView7;

	  @NonNull
	  public final AppCompatImageView imageView8;

	  @NonNull
	  public final AppCompatTextView textView1;

	  @NonNull
	  public final LinearLayout linearLayout1;

	  @NonNull
	  public final AppBarLayout appBarLayout;

	  @NonNull
	  public final AppCompatImageView imageView9;

	  @NonNull
	  public final AppCompatImageView imageView10;

	  @NonNull
	  public final AppCompatImageView imageView11;

	  @NonNull
	  public final AppCompatImageView imageView12;

	  @NonNull
	  public final AppCompatImageView imageView13;

	  @NonNull
	  public final AppCompatImageView imageView14;

	  @NonNull
	  public final AppCompatImageView imageView15;

	  @NonNull
	  public final AppCompatImageView imageView16;

	  @NonNull
	  public final AppCompatImageView imageView17;

	  @NonNull
	  public final RelativeLayout relativeLayout6;

	  @NonNull
	  public final AppCompatTextView textView2;

	  @NonNull
	  public final ConstraintLayout constraintLayout1;

	  @NonNull
	  public final ConstraintLayout constraintLayout2;

	  @NonNull
	  public final ConstraintLayout constraintLayout3;

	  @NonNull
	  public final RelativeLayout relativeLayout7;

	  @NonNull
	  public final HorizontalScrollView horizontalScrollView;

	  /**
	   * ColorSeekBar comes from com.syneno.common_libs, not from the platform or AndroidX
	   * widgets.
	   */
	  @NonNull
	  public final ColorSeekBar colorSeekBar1;

	  @NonNull
	  public final ColorSeekBar colorSeekBar2;

	  @NonNull
	  public final FrameLayout frameLayout1;

	  @NonNull
	  public final FrameLayout frameLayout2;

	  @NonNull
	  public final FrameLayout frameLayout3;

	  @NonNull
	  public final FrameLayout frameLayout4;

	  @NonNull
	  public final AppCompatImageView imageView18;

	  @NonNull
	  public final AppCompatImageView imageView19;

	  @NonNull
	  public final AppCompatImageView imageView20;

	  @NonNull
	  public final AppCompatImageView imageView21;

	  @NonNull
	  public final ConstraintLayout constraintLayout4;

	  @NonNull
	  public final RelativeLayout relativeLayout8;

	  @NonNull
	  public final LinearLayout linearLayout2;

	  @NonNull
	  public final RelativeLayout relativeLayout9;

	  /**
	   * includeOffline1 and includeOffline2 are separate nested bindings. Each exposes its own
	   * copy of the included views.
	   */
	  @NonNull
	  public final IncludeOfflineBinding includeOffline1;

	  @NonNull
	  public final IncludeOfflineBinding includeOffline2;

	  /**
	   * Typed only as View, so anything beyond View methods needs a cast.
	   */
	  @NonNull
	  public final View view1;

	  @NonNull
	  public final View view2;

	  @NonNull
	  public final ConstraintLayout constraintLayout5;

	  @NonNull
	  public final RelativeLayout relativeLayout10;

	  @NonNull
	  public final ConstraintLayout constraintLayout6;

	  @NonNull
	  public final RecyclerView recyclerView1;

	  @NonNull
	  public final RecyclerView recyclerView2;

	  @NonNull
	  public final RecyclerView recyclerView3;

	  @NonNull
	  public final RecyclerView recyclerView4;

	  @NonNull
	  public final RecyclerView recyclerView5;

	  @NonNull
	  public final RecyclerView recyclerView6;

	  @NonNull
	  public final RecyclerView recyclerView7;

	  @NonNull
	  public final RecyclerView recyclerView8;

	  @NonNull
	  public final RecyclerView recyclerView9;

	  @NonNull
	  public final RecyclerView recyclerView10;

	  @NonNull
	  public final RelativeLayout relativeLayout11;

	  @NonNull
	  public final RelativeLayout relativeLayout12;

	  @NonNull
	  public final NestedScrollView nestedScrollView;

	  @NonNull
	  public final CircularProgressIndicator progressIndicator1;

	  @NonNull
	  public final CircularProgressIndicator progressIndicator2;

	  @NonNull
	  public final CircularProgressIndicator progressIndicator3;

	  @NonNull
	  public final RecyclerView recyclerView11;

	  @NonNull
	  public final RelativeLayout relativeLayout13;

	  @NonNull
	  public final RelativeLayout relativeLayout14;

	  @NonNull
	  public final RelativeLayout relativeLayout15;

	  @NonNull
	  public final RelativeLayout relativeLayout16;

	  @NonNull
	  public final RelativeLayout relativeLayout17;

	  @NonNull
	  public final RelativeLayout relativeLayout18;

	  @NonNull
	  public final RelativeLayout relativeLayout19;

	  @NonNull
	  public final RecyclerView recyclerView12;

	  @NonNull
	  public final ConstraintLayout constraintLayout7;

	  @NonNull
	  public final AppCompatSeekBar seekBar1;

	  @NonNull
	  public final AppCompatSeekBar seekBar2;

	  @NonNull
	  public final AppCompatSeekBar seekBar3;

	  @NonNull
	  public final AppCompatSeekBar seekBar4;

	  @NonNull
	  public final AppCompatSeekBar seekBar5;

	  @NonNull
	  public final ConstraintLayout constraintLayout8;

	  @NonNull
	  public final FrameLayout frameLayout5;

	  @NonNull
	  public final FrameLayout frameLayout6;

	  @NonNull
	  public final TabLayout tabLayout1;

	  @NonNull
	  public final TabLayout tabLayout2;

	  @NonNull
	  public final TabLayout tabLayout3;

	  @NonNull
	  public final FrameLayout frameLayout7;

	  @NonNull
	  public final Toolbar toolbar;

	  @NonNull
	  public final AppCompatTextView textView3;

	  @NonNull
	  public final AppCompatTextView textView4;

	  @NonNull
	  public final AppCompatTextView textView5;

	  @NonNull
	  public final AppCompatTextView textView6;

	  @NonNull
	  public final AppCompatTextView textView7;

	  @NonNull
	  public final AppCompatTextView textView8;

	  @NonNull
	  public final AppCompatTextView textView9;

	  @NonNull
	  public final AppCompatTextView textView10;

	  @NonNull
	  public final AppCompatTextView textView11;

	  @NonNull
	  public final AppCompatTextView textView12;

	  @NonNull
	  public final AppCompatTextView textView13;

	  @NonNull
	  public final AppCompatTextView textView14;

	  @NonNull
	  public final AppCompatTextView textView15;

	  @NonNull
	  public final AppCompatTextView textView16;

	  @NonNull
	  public final AppCompatTextView textView17;

	  @NonNull
	  public final AppCompatTextView textView18;

	  @NonNull
	  public final AppCompatTextView textView19;

	  /**
	   * The only plain TextView here; every other text view is AppCompatTextView. Changing its
	   * type also changes the constructor signature.
	   */
	  @NonNull
	  public final TextView textView20;

	  @NonNull
	  public final AppCompatImageView imageView22;

	  @NonNull
	  public final AppCompatImageView imageView23;

	  @NonNull
	  public final AppCompatImageView imageView24;

	  @NonNull
	  public final AppCompatTextView textView21;

	  @NonNull
	  public final AppCompatTextView textView22;

	  @NonNull
	  public final AppCompatImageView imageView25;

	  @NonNull
	  public final ViewPager2 viewPager1;

	  @NonNull
	  public final ViewPager2 viewPager2;

	  /**
	   * Arguments are stored in the order given. Many share a type, so swapping two of them still
	   * compiles but binds the wrong views, and no null check runs.
	   */
	  public ActivityCollageBinding(@NonNull RelativeLayout relativeLayout1,
	      @NonNull RelativeLayout relativeLayout2, @NonNull AppCompatImageView imageView1,
	      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
	      @NonNull AppCompatImageView imageView4, @NonNull RelativeLayout relativeLayout3,
	      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5,
	      @NonNull AppCompatImageView imageView5, @NonNull AppCompatImageView imageView6,
	      @NonNull AppCompatImageView imageView7, @NonNull AppCompatImageView imageView8,
	      @NonNull AppCompatTextView textView1, @NonNull LinearLayout linearLayout1,
	      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView imageView9,
	      @NonNull AppCompatImageView imageView10, @NonNull AppCompatImageView imageView11,
	      @NonNull AppCompatImageView imageView12, @NonNull AppCompatImageView imageView13,
	      @NonNull AppCompatImageView imageView14, @NonNull AppCompatImageView imageView15,
	      @NonNull AppCompatImageView imageView16, @NonNull AppCompatImageView imageView17,
	      @NonNull RelativeLayout relativeLayout6, @NonNull AppCompatTextView textView2,
	      @NonNull ConstraintLayout constraintLayout1,
	      @NonNull ConstraintLayout constraintLayout2,
	      @NonNull ConstraintLayout constraintLayout3, @NonNull RelativeLayout relativeLayout7,
	      @NonNull HorizontalScrollView horizontalScrollView,
	      @NonNull ColorSeekBar colorSeekBar1, @NonNull ColorSeekBar colorSeekBar2,
	      @NonNull FrameLayout frameLayout1, @NonNull FrameLayout frameLayout2,
	      @NonNull FrameLayout frameLayout3, @NonNull FrameLayout frameLayout4,
	      @NonNull AppCompatImageView imageView18, @NonNull AppCompatImageView imageView19,
	      @NonNull AppCompatImageView imageView20, @NonNull AppCompatImageView imageView21,
	      @NonNull ConstraintLayout constraintLayout4, @NonNull RelativeLayout relativeLayout8,
	      @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout relativeLayout9,
	      @NonNull IncludeOfflineBinding includeOffline1,
	      @NonNull IncludeOfflineBinding includeOffline2, @NonNull View view1,
	      @NonNull View view2, @NonNull ConstraintLayout constraintLayout5,
	      @NonNull RelativeLayout relativeLayout10,
	      @NonNull ConstraintLayout constraintLayout6, @NonNull RecyclerView recyclerView1,
	      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3,
	      @NonNull RecyclerView recyclerView4, @NonNull RecyclerView recyclerView5,
	      @NonNull RecyclerView recyclerView6, @NonNull RecyclerView recyclerView7,
	      @NonNull RecyclerView recyclerView8, @NonNull RecyclerView recyclerView9,
	      @NonNull RecyclerView recyclerView10, @NonNull RelativeLayout relativeLayout11,
	      @NonNull RelativeLayout relativeLayout12, @NonNull NestedScrollView nestedScrollView,
	      @NonNull CircularProgressIndicator progressIndicator1,
	      @NonNull CircularProgressIndicator progressIndicator2,
	      @NonNull CircularProgressIndicator progressIndicator3,
	      @NonNull RecyclerView recyclerView11, @NonNull RelativeLayout relativeLayout13,
	      @NonNull RelativeLayout relativeLayout14, @NonNull RelativeLayout relativeLayout15,
	      @NonNull RelativeLayout relativeLayout16, @NonNull RelativeLayout relativeLayout17,
	      @NonNull RelativeLayout relativeLayout18, @NonNull RelativeLayout relativeLayout19,
	      @NonNull RecyclerView recyclerView12, @NonNull ConstraintLayout constraintLayout7,
	      @NonNull AppCompatSeekBar seekBar1, @NonNull AppCompatSeekBar seekBar2,
	      @NonNull AppCompatSeekBar seekBar3, @NonNull AppCompatSeekBar seekBar4,
	      @NonNull AppCompatSeekBar seekBar5, @NonNull ConstraintLayout constraintLayout8,
	      @NonNull FrameLayout frameLayout5, @NonNull FrameLayout frameLayout6,
	      @NonNull TabLayout tabLayout1, @NonNull TabLayout tabLayout2,
	      @NonNull TabLayout tabLayout3, @NonNull FrameLayout frameLayout7,
	      @NonNull Toolbar toolbar, @NonNull AppCompatTextView textView3,
	      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
	      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textView7,
	      @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView textView9,
	      @NonNull AppCompatTextView textView10, @NonNull AppCompatTextView textView11,
	      @NonNull AppCompatTextView textView12, @NonNull AppCompatTextView textView13,
	      @NonNull AppCompatTextView textView14, @NonNull AppCompatTextView textView15,
	      @NonNull AppCompatTextView textView16, @NonNull AppCompatTextView textView17,
	      @NonNull AppCompatTextView textView18, @NonNull AppCompatTextView textView19,
	      @NonNull TextView textView20, @NonNull AppCompatImageView imageView22,
	      @NonNull AppCompatImageView imageView23, @NonNull AppCompatImageView imageView24,
	      @NonNull AppCompatTextView textView21, @NonNull AppCompatTextView textView22,
	      @NonNull AppCompatImageView imageView25, @NonNull ViewPager2 viewPager1,
	      @NonNull ViewPager2 viewPager2) {
	    this.relativeLayout1 = relativeLayout1;
	    this.relativeLayout2 = relativeLayout2;
	    this.imageView1 = imageView1;
	    this.imageView2 = imageView2;
	    this.imageView3 = imageView3;
	    this.imageView4 = imageView4;
	    this.relativeLayout3 = relativeLayout3;
	    this.relativeLayout4 = relativeLayout4;
	    this.relativeLayout5 = relativeLayout5;
	    this.imageView5 = imageView5;
	    this.imageView6 = imageView6;
	    this.imageView7 = imageView7;
	    this.imageView8 = imageView8;
	    this.textView1 = textView1;
	    this.linearLayout1 = linearLayout1;
	    this.appBarLayout = appBarLayout;
	    this.imageView9 = imageView9;
	    this.imageView10 = imageView10;
	    this.imageView11 = imageView11;
	    this.imageView12 = imageView12;
	    this.imageView13 = imageView13;
	    this.imageView14 = imageView14;
	    this.imageView15 = imageView15;
	    this.imageView16 = imageView16;
	    this.imageView17 = imageView17;
	    this.relativeLayout6 = relativeLayout6;
	    this.textView2 = textView2;
	    this.constraintLayout1 = constraintLayout1;
	    this.constraintLayout2 = constraintLayout2;
	    this.constraintLayout3 = constraintLayout3;
	    this.relativeLayout7 = relativeLayout7;
	    this.horizontalScrollView = horizontalScrollView;
	    this.colorSeekBar1 = colorSeekBar1;
	    this.colorSeekBar2 = colorSeekBar2;
	    this.frameLayout1 = frameLayout1;
	    this.frameLayout2 = frameLayout2;
	    this.frameLayout3 = frameLayout3;
	    this.frameLayout4 = frameLayout4;
	    this.imageView18 = imageView18;
	    this.imageView19 = imageView19;
	    this.imageView20 = imageView20;
	    this.imageView21 = imageView21;
	    this.constraintLayout4 = constraintLayout4;
	    this.relativeLayout8 = relativeLayout8;
	    this.linearLayout2 = linearLayout2;
	    this.relativeLayout9 = relativeLayout9;
	    this.includeOffline1 = includeOffline1;
	    this.includeOffline2 = includeOffline2;
	    this.view1 = view1;
	    this.view2 = view2;
	    this.constraintLayout5 = constraintLayout5;
	    this.relativeLayout10 = relativeLayout10;
	    this.constraintLayout6 = constraintLayout6;
	    this.recyclerView1 = recyclerView1;
	    this.recyclerView2 = recyclerView2;
	    this.recyclerView3 = recyclerView3;
	    this.recyclerView4 = recyclerView4;
	    this.recyclerView5 = recyclerView5;
	    this.recyclerView6 = recyclerView6;
	    this.recyclerView7 = recyclerView7;
	    this.recyclerView8 = recyclerView8;
	    this.recyclerView9 = recyclerView9;
	    this.recyclerView10 = recyclerView10;
	    this.relativeLayout11 = relativeLayout11;
	    this.relativeLayout12 = relativeLayout12;
	    this.nestedScrollView = nestedScrollView;
	    this.progressIndicator1 = progressIndicator1;
	    this.progressIndicator2 = progressIndicator2;
	    this.progressIndicator3 = progressIndicator3;
	    this.recyclerView11 = recyclerView11;
	    this.relativeLayout13 = relativeLayout13;
	    this.relativeLayout14 = relativeLayout14;
	    this.relativeLayout15 = relativeLayout15;
	    this.relativeLayout16 = relativeLayout16;
	    this.relativeLayout17 = relativeLayout17;
	    this.relativeLayout18 = relativeLayout18;
	    this.relativeLayout19 = relativeLayout19;
	    this.recyclerView12 = recyclerView12;
	    this.constraintLayout7 = constraintLayout7;
	    this.seekBar1 = seekBar1;
	    this.seekBar2 = seekBar2;
	    this.seekBar3 = seekBar3;
	    this.seekBar4 = seekBar4;
	    this.seekBar5 = seekBar5;
	    this.constraintLayout8 = constraintLayout8;
	    this.frameLayout5 = frameLayout5;
	    this.frameLayout6 = frameLayout6;
	    this.tabLayout1 = tabLayout1;
	    this.tabLayout2 = tabLayout2;
	    this.tabLayout3 = tabLayout3;
	    this.frameLayout7 = frameLayout7;
	    this.toolbar = toolbar;
	    this.textView3 = textView3;
	    this.textView4 = textView4;
	    this.textView5 = textView5;
	    this.textView6 = textView6;
	    this.textView7 = textView7;
	    this.textView8 = textView8;
	    this.textView9 = textView9;
	    this.textView10 = textView10;
	    this.textView11 = textView11;
	    this.textView12 = textView12;
	    this.textView13 = textView13;
	    this.textView14 = textView14;
	    this.textView15 = textView15;
	    this.textView16 = textView16;
	    this.textView17 = textView17;
	    this.textView18 = textView18;
	    this.textView19 = textView19;
	    this.textView20 = textView20;
	    this.imageView22 = imageView22;
	    this.imageView23 = imageView23;
	    this.imageView24 = imageView24;
	    this.textView21 = textView21;
	    this.textView22 = textView22;
	    this.imageView25 = imageView25;
	    this.viewPager1 = viewPager1;
	    this.viewPager2 = viewPager2;
	  }

	  /**
	   * Narrows the return type to RelativeLayout, so callers need no cast.
	   */
	  @Override
	  @NonNull
	  public RelativeLayout getRoot() {
	    return relativeLayout1;
	  }

}
