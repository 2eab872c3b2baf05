/*
 * Shows the stored filter list in a vertical RecyclerView. The binding is inflated lazily from the
 * activity's inflater, not the one passed to onCreateView, and onCreateView returns its root.
 * onViewCreated then reads filters from the Room filter DAO and hands them to FilterAdapter with a
 * ViewUpdateLambda built from the binding and this fragment.
 */
package com.syneno.snapcial.store.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FragmentFilterBinding
import com.syneno.snapcial.store.adapter.FilterAdapter

class FilterFragment : Fragment() {

    /**
     * Built once on first access and cached. NONE mode means it must only be touched from the main
     * thread. If there is no activity at first access, null is cached and the fragment never gets
     * a view.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {

        val view = (activity?.layoutInflater ?: return@lazy null).inflate(R.layout.fragment_filter, null, false)
        FragmentFilterBinding.bind(view)
    }

    var itemClickListener : ((Any?)-> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding->

            val filtersList = RoomDatabaseGst.getFilterDao()?.getData() ?: ArrayList()

            val linearLayoutManager = LinearLayoutManager(requireContext())
            binding.rvFilter.layoutManager = linearLayoutManager

            // A category opens its filters (ViewUpdateLambda kind 4).
            binding.rvFilter.adapter = FilterAdapter(requireContext(), filtersList, pelroro.ViewUpdateLambda(4, binding, this))

        }
    }

}
