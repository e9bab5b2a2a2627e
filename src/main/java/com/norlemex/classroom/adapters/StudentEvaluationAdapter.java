/*
 * Shows students and groups in one list with two row layouts, and narrows that list by enum-keyed
 * filters and a text search. allItems is a fixed copy of the constructor list. applyFilters builds
 * filteredItems from originalItems through filterStep and filterByField, and refreshDisplay copies
 * the result into displayedItems. The search in getFilter reads filteredItems when it has rows,
 * otherwise originalItems. Every change to displayedItems ends in updateEmptyState, which toggles
 * the empty view through its callback and redraws all rows. Row taps report the item at the
 * holder's current position to the click callback.
 */
package com.norlemex.classroom.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.CardEvaluationStudentGroupViewBinding;
import com.norlemex.classroom.databinding.CardEvaluationStudentViewBinding;
import com.norlemex.classroom.listeners.GenericActionCallback;
import com.norlemex.classroom.listeners.ValueCallback;
import com.norlemex.classroom.model.EvaluationFilterType2;
import com.norlemex.classroom.model.StudentData;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.ImageLoaders;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

@SuppressLint("NotifyDataSetChanged")
public class StudentEvaluationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private  final  int VIEW_TYPE_STUDENT = 0;
    private  final  int VIEW_TYPE_GROUP = 1;


    /**
     * Result of the latest filter pass. An empty list means either that no filter step has run or
     * that the filters matched nothing; filtersApplied tells the two apart.
     */
    private  ArrayList<StudentData> filteredItems;
    private  ArrayList<StudentData> allItems;
    private  ArrayList<StudentData> originalItems;
    private  ArrayList<StudentData> sourceItems;
    private  ArrayList<StudentData> displayedItems;
    /**
     * Becomes true once any filterByField call keeps a row. refreshDisplay reads it to decide
     * whether filteredItems is shown or replaced by an empty list.
     */
    public   boolean hasFilterMatches;

    /**
     * Scratch state for applyFilters and filterByField, overwritten on each call.
     */
    private  ArrayList<String> selectedFilters;
    private  HashSet<String> filterSet;
    private  ArrayList<StudentData> filteredResult;

    private String  sectionTitle;
    private String  type;



    /**
     * Set by the first filterStep that runs. While it is false, filterStep reads originalItems
     * instead of the still-empty filteredItems.
     */
    private boolean filtersApplied;
    private Context context;
    private GenericActionCallback clickListener;
    /**
     * Receives View.GONE or View.VISIBLE from updateEmptyState, and must be set before any method
     * that calls it.
     */
    private ValueCallback emptyStateView;

    public StudentEvaluationAdapter(ArrayList<StudentData> items, Context context, String title, String type, GenericActionCallback clickListener) {
        filteredItems = new ArrayList<>();
        allItems = new ArrayList<>();
        selectedFilters = new ArrayList<>();
        hasFilterMatches =  false;
        filtersApplied =  false;
        filterSet = null;
        filteredResult = null;


        this.originalItems = items;
        this.sourceItems   = items;
        this.context       = context;
        this.clickListener = clickListener;
        this.displayedItems = new ArrayList<>();
        // displayedItems, originalItems and sourceItems all start as the caller's list object,
        // while allItems holds its own copy of the rows.
        this.displayedItems = items;
        this.allItems.addAll(items);
        this.sectionTitle = title;
        this.type = type;


    }

    @Override
    public int getItemCount() {

        if(displayedItems != null){
            return displayedItems.size();
        }else{
            return  0;
        }

    }

    @Override
    public int getItemViewType(int position) {
      // Rows whose isGroup() is true use the group layout; all other rows use the student layout.
      if(displayedItems.get(position).isGroup()){
          return VIEW_TYPE_GROUP;
      }else{
         return VIEW_TYPE_STUDENT;
      }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // getItemViewType only yields these two values.
        if(viewType == VIEW_TYPE_STUDENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_evaluation_student_view, parent, false);
            return new StudentViewHolder(view);
        }else if(viewType == VIEW_TYPE_GROUP){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_evaluation_student_group_view, parent, false);
            return new GroupViewHolder(view);
        }else {
            return null;
        }

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is logged, and the row keeps whatever it showed before.
        try {
            if (holder instanceof StudentViewHolder) {
                StudentViewHolder viewHolder = (StudentViewHolder) holder;
                StudentData student = displayedItems.get(position);
                // When isEvaluated() is false, countText shows "NA" and the visibility calls are skipped.
                if (student.isEvaluated()) {
                    viewHolder.binding.nameText.setVisibility(student.getDetailsVisibility());
                    viewHolder.binding.remarkText.setVisibility(student.getDetailsVisibility());
                    viewHolder.binding.countText.setText(student.getDate() + " \n " + student.getTime());
                } else {
                    viewHolder.binding.countText.setText("NA");
                }
                viewHolder.binding.topDivider.setBackgroundColor(student.getIndicatorColor());
                viewHolder.binding.subtitleText.setTextColor(student.getStatusColor());
                viewHolder.binding.setGroup(student);
                // The avatar is resized to 50dp, cropped to a circle and loaded with both disk and
                // memory cache turned off, so every bind fetches it again. The placeholder shows
                // while loading and on failure.
                ImageLoaders.get(context).load(student.getImageUrl())
                        .override((int) ResourceUtils.getDimension(R.dimen.dp_50), (int) ResourceUtils.getDimension(R.dimen.dp_50))
                        .circleCrop()
                        .placeholder(R.drawable.user_placeholder)
                        .error(R.drawable.user_placeholder)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(viewHolder.binding.studentAvatar);

            }

            if (holder instanceof GroupViewHolder) {
                GroupViewHolder viewHolder = (GroupViewHolder) holder;
                StudentData student = displayedItems.get(position);

                Drawable drawable = context.getResources().getDrawable(R.drawable.lp_card_selection_line_indicator_color);
                // SRC_IN keeps the drawable's shape and fills it with the row colour from getIndicatorColor().
                drawable.setColorFilter(student.getIndicatorColor(), PorterDuff.Mode.SRC_IN);
                viewHolder.binding.progressIndicator.setBackground(drawable);


                // Group rows put date and time into one text joined by a line break, or "NA". Here
                // only datesLayout's visibility follows getDetailsVisibility().
                if (student.isEvaluated()) {
                    viewHolder.binding.datesLayout.setVisibility(student.getDetailsVisibility());
                    viewHolder.binding.evaluationDoneText.setText(student.getDate() + " \n " + student.getTime());
                } else {
                    viewHolder.binding.evaluationDoneText.setText("NA");
                }
                viewHolder.binding.statusText.setTextColor(student.getStatusColor());
                viewHolder.binding.setGroup(student);

            }
        } catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }


    public void setEmptyStateView(ValueCallback emptyStateView){
        this.emptyStateView = emptyStateView;
    }

    /**
     * Acts only when allItems holds an equal item. It marks the student evaluated, converts
     * today's date from "MM-dd-yyyy" to "dd MMM yyyy", adds the current time, shows the details
     * and sets the status to the localized "evaluated" string that getEvaluatedCount counts.
     * position must be the row's index in displayedItems, since that list is written at it and
     * only that row is redrawn.
     */
    public  void markEvaluated(StudentData student, int position){
        if(allItems.contains(student)){
            int index = allItems.indexOf(student);
            student.setEvaluated(true);
            student.setDate(TimeStamps.reformatDate(TimeStamps.today(), "MM-dd-yyyy","dd MMM yyyy"));
            student.setTime(TimeStamps.currentTime());
            student.setDetailsVisibility(View.VISIBLE);
            student.setStatus(ResourceUtils.getString(R.string.evaluated));

            allItems.set(index,student);
            displayedItems.set(position,student);
            notifyItemChanged(position);
        }
    }

    /**
     * Replaces sourceItems, then refreshes the empty view and redraws all rows; displayedItems is
     * not changed here.
     */
    public void setSubmissions(ArrayList<StudentData> list){
        sourceItems =  list;
        updateEmptyState();
    }


    /**
     * Filter types are applied in enum declaration order. Each type narrows the result of the
     * previous one, and a row matches a type if its value is any of that type's selected strings.
     * Types with a null or empty value list are skipped; when every type is skipped, all rows
     * stay shown.
     */
    public  void applyFilters(HashMap<EvaluationFilterType2, ArrayList<String>> filters){

        // State left from the previous pass is cleared so that the first filterStep of this pass
        // reads originalItems.
        if(filteredItems.size() > 0) {
            filteredItems.clear();
        }
        hasFilterMatches =  false;
        filtersApplied =  false;

        // The full list is put back into displayedItems here, because refreshDisplay below runs
        // only if at least one filter step ran.
        resetFilters();

        EvaluationFilterType2[] filtersList = EvaluationFilterType2.class.getEnumConstants();

        for(EvaluationFilterType2 filterType: filtersList){

          if(filters.containsKey(filterType)){
              this.selectedFilters = filters.get(filterType);
          }else{
              this.selectedFilters = null;
          }

          if(selectedFilters != null && selectedFilters.size() > 0){
              this.filterSet = new HashSet<>(selectedFilters);
              if(!filterStep(filterSet,filterType)){
                  // A false return means an earlier type already left no rows, so the remaining
                  // types are not tried.
                  break;
              }
          }


        }

        if(filtersApplied){
            refreshDisplay();
        }



    }


    public  boolean filterStep(HashSet<String> list, EvaluationFilterType2 filterType){

        // once a filter has emptied the result, later filters are skipped
        if(filtersApplied && filteredItems.size() <= 0) {
           return false;
        }

            // The first step of a pass reads originalItems; each later step reads the previous
            // step's result. For example, with STATUS ["Evaluated"] and SECTION ["A"], the STATUS
            // step keeps the evaluated rows and the SECTION step keeps those of them in section A.
            // If STATUS kept none, the SECTION call returns false at the check above.
            filteredItems = filterByField(filteredItems.size() <= 0 && !filtersApplied ? originalItems : filteredItems,
                                          filterType, list);

            if(!filtersApplied){
                filtersApplied =  true;
            }

            return  true;


    }

    /**
     * Maps a filter type to the StudentData field it compares. Any type without a case here leaves
     * the value empty, and filterByField then keeps no row for it. EVALUATION_DATE reads
     * getDate(), the field markEvaluated sets.
     */
    public  String  getFieldValue(StudentData student ,EvaluationFilterType2 evaluationFilterType){

        String  response = "";

        switch (evaluationFilterType){


            case STATUS     :{

                response = student.getStatus() ;
                break;
            }

            case SECTION:
                response = student.getStudentSection();

                break;

            case ALLOCATION_DATE:
                response = student.getReportedOn() ;
                break;

            case SUBMISSION_DATE:
                response = student.getSubmittedDate() ;
                break;

            case EVALUATION_DATE:
                response = student.getDate() ;
                break;


        }

        return   response;

    }


    /**
     * Keeps rows whose field value is non-empty and exactly equal to one of the selected strings,
     * so matching is case-sensitive. A null or empty source gives an empty list, never null. Each
     * call replaces filteredResult and can set hasFilterMatches, including the calls from the
     * count methods.
     */
    public   ArrayList<StudentData> filterByField(ArrayList<StudentData> sourceList, EvaluationFilterType2 filterType, HashSet<String> selectedFilters) {
        filteredResult = new ArrayList<>();

        if (sourceList != null && sourceList.size() > 0) {

            for (StudentData listItem : sourceList) {

                String fieldValue = getFieldValue(listItem, filterType);

                if (!TextUtils.isEmpty(fieldValue) && selectedFilters.contains(fieldValue)) {

                     filteredResult.add(listItem);

                    if(!hasFilterMatches){
                    hasFilterMatches = true;
                    }
                }

            }

        }

        return  filteredResult;

    }

    public  ArrayList<StudentData> getDisplayedItems(){
        return  displayedItems;
    }

    /**
     * While displayedItems is still the constructor's list object, this clear and refill also
     * reset originalItems and sourceItems to the rows in allItems.
     */
    public void resetFilters() {
        hasFilterMatches = false;
        filtersApplied = false;
        displayedItems.clear();
        displayedItems.addAll(allItems);
        updateEmptyState();


    }

    public  StudentData getItem(int position){
        return  displayedItems.get(position);
    }


    /**
     * displayedItems becomes a new copy of filteredItems, so later changes to filteredItems show
     * only after the next refresh. When no step kept a row, the displayed list is empty.
     */
    public  void refreshDisplay(){
        if(!hasFilterMatches){
            filteredItems = new ArrayList<>();
        }
        displayedItems = new ArrayList<>(filteredItems);
        updateEmptyState();
    }

    /**
     * Passes GONE when there are rows and VISIBLE when the list is null or empty, then redraws
     * every row.
     */
    public void updateEmptyState(){
        if(displayedItems != null && displayedItems.size() > 0){
            emptyStateView.onValueChanged(View.GONE);
        }else{
            emptyStateView.onValueChanged(View.VISIBLE);
        }
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // As with any android.widget.Filter, performFiltering runs on a worker thread and
        // publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence searchKey) {


               FilterResults results = new FilterResults();

               if(!TextUtils.isEmpty(searchKey.toString())) {

                        String constraint = searchKey.toString();

                        ArrayList<StudentData> searchResults = new ArrayList<StudentData>();

                        // Searches inside the current filter result when it has rows. When
                        // filteredItems is empty, whether because no filter ran or because the
                        // filters matched nothing, it searches originalItems.
                        ArrayList<StudentData> sourceList = (filteredItems.size() > 0)
                                                            ? filteredItems
                                                            : originalItems;

                        for (StudentData data : sourceList) {
                            // Group rows match on getName() only; student rows match on getName() or getStudentCode().
                            if (data.isGroup()) {
                                // Matching is a case-insensitive substring test; for example, the
                                // key "ab" matches a student code "XAB12".
                                if (data.getName().toLowerCase().contains(constraint.toLowerCase())) {
                                    searchResults.add(data);
                                }
                            } else {
                                if (data.getName().toLowerCase().contains(constraint.toLowerCase())
                                        || data.getStudentCode().toLowerCase().contains(constraint.toLowerCase())) {
                                    searchResults.add(data);
                                }
                            }
                        }

                        results.values = searchResults;
                 }else{

               //   reset search
                   ArrayList<StudentData> resetList = (filteredItems.size() > 0)
                                                       ? filteredItems
                                                       :originalItems;

                   // An empty key returns that same source list object, not a copy.
                   results.values = resetList;
               }

                return results;

            }


            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // displayedItems takes the result list itself, which may be filteredItems,
                // originalItems or a new search list.
                displayedItems = (ArrayList<StudentData>) results.values;
                updateEmptyState();
            }
        };
    }

    public int getDisplayedCount() {
        return displayedItems != null ? displayedItems.size() : 0;
    }

    /**
     * Counts allItems, so filters and search do not affect it.
     */
    public int getTotalCount() {

        return allItems.size();

    }

    /**
     * Counts rows whose getStatus() equals the localized "evaluated" string, so stored statuses must use
     * that same string.
     */
    public int getEvaluatedCount(){
        HashSet<String> mList = new HashSet<>();
        mList.add(ResourceUtils.getString(R.string.evaluated));
        ArrayList<StudentData>  list = filterByField(allItems, EvaluationFilterType2.STATUS,mList);
        return  list != null ? list.size() : 0;
    }


    /**
     * Works like getEvaluatedCount but matches the submission_pending string resource against
     * getStatus().
     */
    public int getPendingCount(){
        HashSet<String> mList = new HashSet<>();
        mList.add(ResourceUtils.getString(R.string.submission_pending));
        ArrayList<StudentData>  list = filterByField(allItems, EvaluationFilterType2.STATUS,mList);
        return  list != null ? list.size() : 0;
    }


    class StudentViewHolder extends RecyclerView.ViewHolder{
        CardEvaluationStudentViewBinding binding;

        public StudentViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = CardEvaluationStudentViewBinding.inflate(itemView);
            // Listeners are set once per holder and read getAdapterPosition() at tap time, so
            // after a rebind they report the row the holder now shows. The header and the status
            // icon send the same action.
            binding.headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemAction(displayedItems.get(getAdapterPosition()),getAdapterPosition());
                }
            });
            binding.statusIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemAction(displayedItems.get(getAdapterPosition()),getAdapterPosition());
                }
            });
        }
    }

    class GroupViewHolder extends RecyclerView.ViewHolder{
        CardEvaluationStudentGroupViewBinding binding;
        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = CardEvaluationStudentGroupViewBinding.inflate(itemView);

            /**
             * Creating underlined action text
             * */

            SpannableString spanText = new SpannableString(ResourceUtils.getString(R.string.see_details));
            // The underline spans the whole text and is set once when the holder is created.
            spanText.setSpan(new UnderlineSpan(),0,spanText.length(),0);
            binding.dateBottomText.setText(spanText);
            binding.dateBottomText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A tap while the holder has no adapter position makes getAdapterPosition()
                    // return -1, so the lookup throws; that is logged here instead of crashing.
                    try {
                        clickListener.onItemAction(displayedItems.get(getAdapterPosition()),getAdapterPosition());
                    }catch (Exception e){
                        e.printStackTrace();
                        AppLogger.logError(e.getMessage(),e);
                    }

                }
            });
        }
    }

}
