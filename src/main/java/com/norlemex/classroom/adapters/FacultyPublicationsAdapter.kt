/*
 * Shows a list of publications as cards, building each card's detail lines from styled spans
 * according to the publication's type and highlighting the type label at the end. The list passed
 * in is kept as the same instance, so moves and removals done here change the caller's list too.
 * Drag reordering starts from the reorder icon through the ItemTouchHelper given to
 * setTouchHelper, and onItemMoved, onItemSwiped and onItemCleared answer the gesture callbacks.
 * Edit, delete and file-icon taps are forwarded to the GenericCrudCallback, and removals report
 * through updateUI whether the list still has items. For Conference entries, long descriptions are
 * collapsed by DescriptionLineChecker and toggled by ViewMoreClickListener.
 */
package com.norlemex.classroom.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.norlemex.classroom.R
import com.norlemex.classroom.databinding.FacultyPublicationsBinding2
import com.norlemex.classroom.listeners.GenericCrudCallback
import com.norlemex.classroom.content.Publication
import com.norlemex.classroom.listeners.SwipeDragCallback
import com.norlemex.classroom.listeners.ValueCallback
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.TimeStamps
import com.norlemex.classroom.utilities.FileUtils
import com.norlemex.classroom.utilities.StyledTextBuilder

/**
 * The `FacultyPublicationsAdapter` class is an adapter for the recycler view that displays
 * the publications of a faculty member. It implements the `SwipeDragCallback.ItemTouchListener` interface.
 *
 * @param mContext The context of the current state of the application/object.
 * @param publicationsList An array list of publications.
 * @param listener A listener for the publications.
 * @param updateUI A callback function to update the UI.
 */
