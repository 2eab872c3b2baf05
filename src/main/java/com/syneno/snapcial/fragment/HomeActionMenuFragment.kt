/*
 * Shows the home action menu screen by inflating a view binding and attaching a pelroro click
 * listener to each button. Most listeners are built from this fragment and a small integer code.
 * An activity-result launcher sends its results to an ActivityResultDispatcher. The binding exists
 * only between onCreateView and onDestroyView, so each access uses a null-safe call. When the pro
 * flag equals SNAPCIAL_PRO, two views are hidden before the listeners are attached.
 */
package com.syneno.snapcial.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.syneno.collagelib.Utility
import com.syneno.proversion.SnapcialPro
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FragmentHomeMenuBinding
import pelroro.ActionClickListener
import pelroro.ActivityResultDispatcher
import pelroro.CancelExitClickListener
import pelroro.DispatchClickListener
import pelroro.HostClickListener
import pelroro.IndexedClickListener
import pelroro.MenuClickListener
import pelroro.MultipleNoExitClickListener
import pelroro.MultipleYesExitClickListener
import pelroro.NoExitClickListener
import pelroro.OwnerClickListener
import pelroro.SimpleClickListener
import pelroro.TargetClickListener
import pelroro.YesExitClickListener

class HomeActionMenuFragment : Fragment(),
    OnKeyDown {

    companion object {
        const val DEFAULT_CODE = 0
    }

    private var binding: FragmentHomeMenuBinding? = null

    /**
     * This is registered during construction because registerForActivityResult must be called
     * before the fragment is created. Its results go to the dispatcher along with this fragment
     * and code 7.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultDispatcher(this, 7))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without a parent, so root layout params from the XML are not
        // resolved against the container. The binding is stored here so that onViewCreated can
        // reach the views.
        return (FragmentHomeMenuBinding.inflate(inflater).also {
            binding = it
        }).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.v(R.drawable.ic_close)
        binding?.t?.text =
            "165"
        // In the pro case, o and c are hidden, but c still gets its listener below and simply
        // cannot be tapped while it is gone.
        if (Utility.proVersion == SnapcialPro.SNAPCIAL_PRO) {
            binding?.o?.visibility = View.GONE
            binding?.c?.visibility = View.GONE
        }
        // Only f and s get listeners built without the fragment. The others take this fragment and
        // a code, and codes repeat: 4 and 5 each appear three times.
        binding?.f?.setOnClickListener(IndexedClickListener(DEFAULT_CODE))
        binding?.s?.setOnClickListener(SimpleClickListener())
        binding?.q?.setOnClickListener(MultipleNoExitClickListener(this, 7))
        binding?.r?.setOnClickListener(YesExitClickListener(this, 4))
        binding?.p?.setOnClickListener(TargetClickListener(this, 6))
        binding?.h?.setOnClickListener(OwnerClickListener(this, 2))
        binding?.g?.setOnClickListener(HostClickListener(this, 1))
        binding?.a?.setOnClickListener(ActionClickListener(this, 2))
        binding?.b?.setOnClickListener(MenuClickListener(this, 5))
        binding?.c?.setOnClickListener(DispatchClickListener(this, 4))
        binding?.e?.setOnClickListener(CancelExitClickListener(this, 4))
        binding?.d?.setOnClickListener(NoExitClickListener(this, 5))
        binding?.n?.setOnClickListener(MultipleYesExitClickListener(this, 5))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding
        // destroyed views.
        binding = null
    }
}
