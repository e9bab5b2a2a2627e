/*
 * Shows PerformanceReport records as expandable cards in a RecyclerView and narrows them by a text
 * search. The constructor copies the given list into allInterns as the unfiltered source, while
 * displayedInterns keeps the given list itself and is what counting, binding and clicks read. A
 * search builds a subset from allInterns, then publishResults refills displayedInterns and calls
 * updateEmptyState, which reports a visibility to the UI callback and rebinds every row. Each view
 * holder handles its own clicks: it toggles details in place, hands the item to the card callback,
 * or dials a number.
 */
package com.norlemex.classroom.adapters

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlemex.classroom.R
import com.norlemex.classroom.databinding.InternshipDetailBinding
import com.norlemex.classroom.listeners.GenericActionCallback
import com.norlemex.classroom.listeners.ValueCallback
import com.norlemex.classroom.model.PerformanceReport
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.TimeStamps
import com.norlemex.classroom.utilities.ImageLoaders
import com.norlemex.classroom.utilities.PermissionUtils
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.ViewAnimations
import com.norlemex.classroom.view.TextViewExpander
import java.util.Locale

class InternListAdapter(
    internList: ArrayList<PerformanceReport>,
    onCardClickListener: GenericActionCallback,
    mContext: Context,
    updateUIAfterSearch: ValueCallback
) :
    RecyclerView.Adapter<InternListAdapter.InternViewHolder>(), Filterable {
    private val context: Context = mContext
    /**
     * Every search starts from this copy, which is filled once in init and only read afterwards,
     * so searches see just the items present at construction.
     */
    private val allInterns by lazy { ArrayList<PerformanceReport>() }
    /**
     * This is the same object as the constructor's list, so each search clears and refills the
     * caller's list too; row positions index into the current filtered view.
     */
    private var displayedInterns: ArrayList<PerformanceReport> = internList
    private val cardClickListener: GenericActionCallback = onCardClickListener
    private val updateUiListener: ValueCallback = updateUIAfterSearch

    init {
        allInterns.addAll(internList)
    }

    override fun getItemCount(): Int {
        return displayedInterns.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InternViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: InternViewHolder, position: Int) {
        bindItem(holder, position)

    }

    /**
     * Sets the texts and three images from the item at position, then hands the whole item to the
     * layout's binding variable for the remaining fields.
     */
    private fun bindItem(holder: InternViewHolder, position: Int) {
        val internDetails = displayedInterns[position]
        val binding = holder.binding
        val title = binding.tvProjectObjective
        val startDate = binding.tvStartDate
        val endDate = binding.tvEndDate

        title.text = internDetails.reviewerName
        // The short delay lets the TextView lay out first, since lineCount is only meaningful
        // after layout.
        title.postDelayed(ViewMoreClamp(title), 10)

        // The value "NA" in any letter case marks a missing timestamp and leaves the text unset;
        // otherwise it is converted to day, short month and year.
        if (!internDetails.reviewerEmail.equals("NA", true))
            startDate.text = TimeStamps.reformatDate(
                internDetails.reviewerEmail,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMM yyyy"
            )

        if (!internDetails.reviewerPhone.equals("NA", true))
            endDate.text = TimeStamps.reformatDate(
                internDetails.reviewerPhone,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMM yyyy"
            )

        // Each image is sized to dp_50 square and cropped to fill, shows the placeholder while
        // loading and on error, and bypasses disk and memory cache, so every bind fetches it
        // again.
        ImageLoaders.get(context)
            .load(internDetails.topic)
            .override(ResourceUtils.getDimension(R.dimen.dp_50).toInt(), ResourceUtils.getDimension(R.dimen.dp_50).toInt())
            .centerCrop()
            .placeholder(R.drawable.user_placeholder)
            .error(R.drawable.user_placeholder)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.ivInternImage)

        ImageLoaders.get(context)
            .load(internDetails.createdAt)
            .override(ResourceUtils.getDimension(R.dimen.dp_50).toInt(), ResourceUtils.getDimension(R.dimen.dp_50).toInt())
            .centerCrop()
            .placeholder(R.drawable.user_placeholder)
            .error(R.drawable.user_placeholder)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.ivMentorImage)

        ImageLoaders.get(context)
            .load(internDetails.remarks)
            .override(ResourceUtils.getDimension(R.dimen.dp_50).toInt(), ResourceUtils.getDimension(R.dimen.dp_50).toInt())
            .centerCrop()
            .placeholder(R.drawable.user_placeholder)
            .error(R.drawable.user_placeholder)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.ivExternalMentorImage)

        binding.setInternship(internDetails)
    }

    inner class InternViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * bind returns null if the row layout is not a data-binding layout, and the !! turns that
         * into a crash when the holder is created.
         */
        val binding: InternshipDetailBinding = DataBindingUtil.bind<InternshipDetailBinding>(itemView)!!

        init {
            binding.llViewMore.setOnClickListener(this)
            binding.cardView.setOnClickListener(this)
            binding.tvViewLogBook.setOnClickListener(this)
            binding.ivGotoNext.setOnClickListener(this)

            applyTintedIcon(binding.tvViewLogBook, ContextCompat.getDrawable(context, R.drawable.open_book)!!)
            applyTintedIcon(binding.tvMentorName, ContextCompat.getDrawable(context, R.drawable.ic_call)!!)
            applyTintedIcon(binding.tvMentorEmail, ContextCompat.getDrawable(context, R.drawable.ic_email)!!)
            applyTintedIcon(binding.tvLocation, ContextCompat.getDrawable(context, R.drawable.ic_call)!!)
            applyTintedIcon(binding.tvRemarks, ContextCompat.getDrawable(context, R.drawable.ic_email)!!)

            // The mentorName field is dialled as a number, skipped only when it is exactly "NA"
            // (case-sensitive, unlike the date checks). context must be an Activity or the cast
            // throws, and the call starts only when requestPermissionIfNeeded returns true.
            binding.tvMentorName.setOnClickListener {
                val intern = displayedInterns[layoutPosition]
                val mobileNo = intern.mentorName
                if (mobileNo != "NA") {
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse("tel:$mobileNo")
                    val requestCall = Manifest.permission.CALL_PHONE
                    if (PermissionUtils.requestPermissionIfNeeded(context as Activity, requestCall, 0))
                        context.startActivity(intent)
                }
            }

            // Same dial path, using the location field as the number.
            binding.tvLocation.setOnClickListener {
                val intern = displayedInterns[layoutPosition]
                val mobileNo = intern.location
                if (mobileNo != "NA") {
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse("tel:$mobileNo")
                    val requestCall = Manifest.permission.CALL_PHONE
                    if (PermissionUtils.requestPermissionIfNeeded(context as Activity, requestCall, 0))
                        context.startActivity(intent)
                }
            }
        }

        /**
         * Keeps the label and arrow in step with the section: collapsing shows the details label
         * with the arrow at 0, and expanding shows the less-details label with the arrow at 180.
         */
        private fun toggleDetails() {
            val expandableLayout = binding.elMenteesDetail
            val rotation: Int
            if (expandableLayout.isExpanded()) {
                expandableLayout.collapse()
                binding.tvMoreDetails.text = ResourceUtils.getString(R.string.details)
                rotation = 0
            } else {
                expandableLayout.expand()
                binding.tvMoreDetails.text = ResourceUtils.getString(R.string.lessDetails)
                rotation = 180
            }
            ViewAnimations.rotateView(binding.ivExpandArrow, rotation, 600)
            fadeIn(binding.tvMoreDetails)
        }

        /**
         * ivGotoNext and tvViewLogBook pass the current item and its adapter position to the card
         * callback; any other id does nothing.
         */
        override fun onClick(v: View?) {
            val id = v!!.id
            when (id) {
                binding.cardView.id,
                R.id.llViewMore -> toggleDetails()
                R.id.ivGotoNext,
                R.id.tvViewLogBook ->
                    cardClickListener.onItemAction(displayedInterns[adapterPosition], adapterPosition)
            }
        }
    }

    /**
     * Inflates the view holder i.e. bind the view from row
     */
    private fun inflateViewHolder(parent: ViewGroup, viewType: Int): InternViewHolder {
        val view =
            android.view.LayoutInflater.from(parent.context).inflate(R.layout.row_mentor_intern_list, parent, false)
        return InternViewHolder(view)
    }


    private fun fadeIn(view: View) {
        val anim = android.view.animation.AlphaAnimation(0.0f, 1.0f)
        anim.duration = 200
        view.startAnimation(anim)
    }

    /**
     * SRC_IN keeps the icon's shape and alpha but replaces its colours with pelorous. mutate keeps
     * that tint off other drawables loaded from the same resource. On failure the error is logged
     * and the view keeps its previous drawables.
     */
    private fun applyTintedIcon(view: TextView, drawable: Drawable) {
        try {
            val resourceColorPrimary = ResourceUtils.getColor(R.color.pelorous)
            val mutated = drawable.mutate()
            mutated.colorFilter = PorterDuffColorFilter(resourceColorPrimary, PorterDuff.Mode.SRC_IN)
            view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Shortens titles that run longer than two lines.
     */
    private class ViewMoreClamp internal constructor(internal val view: TextView) : Runnable {

        override fun run() {
            val lineCount = view.lineCount
            if (lineCount > 2) {
                TextViewExpander.makeResizable(view, 2, "View_More", true)
            }
        }

    }

    /**
     * Call after displayedInterns changes: an empty list sends VISIBLE to the UI callback and a
     * non-empty one sends GONE, then every row is rebound.
     */
    fun updateEmptyState() {
        val visibility: Int
        if (displayedInterns.size > 0)
            visibility = View.GONE
        else visibility = View.VISIBLE

        updateUiListener.onValueChanged(visibility)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the Filter's worker thread. The query and each subject are lowercased in the
             * default locale and matched as substrings, so "Math" keeps a subject "Applied
             * Mathematics". An empty query returns allInterns itself.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val results = FilterResults()
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    val charString = charSequence.toString().lowercase(Locale.getDefault())
                    val filteredList = ArrayList<PerformanceReport>()

                    for (intern in allInterns) {
                        val internTitle = intern.subject.lowercase(Locale.getDefault())
                        if (internTitle.contains(charString))
                            filteredList.add(intern)
                    }
                    results.values = filteredList
                } else
                    results.values = allInterns

                return results

            }

            /**
             * Runs on the main thread, so the displayed list is replaced there before the rows
             * refresh.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                displayedInterns.clear()
                displayedInterns.addAll(filterResults.values as ArrayList<PerformanceReport>)
                updateEmptyState()
            }
        }
    }
}
