package pelroro

import android.database.Cursor
import android.graphics.Bitmap
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.applovin.mediation.adapter.MaxAdapter
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.syneno.SnapGridCollage.sglib_WBAsyncPostIconListener
import com.syneno.snapcial.activity.SettingActivity
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.databinding.ActivityTemplateSuggestionBinding
import com.syneno.snapcial.databinding.SnpclViewFilterItemBinding
import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.EventListener

// One callback object for many call sites; kind selects the behaviour and target is the captured object.
class ActivityResultListener(private val target: Any?, private val kind: Int) : StoreFunction, Continuation<Any?, Any?>,
	ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener, TabLayoutMediator.TabConfigurationStrategy,
	SynchronizationGuard.CriticalSection<Any?>, EventListener.Factory, Function<Any?, Any?>, sglib_WBAsyncPostIconListener,
	com.applovin.impl.sdk.c.b, MaxAdapter.OnCompletionListener, com.applovin.impl.g4.b, com.applovin.impl.h3.a,
	com.ironsource.c0, com.ironsource.mediationsdk.p.c, com.applovin.impl.p0.c, com.ironsource.m6 {

	/**
	 * This does not depend on kind. Any target other than com.ironsource.u5 throws
	 * ClassCastException.
	 */
	override fun a(z: Boolean): com.ironsource.k6 = com.ironsource.u5.b(target as com.ironsource.u5, z)

	/**
	 * Kinds 18 and 19 have their own targets. Every other kind expects a com.ironsource.md.
	 */
	override fun a(a1: com.ironsource.a0, g: com.ironsource.g0): com.ironsource.z = when (kind) {
		18 -> com.ironsource.jn.m(target as com.ironsource.jn, a1, g)
		19 -> com.ironsource.k6.m(target as com.ironsource.k6, a1, g)
		else -> com.ironsource.md.b(target as com.ironsource.md, a1, g)
	}

	/**
	 * Both target and input are cast to Long, so a null input throws.
	 */
	override fun a(o: Any?): Any? = com.applovin.impl.j3.c(target as Long, o as Long)

	override fun a(b: com.applovin.impl.p0.b) {
		com.applovin.impl.p0.c(target as com.applovin.impl.p0, b)
	}

	override fun a(a: com.applovin.impl.sdk.c.a) {
		com.applovin.impl.sdk.d.b(target as com.applovin.impl.sdk.d, a)
	}

	override fun a(a: String?) {
		com.ironsource.os.b(target as Ref.ObjectRef<*>, a)
	}

	override fun a(b: Boolean, o: Any?, o1: Any?) {
		com.applovin.impl.g4.d(target as com.applovin.impl.g4.a, b, o, o1)
	}

	/**
	 * Every call gets the same listener instance.
	 */
	override fun create(call: Call): EventListener = target as EventListener

	@Suppress("UNCHECKED_CAST")
	override fun apply(input: Any?): Any? {
		when (kind) {
			// Reads the cursor from its current position to the end and does not close it.
			0 -> {
				val cursor = input as Cursor
				val uuidLivesMap = target as MutableMap<Long, MutableSet<StringPair>>
				while (cursor.moveToNext()) {
					// Column 0 is the key. Columns 1 and 2 become one StringPair in that key's
					// set.
					val targetId = cursor.getLong(0)
					var uuidList = uuidLivesMap[targetId]
					// A set is only created for the first row with a given id. Later rows add to
					// the existing set.
					if (uuidList == null) {
						uuidList = HashSet()
						uuidLivesMap[targetId] = uuidList
					}
					uuidList.add(StringPair(cursor.getString(1), cursor.getString(2)))
				}
				return null
			}
			12 -> return com.applovin.impl.a7.n1(target as com.applovin.impl.a7, input as com.applovin.impl.v4)
			else -> return com.applovin.impl.q2.t(target as com.applovin.impl.q2, input as com.applovin.impl.v4)
		}
	}

	/**
	 * The button is re-enabled whatever the result code is.
	 */
	override fun onActivityResult(result: ActivityResult) {
		(target as SettingActivity).binding.confirmButton.isEnabled = true
	}

	override fun postIcon(bitmap: Bitmap?) {
		val binding = target as SnpclViewFilterItemBinding
		// A null or recycled bitmap leaves the previous image in place, since drawing a recycled
		// bitmap throws.
		if (bitmap != null && !bitmap.isRecycled) {
			binding.filterImage.setImageBitmap(bitmap)
		}
	}

	override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
		when (kind) {
			3 -> {
				val bind = target as ActivityTemplateBinding
				// Padding uses the system-bar and display-cutout insets combined, so content
				// clears both.
				val top = compat.a.f(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).b
				bind.appBar.setPadding(0, top, 0, 0)
				bind.promoLayout.setPadding(0, top, 0, 0)
				bind.topFrame.setPadding(0, top, 0, 0)
				// The insets are returned unchanged, not consumed.
				return compat
			}
			else -> {
				val bind = target as ActivityTemplateSuggestionBinding
				val top = compat.a.f(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).b
				bind.topBar.setPadding(0, top, 0, 0)
				bind.contentView.setPadding(0, top, 0, 0)
				return compat
			}
		}
	}

	override fun execute(): Any? {
		when (kind) {
			6 -> return (target as ClientHealthMetricsStore).k()
			7 -> return (target as EventStore).z()
			8 -> {
				(target as Uploader).i.h()
				return null
			}
			else -> {
				val initializer = target as WorkInitializer
				for (context in initializer.b.F() as Iterable<TransportContext>) {
					initializer.c.a(context, 1)
				}
				return null
			}
		}
	}

	override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
		// position indexes categories directly, so a tab count larger than categories throws
		// IndexOutOfBoundsException.
		tab.b((target as TemplateMenuFragment).categories[position].title)
	}

	override fun onCompletion(initializationStatus: MaxAdapter.InitializationStatus?, networkName: String?) {
		com.applovin.impl.mediation.f.b(target as com.applovin.impl.g4, initializationStatus, networkName)
	}

	override fun then(task: Task<Any?>): Any? {
		when (kind) {
			1 -> {
				val isSuccessful: Boolean
				// A failed task returns false instead of throwing.
				if (task.isSuccessful) {
					val report = task.result as CrashlyticsReportWithSessionId
					// The sent report file is deleted whether or not the delete succeeds.
					report.b().delete()
					isSuccessful = true
				} else {
					isSuccessful = false
				}
				return isSuccessful
			}
			else -> {
				(target as CountDownLatch).countDown()
				return null
			}
		}
	}
}
