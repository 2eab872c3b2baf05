package com.syneno.snapcial.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.syneno.snapcial.view.FreezableRecyclerView;

public final class FragmentTabColorBinding implements ViewBinding {
  @NonNull
  public final FreezableRecyclerView firstList;

  @NonNull
  public final FreezableRecyclerView fourthList;

  @NonNull
  public final FreezableRecyclerView secondList;

  @NonNull
  public final FreezableRecyclerView thirdList;

  /**
   * Parameter order is first, fourth, second, third, not numeric; all share a type, so a
   * numeric-order call compiles but swaps lists.
   */
  public FragmentTabColorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FreezableRecyclerView firstList, @NonNull FreezableRecyclerView fourthList,
      @NonNull FreezableRecyclerView secondList, @NonNull FreezableRecyclerView thirdList) {
    this.firstList = firstList;
    this.fourthList = fourthList;
    this.secondList = secondList;
    this.thirdList = thirdList;
  }

}
