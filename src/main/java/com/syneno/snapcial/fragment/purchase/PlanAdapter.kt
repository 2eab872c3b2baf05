/*
 * Renders one subscription plan card per key of priceList, reading the first pricing phase of each
 * entry for price, currency and billing period, and derives a per-day price from that period.
 * selectedIndex holds the highlighted card; a tap moves it, rebinds the old and new cards, and
 * reports a Package from plans plus the tapped key to onPlanSelected. Card width comes from the
 * screen width, and colours and backgrounds come from the optional fields of paywallTheme, where a
 * null field just skips that setting. getCurrencySymbol turns a three-letter currency code into
 * the symbol printed before each computed price.
 */
package com.syneno.snapcial.fragment.purchase

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.ItemPlanBinding
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.PricingPhase
import java.util.Currency
import java.util.Locale

class PlanAdapter(
    @field:SuppressLint("StaticFieldLeak") private val context: Context,
    private val paywallTheme: PurchaseNewDialog.PaywallTheme,
    val priceList: LinkedHashMap<String, MutableList<PricingPhase>>,
    val plans: ArrayList<Package>,
    val onPlanSelected: (Package, String) -> Unit,
) : RecyclerView.Adapter<PlanAdapter.ImageViewHolder>() {
    /**
     * Index of the highlighted card, counted in priceList rows; it starts at 0 when plans is
     * non-empty and -1 otherwise.
     */
    var selectedIndex = if (plans.isNotEmpty()) 0 else -1

    class ImageViewHolder(@JvmField val binding: ItemPlanBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun getItemCount(): Int {
        /**
         * Rows follow the priceList keys, not plans; the LinkedHashMap keeps insertion order,
         * which lets elementAt(position) below map a row back to its key.
         */
        return priceList.keys.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val size = priceList.size

        // With three or more plans each card takes 35% of the screen width, for example 378 px of
        // 1080, so a further card peeks in; with one or two it takes 45%, or 486 px of 1080.
        if (size > 2) {
            // Set next card partly visible
            val layoutParams = holder.binding.cardLayout.layoutParams
            layoutParams.width = (holder.itemView.resources.displayMetrics.widthPixels * 0.35).toInt()
            holder.binding.cardLayout.layoutParams = layoutParams
        } else {
            // Set next card half visible (adjust 0.45f as needed)
            val layoutParams = holder.binding.cardLayout.layoutParams
            layoutParams.width = (holder.itemView.resources.displayMetrics.widthPixels * 0.45).toInt()
            holder.binding.cardLayout.layoutParams = layoutParams
        }
        // Update UI based on selection and theme
        if (position == selectedIndex) {
            holder.binding.root.isSelected = true
            holder.binding.mcvPlan.strokeWidth = 2

            holder.binding.clBackground.setBackgroundColor(Color.parseColor("#FEF4F2"))

            paywallTheme.planDaysTextColor?.let {
                holder.binding.tvDiscountValue.setTextColor(Color.parseColor(it))
            }

            paywallTheme.intArray?.let {
                val gradientDrawable =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, paywallTheme.intArray)
                val radius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f,
                    context.resources.displayMetrics
                )
                // cornerRadii takes x,y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the bottom two corners are rounded, by 10 dp in pixels (30
                // px at density 3).
                gradientDrawable.cornerRadii = floatArrayOf(
                    0f, 0f,
                    0f, 0f,
                    radius, radius,
                    radius, radius
                )
                holder.binding.mcvDiscount.background = gradientDrawable
            }

        } else {
            holder.binding.clBackground.setBackgroundColor(Color.parseColor("#FEFEFE"))
            holder.binding.mcvPlan.strokeWidth = 2

            // This sets the price text to the title colour, but the planPriceTextColor call
            // further down overrides it whenever that field is non-null.
            paywallTheme.planTitleTextColor?.let {
                holder.binding.tvPlanPriceText.setTextColor(Color.parseColor(it))
            }

            holder.binding.root.isSelected = false

            paywallTheme.planDaysTextColorUnselection?.let {
                holder.binding.tvDiscountValue.setTextColor(Color.parseColor(it))
            }

            paywallTheme.planUnselectionBackgroundColor?.let {
                val i = Color.parseColor(it)

                val radius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f,
                    context.resources.displayMetrics
                )

                // Same bottom-only 10 dp corners as the selected case, filled with one solid
                // colour instead of a gradient.
                val gradientDrawable = GradientDrawable()
                gradientDrawable.setColor(i)
                gradientDrawable.cornerRadii = floatArrayOf(
                    0f, 0f,
                    0f, 0f,
                    radius, radius,
                    radius, radius
                )
                holder.binding.mcvDiscount.background = gradientDrawable
            }
        }

        paywallTheme.planDaysTextColor?.let {
            holder.binding.tvOfferName.setTextColor(Color.parseColor(it))
        }

        paywallTheme.planTitleTextColor?.let {
            holder.binding.tvDurationText.setTextColor(Color.parseColor(it))
        }

        paywallTheme.planPriceTextColor?.let {
            holder.binding.tvPlanPriceText.setTextColor(Color.parseColor(it))
        }

        paywallTheme.planDiscountOfferPriceTextColor?.let {
            holder.binding.tvPlanOfferPriceText.setTextColor(Color.parseColor(it))
        }
        // OR keeps the view's other paint flags and is idempotent, so repeated binds of a recycled
        // holder leave the strike-through set once; the offer price always shows struck through.
        holder.binding.tvPlanOfferPriceText.setPaintFlags(holder.binding.tvPlanOfferPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
        // The lambda captures the bind-time position, which is used for the key reported to
        // onPlanSelected, while onPlanClick takes the current index from holder.adapterPosition.
        holder.binding.root.setOnClickListener { onPlanClick(holder, position) }

        // This local shadows the property, so the key lookup below goes through this.priceList;
        // elementAt walks the map in insertion order on every call.
        val priceList = this.priceList.entries.elementAt(position)

        // Only the first pricing phase is used. With an empty phase list hashMap is null, the
        // period is then null, and the row falls into the weekly branch with a price of 0.00.
        val hashMap = priceList.value.firstOrNull()

        val getValue = this.priceList.keys.elementAt(position)
        // A key counts as an offer whenever it contains the lowercase text true anywhere; case is
        // significant, so TRUE does not match.
        val isTrial = getValue.contains(other = "true", ignoreCase = false)

        val viewShimmer = holder.binding.layoutShimmerYear
        val cvOfferName = holder.binding.mcvOfferName
        val tvPlanOfferPriceText = holder.binding.tvPlanOfferPriceText

        // Show/hide discount elements
        if (isTrial) {
            val split = getValue.split(" ")
            if (split.size > 1) {
                val freeTrialDays = split[1]
                val currencyCode = hashMap?.price?.currencyCode ?: ""
                val currencySymbol = getCurrencySymbol(currencyCode)

                var discountedPrice = freeTrialDays.toDouble()
                discountedPrice /= 1_000_000.0
                // Locale.US fixes a dot as the decimal separator regardless of device locale, and
                // %.2f rounds to two places.
                val formatDiscountedPrice = String.format(Locale.US, "%.2f", discountedPrice)
                tvPlanOfferPriceText.text = "$currencySymbol$formatDiscountedPrice"
            }
            cvOfferName.visibility = View.VISIBLE
            viewShimmer.visibility = View.VISIBLE
            tvPlanOfferPriceText.visibility = View.VISIBLE
        } else {
            cvOfferName.visibility = View.GONE
            viewShimmer.visibility = View.GONE
            // INVISIBLE keeps the space the offer price takes in the layout, while GONE removes
            // the offer name and shimmer entirely.
            tvPlanOfferPriceText.visibility = View.INVISIBLE
        }

        holder.binding.tvPlanPriceText.text = hashMap?.price?.formatted.toString()

        // Set duration and price per day
        var format: String
        val period = hashMap?.billingPeriod?.iso8601
        // The per-day price is amountMicros divided by days times 1,000,000, using 30 days for
        // P1M, 90 for P3M, 180 for P6M and 365 for P1Y. Any other period, including null, is
        // labelled weekly and spread over 7 days.
        when (period) {
            "P1M" -> {
                holder.binding.tvDurationText.text = context.resources.getString(R.string.monthly)
                val currencyCode = hashMap?.price?.currencyCode ?: ""
                val amountMicros = hashMap?.price?.amountMicros
                // Example: 9,990,000 micros / 30,000,000 = 0.333, shown as 0.33 per day.
                val price = amountMicros?.div(30_000_000.0) ?: 0.0
                format = String.format(Locale.US, "%.2f", price)
                holder.binding.tvDiscountValue.text = getCurrencySymbol(currencyCode) + format + context.resources.getString(R.string._day)
            }

            "P3M" -> {
                holder.binding.tvDurationText.text = context.resources.getString(R.string.quarterly)
                val currencyCode = hashMap?.price?.currencyCode ?: ""
                val amountMicros = hashMap?.price?.amountMicros
                var price = amountMicros?.div(90_000_000.0) ?: 0.0
                format = String.format(Locale.US, "%.2f", price)
                holder.binding.tvDiscountValue.text = getCurrencySymbol(currencyCode) + format + context.resources.getString(R.string._day)

            }

            "P6M" -> {
                holder.binding.tvDiscountValue.let {
                    // hashMap cannot be null here, because a null hashMap gives a null period,
                    // which only the else branch matches.
                    val currencyCode = hashMap!!.price.currencyCode
                    val amountMicros = hashMap.price.amountMicros
                    val price = (amountMicros / 180_000_000.0)
                    format = String.format(Locale.US, "%.2f", price)
                    it.text = getCurrencySymbol(currencyCode) + format + context.resources.getString(R.string._day)

                    holder.binding.tvDurationText.text = context.resources.getString(R.string.half_year)
                }
            }

            "P1Y" -> {
                val currencyCode = hashMap!!.price.currencyCode
                val amountMicros = hashMap.price.amountMicros
                // Example: 49,990,000 micros / 365,000,000 ≈ 0.137, shown as 0.14 per day.
                val price = (amountMicros / 365_000_000.0)
                format = String.format(Locale.US, "%.2f", price)
                holder.binding.tvDiscountValue.text = getCurrencySymbol(currencyCode) + format + context.resources.getString(R.string._day)

                holder.binding.tvDurationText.text = context.resources.getString(R.string.yearly)
            }

            else -> {
                holder.binding.tvDurationText.text = context.resources.getString(R.string.weekly)
                holder.binding.tvDiscountValue.let {
                    val currencyCode = hashMap?.price?.currencyCode ?: ""
                    val amountMicros = hashMap?.price?.amountMicros
                    // Example: 2,990,000 micros / 7,000,000 ≈ 0.427, shown as 0.43 per day.
                    val price = amountMicros?.div(7_000_000.0) ?: 0.0
                    format = String.format(Locale.US, "%.2f", price)
                    it.text = getCurrencySymbol(currencyCode) + format + context.resources.getString(R.string._day)
                }
            }
        }
    }

    /**
     * Compares against the holder's adapterPosition, so nothing happens when the highlighted plan
     * is tapped again. With two price keys, plans are offset by one: selectedIndex 0 picks
     * plans[1] and selectedIndex 1 picks plans[2].
     */
    private fun onPlanClick(holder: ImageViewHolder, position: Int) {
        if (selectedIndex != holder.adapterPosition) {
            val last = selectedIndex
            selectedIndex = holder.adapterPosition
            // Rebinding just the old and the new row moves the highlight without refreshing the
            // whole list.
            notifyItemChanged(last)
            notifyItemChanged(selectedIndex)
            val planIndex = if (priceList.keys.size == 2) selectedIndex + 1 else selectedIndex
            // plans must hold at least planIndex + 1 entries, or this throws
            // IndexOutOfBoundsException.
            val item = plans[planIndex]
            onPlanSelected(item, priceList.keys.elementAt(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            ItemPlanBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    companion object {
        /**
         * Accepts only three-character codes and upper-cases them with Locale.ROOT so device
         * locale rules cannot alter the letters. It then asks java.util.Currency for the symbol in
         * the default locale; for example, usd becomes USD and gives $ under a US default locale.
         * A null, any other length, or a code Currency rejects returns null after printing a
         * message.
         */
        fun getCurrencySymbol(currencyCode: String?): String? {
            if (currencyCode == null || currencyCode.length != 3) {
                println("Invalid currency code length")
                return null
            }

            val currencyCodeUpper = currencyCode.uppercase(Locale.ROOT) // Ensure uppercase

            return try {
                Currency.getInstance(currencyCodeUpper).getSymbol(Locale.getDefault())
            } catch (e: IllegalArgumentException) {
                println("Invalid currency code -> ${e.message}")
                null
            } catch (e: Exception) {
                println("Error retrieving currency symbol -> ${e.message}")
                e.printStackTrace()
                null
            }
        }
    }
}