class FacultyPublicationsAdapter(
    private val mContext: Context,
    publicationsList: ArrayList<Publication>,
    val listener: GenericCrudCallback,
    private val updateUI: ValueCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), SwipeDragCallback.ItemTouchListener {
    /**
     * Null until setTouchHelper is called; the reorder icon's touch handler dereferences it with
     * !!, so setTouchHelper must run before any card's reorder icon is touched.
     */
    private var touchHelper: ItemTouchHelper? = null
    /**
     * The init block replaces this empty list with the constructor's list, so the adapter holds
     * the caller's own ArrayList and not a copy.
     */
    private var publicationsList: ArrayList<Publication> = ArrayList()
    /**
     * Becomes true on the first onItemMoved. onItemCleared reports onIndexCleared only while it
     * is true, so a gesture before any move reports nothing.
     */
    private var reordering: Boolean = false
    /**
     * Initializes the publications array list.
     */
    init {
        // Set the publications array list.
        this.publicationsList = publicationsList
    }


    /**
     * Highlights the specified text by adding a background and foreground color span.
     *
     * @param textToHighlight The text to be highlighted.
     * @return A SpannableString containing the highlighted text.
     */
    private fun highlightText(textToHighlight: String): SpannableString {
        // Add spaces before and after the text to highlight
        val spaceText = " $textToHighlight "
        // The padding spaces are covered by the spans too, so the coloured background reaches one
        // character past each side of the label; for example "Book" becomes " Book " of length 6,
        // with both spans running from 0 to 6.
        val spannableString = SpannableString(spaceText)

        // White text on the detail colour, both spread over the whole padded string.
        val foregroundSpan = ForegroundColorSpan(ResourceUtils.getColor(R.color.colorWhite))
        val backgroundSpan = BackgroundColorSpan(ResourceUtils.getColor(R.color.addDetailColor))

        // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted later at either edge is not coloured, so
        // text appended after this string keeps its own styling.
        spannableString.setSpan(
            foregroundSpan,
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The background span uses the same full range as the foreground span.
        spannableString.setSpan(
            backgroundSpan,
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The caller appends this after the built detail text, so the label always sits last on
        // the line.
        return spannableString
    }

    /**
     * Builds a "header separator value" row, with the value in the secondary text color.
     */
    private fun buildDetailRow(header: String, value: String, separator: String): StyledTextBuilder {
        // Header and separator are black and only the value uses the secondary colour; the three
        // parts are joined with no spaces added, so any spacing must come from the separator
        // string.
        return StyledTextBuilder(
            header,
            ForegroundColorSpan(ResourceUtils.getColor(R.color.colorBlack))
        )
            .append(StyledTextBuilder.StyledSpan(separator,
                ForegroundColorSpan(ResourceUtils.getColor(R.color.colorBlack))))
            .append(StyledTextBuilder.StyledSpan(value,
                ForegroundColorSpan(ResourceUtils.getColor(R.color.colorSecondaryText))))
    }


    /**
     * Lint is silenced because the reorder icon gets an OnTouchListener that never calls
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    /**
     * Binds the publication data to the view holder.
     *
     * @param holder The PublicationsViewHolder object.
     * @param position The position of the item in the publications array list.
     */
    fun bindPublication(holder: PublicationsViewHolder, position: Int) {
        // Each call sets texts and visibilities on a holder that RecyclerView may reuse; a view
        // whose visibility a branch does not set keeps the state the holder was left with by its
        // previous item.
        val binding = holder.publicationsBinding
        // The position comes from RecyclerView and indexes the shared list directly, so the list
        // must not be changed without a matching notify call.
        val publication = publicationsList[position]

        // An empty file name hides the file icon; otherwise the icon is picked from the file
        // name's extension.
        if (publication.fileName.isNotEmpty()) {
            binding.imageIcon.setImageResource(this.iconForFile(publication.fileName))
            binding.imageIcon.visibility = View.VISIBLE
        } else {
            binding.imageIcon.visibility = View.GONE
        }

        // An empty type skips every branch, as does a type matching none of the five names; in
        // those cases no detail text or visibility is set, and the holder keeps its previous
        // values.
        if (publication.publicationType.isNotEmpty()) {
            // spaceStr has no colour span, so it takes the view's default style, while the
            // separator is forced black.
            val spaceStr = StyledTextBuilder.StyledSpan(" ")
            val separator = StyledTextBuilder.StyledSpan(
                    ResourceUtils.getString(R.string.separator),
                    ForegroundColorSpan(ResourceUtils.getColor(R.color.colorBlack))
                )

            // BOOK
            if (publication.publicationType.equals("Book", ignoreCase = true)) {
                // A book shows the publisher line and the description but hides the course line.
                binding.publishingText.visibility = View.VISIBLE
                binding.descriptionText.visibility = View.VISIBLE
                binding.courseNameText.visibility = View.GONE
                binding.descriptionText.text = publication.description

                // Publisher name row, header then dots then value.
                val publishing = buildDetailRow(
                    ResourceUtils.getString(R.string.nameOfPublishing),
                    publication.publisherName,
                    ResourceUtils.getString(R.string.dots)
                )
                binding.publishingText.text = publishing.build()

                // Book detail line: ISBN row, a spaced separator, the year in the secondary
                // colour, then a trailing space before the type label.
                val uniqueDetailBuilder = buildDetailRow(
                    ResourceUtils.getString(R.string.strISBN),
                    publication.isbn,
                    ResourceUtils.getString(R.string.dots)
                )
                    .append(spaceStr)
                    .append(separator)
                    .append(spaceStr)
                    .append(
                        StyledTextBuilder.StyledSpan(
                            publication.year.toString(),
                            ForegroundColorSpan(
                                ResourceUtils.getColor(R.color.colorSecondaryText)
                            )
                        )
                    )
                    .append(spaceStr)

                // Books append the localized Book label and not the raw type string, unlike the
                // Project, Seminar and Conference branches.
                binding.uniqueDetailsText.text = uniqueDetailBuilder
                    .build()
                    .append(highlightText(ResourceUtils.getString(R.string.strBook)))

                // JOURNAL
            } else if (publication.publicationType.equals("Journal", ignoreCase = true)) {
                // A journal hides the publisher and course lines and shows only the description
                // and the detail line.
                binding.publishingText.visibility = View.GONE
                binding.descriptionText.visibility = View.VISIBLE
                binding.courseNameText.visibility = View.GONE
                binding.descriptionText.text = publication.description

                // Journal detail line: ISSN row, separator, the approval header with dots in black
                // and Yes or No in the secondary colour taken from isUgcApproved, separator, then
                // the year.
                val uniqueDetailBuilder = buildDetailRow(
                    ResourceUtils.getString(R.string.strISSN),
                    publication.issn,
                    ResourceUtils.getString(R.string.dots)
                )
                    .append(spaceStr)
                    .append(separator)
                    .append(spaceStr)
                    .append(
                        StyledTextBuilder.StyledSpan(
                            ResourceUtils.getString(R.string.ucgApproved) + " " + ResourceUtils.getString(R.string.dots),
                            ForegroundColorSpan(ResourceUtils.getColor(R.color.colorBlack))
                        )
                    )
                    .append(
                        StyledTextBuilder.StyledSpan(
                            ResourceUtils.getString(if (publication.isUgcApproved) R.string.strYes else R.string.strNo),
                            ForegroundColorSpan(ResourceUtils.getColor(R.color.colorSecondaryText))
                        )
                    )
                    .append(spaceStr)
                    .append(separator)
                    .append(spaceStr)
                    .append(
                        StyledTextBuilder.StyledSpan(
                            publication.year.toString(),
                            ForegroundColorSpan(ResourceUtils.getColor(R.color.colorSecondaryText))
                        )
                    )
                    .append(spaceStr)

                // Journals also append a localized label, the Journal string.
                binding.uniqueDetailsText.text = uniqueDetailBuilder
                    .build()
                    .append(highlightText(ResourceUtils.getString(R.string.strJournal)))

                // PROJECT
            } else if (publication.publicationType.equals("Project", ignoreCase = true)) {
                // A project shows the title, detail and course lines; the course line is reused to
                // hold the funding agency, and the description and publisher lines are hidden.
                binding.titleText.visibility =View.VISIBLE
                binding.uniqueDetailsText.visibility =View.VISIBLE
                binding.courseNameText.visibility =View.VISIBLE
                binding.descriptionText.visibility = View.GONE
                binding.publishingText.visibility = View.GONE

                // The funding agency row goes into the course view because projects have no
                // course.
                binding.courseNameText.text = buildDetailRow(
                    ResourceUtils.getString(R.string.fundingAgency),
                    publication.fundingAgency,
                    ResourceUtils.getString(R.string.dots)
                ).build()

                // Project detail line starts with the duration followed by the years word in
                // black, then the year, then the date range, with spaced separators between the
                // parts.
                val uniqueDetailBuilder = StyledTextBuilder(
                    publication.duration.toString() + " " + ResourceUtils.getString(R.string.years),
                    ForegroundColorSpan(ResourceUtils.getColor(R.color.colorBlack))
                )
                    .append(spaceStr)
                    .append(separator)
                    .append(spaceStr)
                    .append(
                        StyledTextBuilder.StyledSpan(
                            publication.year.toString(),
                            ForegroundColorSpan(ResourceUtils.getColor(R.color.colorSecondaryText))
                        )
                    )
                    .append(spaceStr)
                    .append(separator)
                    .append(spaceStr)
                    .append(
                        StyledTextBuilder.StyledSpan(
                            TimeStamps.reformatDate(
                                publication.startDate,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "MMM yyyy"
                            ) + " - " + TimeStamps.reformatDate(
                                publication.endDate,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "MMM yyyy"
                            ),
                            ForegroundColorSpan(ResourceUtils.getColor(R.color.colorSecondaryText))
                        )
                    )
                    .append(spaceStr)

                // The label is the stored publicationType itself, so it appears with whatever
                // casing was saved, for example "project" rather than "Project".
                binding.uniqueDetailsText.text = uniqueDetailBuilder
                    .build()
                    .append(highlightText(publication.publicationType))

                // SEMINAR
            } else if (publication.publicationType.equals("Seminar", ignoreCase = true)) {
                // A seminar hides the description even though its text is set below, and shows the
                // course, detail and publisher lines.
                binding.descriptionText .visibility =View.GONE
                binding.courseNameText .visibility = View.VISIBLE
                binding.uniqueDetailsText.visibility =View.VISIBLE
                binding.descriptionText.text = publication.description

                binding.publishingText.visibility = View.VISIBLE


                // The course line carries the seminar's course name here, while the publisher line
                // carries the conducting agency.
                binding.courseNameText.text = buildDetailRow(
                    ResourceUtils.getString(R.string.nameOfCourse),
                    publication.courseName,
                    ResourceUtils.getString(R.string.dots)
                ).build()
                binding.publishingText.text = buildDetailRow(
                    ResourceUtils.getString(R.string.conductingAgency),
                    publication.conductingAgency,
                    ResourceUtils.getString(R.string.dots)
                ).build()

                // Seminar detail line has the same layout as the project one: duration with the
                // years word, year, then the start and end dates, each reformatted from the full
                // date-time pattern to the month-year pattern and joined with a dash.
                val uniqueDetailBuilder = StyledTextBuilder(
                    publication.duration.toString() + " " + ResourceUtils.getString(R.string.years),
                    ForegroundColorSpan(ResourceUtils.getColor(R.color.colorBlack))
                )
                    .append(spaceStr)
                    .append(separator)
                    .append(spaceStr)
                    .append(
                        StyledTextBuilder.StyledSpan(
                            publication.year.toString(),
                            ForegroundColorSpan(ResourceUtils.getColor(R.color.colorSecondaryText))
                        )
                    )
                    .append(spaceStr)
                    .append(separator)
                    .append(spaceStr)
                    .append(
                        StyledTextBuilder.StyledSpan(
                            TimeStamps.reformatDate(
                                publication.startDate,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "MMM yyyy"
                            ) + " - " + TimeStamps.reformatDate(
                                publication.endDate,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "MMM yyyy"
                            ),
                            ForegroundColorSpan(ResourceUtils.getColor(R.color.colorSecondaryText))
                        )
                    )
                    .append(spaceStr)

                // The label again uses the raw publicationType string.
                binding.uniqueDetailsText.text = uniqueDetailBuilder
                    .build()
                    .append(highlightText(publication.publicationType))

                // CONFERENCE
            } else if (publication.publicationType.equals("Conference", ignoreCase = true)) {
                // A conference shows the description and the publisher line, which is reused for
                // the organizing authority, and hides the course line.
                binding.descriptionText.visibility = View.VISIBLE
                binding.courseNameText.visibility = View.GONE
                binding.descriptionText.text = publication.description
                binding.publishingText.visibility = View.VISIBLE

                // The line count is only known once the text has been laid out, so the check is
                // posted to run later. If the description has 4 or more lines, the checker sets
                // isViewMore to true and clicks viewMoreText; the click listener set below flips
                // that to false, limits the text to 4 lines and shows the view-more label, so a
                // long description starts collapsed.
                binding.descriptionText.postDelayed(DescriptionLineChecker(holder, publication), 5)
                // viewMoreText is nullable in the binding, so the listener is attached only when
                // the layout has that view. It is attached before the posted check runs, which
                // lets the checker's click reach it.
                if(binding.viewMoreText!=null) {
                    binding.viewMoreText.setOnClickListener(
                        ViewMoreClickListener(
                            publication,
                            holder
                        )
                    )
                }
                // Organizing authority row, written into the publisher view.
                binding.publishingText.text = buildDetailRow(
                    ResourceUtils.getString(R.string.organizingAuthority),
                    publication.organizingAuthority,
                    ResourceUtils.getString(R.string.dots)
                ).build()

                // Conference detail line: proceeding-published row, separator, then the year.
                val uniqueDetailBuilder =
                    buildDetailRow(
                        ResourceUtils.getString(R.string.proceedingPublished),
                        publication.proceedingPublished,
                        ResourceUtils.getString(R.string.dots)
                    )
                        .append(spaceStr)
                        .append(separator)
                        .append(spaceStr)
                        .append(
                            StyledTextBuilder.StyledSpan(
                                publication.year.toString(),
                                ForegroundColorSpan(ResourceUtils.getColor(R.color.colorSecondaryText))
                            )
                        )
                        .append(spaceStr)

                // The raw type string is appended as the highlighted label.
                binding.uniqueDetailsText.text = uniqueDetailBuilder
                    .build()
                    .append(highlightText(publication.publicationType))
            }
        }


        // A new touch listener is set on every bind, replacing the one from the holder's previous
        // item.
        holder.publicationsBinding.reorderIcon.setOnTouchListener(object : View.OnTouchListener {
            // event is declared nullable, so a null event just falls through to return false.
            override fun onTouch(view: View, event: MotionEvent?): Boolean {
                // Only the first finger down starts the drag; moves and ups are left for the
                // ItemTouchHelper to track.
                if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
                    // The drag is started on this holder, which leads to onItemMoved calls as it
                    // passes other cards.
                    touchHelper!!.startDrag(holder)
                }
                // Returning false leaves the event unconsumed, so the icon's other touch handling
                // still receives it.
                return false
            }
        })

        // Sets the binding's publication variable after the manual text and visibility updates.
        holder.publicationsBinding.setPublication(publication)
    }


    /**
     * Returns the drawable resource ID for the specified file type.
     *
     * @param file The file type.
     * @return The drawable resource ID.
     */
    private fun iconForFile(file: String): Int {
        // Branches are tried in order and the first match wins, so "notes.pdf" maps to the PDF
        // icon before any later test runs.
        when {
            file.endsWith(".pdf") -> {
                return R.drawable.ic_pdf_document
            }
            // The spreadsheet test uses endsWith for .xls but contains for .ods, so a name such as
            // "sheet.ods.txt" also maps to the spreadsheet icon.
            file.endsWith(".xls") || file.contains(".ods") -> {
                return R.drawable.ic_excel_document
            }
            // The same mix applies to documents: .doc must end the name, while .odt may appear
            // anywhere in it.
            file.endsWith(".doc") || file.contains(".odt") -> {
                return R.drawable.ic_word_document
            }
            // The archive check runs only after the PDF, spreadsheet and document tests have
            // failed.
            FileUtils.isArchiveFile(file) -> {
                return R.drawable.ic_zip_rar_file
            }
            else -> {
                // Any other name, including one with no extension, gets the text-document icon.
                return R.drawable.ic_text_document
            }
        }
    }

    /**
     * Returns the number of publications in the publications array list.
     *
     * @return The number of publications in the publications array list.
     */
    override fun getItemCount(): Int {
        // Reads the shared list, so removals done here or by the caller are reflected at once.
        return publicationsList.size
    }

    /**
     * Creates a new view holder object for the specified view group and view type.
     *
     * @param parent The view group that the view holder will be attached to.
     * @param viewType The view type of the view holder.
     * @return A new PublicationsViewHolder object.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is not used to choose a layout; every row uses the same card.
        return createPublicationsViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns PublicationsViewHolder.
        return bindPublication(holder as PublicationsViewHolder, position)
    }

    /**
     * Stores the helper that the reorder icon uses to start drags; the caller is expected to
     * attach the same helper to the RecyclerView.
     */
    fun setTouchHelper(touchHelper: ItemTouchHelper) {
        this.touchHelper = touchHelper
    }

    /**
     * Changes the background color of the card view of the specified view holder.
     *
     * @param result The view holder object.
     */
    override fun <T : Any?> onItemSwiped(result: T) {
        // Swiping only greys the card; nothing is removed from the list here.
        val publicationViewHolder = result as PublicationsViewHolder
        publicationViewHolder.cardView.setCardBackgroundColor(Color.GRAY)
    }

    /**
     * Called when a swipe or drag ends; the card's normal background is restored in both cases.
     */
    override fun <T : Any?> onItemCleared(result: T) {
        val  holder = result as PublicationsViewHolder
        holder.cardView.setCardBackgroundColor(ResourceUtils.getColor(R.color.colorBackground))
        // reordering is private and no code in this class sets it back to false, so after the
        // first move every later clear, swipe or drag alike, reports -1 to the listener.
        if (listener != null && reordering) {
         listener.onIndexCleared(-1)
        }
    }

    /**
     * Creates a new view holder object for the specified view group and view type.
     *
     * @param parent The view group that the view holder will be attached to.
     * @param viewType The view type of the view holder.
     * @return A new PublicationsViewHolder object.
     */
    fun createPublicationsViewHolder(parent: ViewGroup, viewType: Int): PublicationsViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent is
        // still passed so the layout params are resolved.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.card_view_faculty_publications, parent, false)
        return PublicationsViewHolder(itemView)
    }

    /**
     * Called for each step of a drag, so one long drag can produce several moves between adjacent
     * positions.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        reordering = true

        AppLogger.logInfo("fromPosition :$fromPosition")
        AppLogger.logInfo("toPosition :$toPosition")


        // Remove-then-insert shifts the items in between. For example, moving from 1 to 3 in [A,
        // B, C, D] gives [A, C, D, B]; only B gets position 3, and C and D keep their old position
        // fields until refreshPositions renumbers them.
        val pub = publicationsList.get(fromPosition)
        pub.position = toPosition
        publicationsList.removeAt(fromPosition)
        publicationsList.add(toPosition, pub)

        // Tells RecyclerView about the move so the animation matches the list, which has already
        // been reordered.
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Returns the array list of publications associated with this instance.
     *
     * @return an ArrayList of Publication objects.
     */
    fun getPublicationsList(): ArrayList<Publication> {
        // Returns the live list, so changes the caller makes to it also change what the adapter
        // shows.
        return publicationsList
    }

    /**
     * Sets each item's position to its current index, for example [A, C, D, B] becomes A=0, C=1,
     * D=2, B=3, and returns the same list instance.
     */
    fun refreshPositions(): ArrayList<Publication> {
        for (i in 0 until publicationsList.size) {
            publicationsList.get(i).position = i
        }
        return publicationsList
    }

    /**
     * Removes from the list first, so onPublicationRemoved sees the reduced item count.
     */
    fun removeAt(position: Int) {
        publicationsList.removeAt(position)
        onPublicationRemoved(position);
    }

    fun onPublicationRemoved(position: Int) {
        // GONE while items remain and VISIBLE once the list is empty; for example, removing the
        // only item leaves an item count of 0, so VISIBLE is passed to updateUI.
        val visibility = if (itemCount > 0 && updateUI != null) View.GONE else View.VISIBLE
        updateUI.onValueChanged(visibility)
        // The notify call comes after the list change; calling onPublicationRemoved without first
        // removing the item would leave the adapter and the list out of step.
        notifyItemRemoved(position)
    }


    /**
     * The `PublicationsViewHolder` class is a view holder for the recycler view that displays
     * the publications of a faculty member.
     */
    inner class PublicationsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds the inflated card once per holder; bindPublication then only updates its contents.
         */
        val publicationsBinding: FacultyPublicationsBinding2 = FacultyPublicationsBinding2.bind(itemView)
        /**
         * Kept so the swipe and clear callbacks can recolour the card without going through the
         * binding.
         */
        val cardView: CardView = publicationsBinding.rootCard
        /**
         * Initializes the view holder with the specified view.
         *
         * @param itemView The view for the view holder.
         */
        init {
            // The handlers are set once per holder and read adapterPosition when tapped, so after
            // moves they act on the item currently shown and not the one first bound.
            publicationsBinding.editIcon.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // NO_POSITION occurs while the holder is being removed or is not yet laid out;
                    // such taps are ignored.
                    if (adapterPosition != RecyclerView.NO_POSITION) listener.onUpdated(publicationsList[adapterPosition], adapterPosition)
                }
            })

            /**
             * Event for deleting the publication.
             */
            publicationsBinding.deleteIcon.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Deletion is only reported to the listener; the list changes only when
                    // removeAt is later called.
                    if (adapterPosition != RecyclerView.NO_POSITION) listener.onRemoved(publicationsList[adapterPosition], adapterPosition)
                }
            })

            /**
             * Event for downloading the file.
             */
            publicationsBinding.imageIcon.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // A tap on the file icon passes the current item and its position to
                    // listener.onAdded.
                    if (adapterPosition != RecyclerView.NO_POSITION) listener.onAdded(publicationsList[adapterPosition], adapterPosition)
                }
            })
        }
    }
}
