/*
 * Binds a list of child activity records to RecyclerView rows and requests more records when the
 * user scrolls near the end. Each row shows a type label with its duration, an icon, a start–end
 * time range, the gap to the next row's end, and a day and month header that is hidden when the
 * previous row ended on the same day or in the same month. Null list entries become progress-bar
 * rows. A scroll listener registered in the constructor calls OnLoadMoreListener with the last
 * entry's end time and sets isLoading; the owner must call setLoaded after adding the page so that
 * paging can fire again. A missing end time is treated as now throughout.
 */
package com.prinovan.childrentracker.activities.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.ChildActivityCardContract;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ActivitiesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list held by reference; the constructor does not copy it, so the owner changes it
     * and notifies the adapter. Null entries mark loading rows, see getItemViewType.
     */
    private List<ActivitiesResponse> activitiesResponses;
    private ChildActivityCardContract.View activityCardView;

    /**
     * Paging fires when the last visible position is within this many rows of the end. Example: 30
     * items with last visible position 23 gives 30 <= 23 + 7, so a load is requested.
     */
    private int visibleThreshold = 7;

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set when a load is requested and cleared only by setLoaded, so one scroll burst requests
     * only one page.
     */
    private boolean isLoading;
    private int lastVisibleItem, totalItemCount;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADING = 1;

    /**
     * Month names indexed by month number minus one, read by getMonth for the month header.
     */
    private String[] months = {"Январь",
            "Февраль",
            "Март",
            "Апрель",
            "Май",
            "Июнь",
            "Июль",
            "Август",
            "Сентябрь",
            "Октябрь",
            "Ноябрь",
            "Декабрь"};

    public ActivitiesListAdapter(List<ActivitiesResponse> activitiesResponses, ChildActivityCardContract.View activityCardView, RecyclerView recyclerView) {
        this.activitiesResponses = activitiesResponses;
        this.activityCardView = activityCardView;
        // The RecyclerView must already have a LinearLayoutManager set before this adapter is
        // built; the cast fails on any other manager type.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // All three conditions must hold: no request pending, last visible row within
                // visibleThreshold of the end, and more than 24 rows loaded, so a short first page
                // never pages. Example: 25 rows with last visible 18 gives 25 <= 25 and 25 > 24,
                // so a load fires.
                if (!isLoading & totalItemCount <= lastVisibleItem + visibleThreshold & totalItemCount > 24) {
                    if (onLoadMoreListener != null) {
                        // Passes the end timestamp of the current last entry as the cursor for the
                        // next page.
                        onLoadMoreListener.onLoadMore(activitiesResponses.get(activitiesResponses.size() - 1).getDateEnd());
                    }
                    // Set even when no listener is attached, so nothing more is requested until
                    // setLoaded is called.
                    isLoading = true;
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType maps null entries to TYPE_LOADING; every other entry gets the activity
        // row layout.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sleep_diary_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progressbar, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            String type = getItem(position).getType();

            try {
                // The type string picks the label, and any type other than "sleeping" or "wake"
                // gets the third label. The duration is dateEnd minus dateStart, with now used for
                // a missing end, so a running activity shows its elapsed time so far.
                if (type.equals("sleeping")) {
                    holder1.name.setText("Coн: " + getDiffBetweenDates(getItem(position).getDateStart(), getItem(position).getDateEnd() != null ? getItem(position).getDateEnd() : System.currentTimeMillis()));
                } else {
                    if (type.equals("wake"))
                        holder1.name.setText("Бодрствование: " + getDiffBetweenDates(getItem(position).getDateStart(), getItem(position).getDateEnd() != null ? getItem(position).getDateEnd() : System.currentTimeMillis()));
                    else
                        holder1.name.setText("Кормление: " + getDiffBetweenDates(getItem(position).getDateStart(), getItem(position).getDateEnd() != null ? getItem(position).getDateEnd() : System.currentTimeMillis()));
                }
            } catch (ParseException e) {
                holder1.name.setText("");
                e.printStackTrace();
            }
            if (type.equals("wake")) {
                holder1.type_ic.setImageResource(R.drawable.ic_wake_active2);
            } else {
                if (type.equals("sleeping")) {
                    holder1.type_ic.setImageResource(R.drawable.ic_widget_active2);
                } else {
                    holder1.type_ic.setImageResource(R.drawable.ic_feeding_active2);
                }
            }
            String start = formatDateTime(getItem(position).getDateStart());
            String end = formatDateTime(getItem(position).getDateEnd() != null ? getItem(position).getDateEnd() : System.currentTimeMillis());
            // formatDateTime gives "dd.MM.yyyy HH:mm:ss". This keeps the text after the space and drops
            // ":ss", so "05.03.2021 14:07:33" becomes "14:07".
            start = start.substring(start.indexOf(" ") + 1, start.length() - 3);
            end = end.substring(end.indexOf(" ") + 1, end.length() - 3);

            String endDay = formatDateTime(getItem(position).getDateEnd() != null ? getItem(position).getDateEnd() : System.currentTimeMillis());
            endDay = endDay.substring(0, endDay.indexOf(" "));
            // The dots become slashes before the split because String.split takes a regex, in
            // which "." would match any character. The header describes the day the activity
            // ended, not the day it started.
            String []endDayParts = endDay.replace(".","/").split("/");
            String day = endDayParts[0];
            String month = endDayParts[1];
            String year = endDayParts[2];
            // getDateInfo parses the rebuilt dd.MM.yyyy string and returns the short weekday name
            // or the two-digit day; getMonth reads the months table.
            holder1.weekDay.setText(getDateInfo(day+"."+month+"."+year,"weekday"));
            holder1.date.setText(getDateInfo(day+"."+month+"."+year,"day"));
            holder1.month.setText(getMonth(day+"."+month+"."+year));

            // The gap runs from the next row's end to this row's end (now for a running one). The
            // last row has no successor, so it shows only the time range.
            if (position + 1 < activitiesResponses.size()) {
                try {
                    // Both end times are formatted to text and parsed again by
                    // getDiffBetweenDates2, so seconds are kept and milliseconds dropped. Example:
                    // the next row ended at 10:00:00 and this one at 13:30:00, which shows hours
                    // "03" and minutes "30".
                    holder1.time.setText(start + " - " + end + " | " + getDiffBetweenDates2(formatDateTime(getItem(position + 1).getDateEnd() != null ? getItem(position + 1).getDateEnd() : System.currentTimeMillis()) , formatDateTime(getItem(position).getDateEnd() != null ? getItem(position).getDateEnd() : System.currentTimeMillis())));
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (NullPointerException ignored) {
                }
            } else {
                holder1.time.setText(start + " - " + end);
            }

            // A click hands the item at this bound position to activityCardView to open its card.
            holder1.itemView.setOnClickListener(view -> activityCardView.openActivityCard(getItem(position)));
            try {
                // The first row always shows its full header.
                if (position == 0) {
                    holder1.weekDay.setVisibility(View.VISIBLE);
                    holder1.date.setVisibility(View.VISIBLE);
                    holder1.month.setVisibility(View.VISIBLE);

                } else {
                    String thisEndDay = formatDateTime(getItem(position).getDateEnd() != null ? getItem(position).getDateEnd() : System.currentTimeMillis());
                    thisEndDay = thisEndDay.substring(0, thisEndDay.indexOf(" "));

                    // The previous row's end day, with now used for a missing end, is the value
                    // this row's end day is compared against.
                    String previousEndDay;
                    if (getItem(position - 1).getDateEnd() != null) {
                        previousEndDay = formatDateTime(getItem(position - 1).getDateEnd());
                        previousEndDay = previousEndDay.substring(0, previousEndDay.indexOf(" "));
                    }
                    else {
                        previousEndDay = formatDateTime(System.currentTimeMillis());
                        previousEndDay = previousEndDay.substring(0, previousEndDay.indexOf(" "));
                    }

                    // hide the day header when the previous item ended on the same day
                    if (thisEndDay.equals(previousEndDay)) {
                        holder1.weekDay.setVisibility(View.INVISIBLE);
                        holder1.date.setVisibility(View.INVISIBLE);
                    } else {
                        holder1.weekDay.setVisibility(View.VISIBLE);
                        holder1.date.setVisibility(View.VISIBLE);
                    }
                    String thisEndDayParts[] = thisEndDay.replace(".","/").split("/");

                    String previousEndDayParts[] = previousEndDay.replace(".","/").split("/");

                    // Only the month field is compared, not the year. The month line uses GONE so
                    // it collapses, while weekday and date use INVISIBLE so their space is kept.
                    if (thisEndDayParts[1].equals(previousEndDayParts[1])) {
                        holder1.month.setVisibility(View.GONE);
                    } else {
                        holder1.month.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                // Any exception in the header logic is printed, and the rest of the bind is left
                // as already set.
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes a dd.MM.yyyy string and returns the month name for the middle field plus the year.
     * Example: "05.03.2021" gives months[2] followed by " 2021".
     */
    private String getMonth(String date){
        String parts[] = date.replace(".","/").split("/");

        int monthNumber = Integer.parseInt(parts[1]);
        return months[monthNumber-1] + " " + parts[2];
    }

    /**
     * Parses a dd.MM.yyyy string and formats one field chosen by what: "weekday" gives the short
     * weekday name in the default locale, "day" gives two digits, and "month" gives the full month
     * and year. Any other key, or a parse failure, returns an empty string.
     */
    private String getDateInfo(String date, String what) {
        String answer = "";

        try {
            Date date1 = new SimpleDateFormat("dd.MM.yyyy").parse(date);

            // day of week
            if (what.equals("weekday")) {
                answer = new SimpleDateFormat("EE").format(date1);
            }
            if (what.equals("day")) {
                answer = new SimpleDateFormat("dd").format(date1);
            }
            if (what.equals("month")) {
                answer = new SimpleDateFormat("MMMM yyyy").format(date1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return answer;
    }

    private ActivitiesResponse getItem(int position) {
        return activitiesResponses.get(position);
    }

    @Override
    public int getItemCount() {
        return activitiesResponses.size();
    }

    /**
     * Holds the label, time, header and icon views of an activity row, looked up once per inflated
     * view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, time, weekDay, date, month;
        ImageView type_ic;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.sleep_diary_name);
            time = itemView.findViewById(R.id.sleep_diary_time);
            weekDay = itemView.findViewById(R.id.weekday);
            date = itemView.findViewById(R.id.date);
            month = itemView.findViewById(R.id.month);
            type_ic = itemView.findViewById(R.id.type_ic);
        }
    }

    /**
     * Must be called after each page arrives; until then the scroll listener requests nothing
     * more.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is a placeholder row that shows a progress bar.
        return activitiesResponses.get(position) == null ? TYPE_LOADING : TYPE_ITEM;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Hours are the whole hours of the difference and are not wrapped at 24, while minutes are
     * taken mod 60. Example: 26 h 5 min gives "26" and "05".
     */
    private String getDiffBetweenDates(Long start, Long end) throws ParseException {
        long diff = (end - start);

        return String.format("%02d", TimeUnit.MILLISECONDS.toHours(diff)) + "ч. " +
                String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(diff) % TimeUnit.HOURS.toMinutes(1)) + "м.";
    }

    /**
     * Parses both strings in the dd.MM.yyyy HH:mm:ss form that formatDateTime produces, then
     * formats the difference like getDiffBetweenDates with a different suffix. A string in any
     * other form throws ParseException.
     */
    private String getDiffBetweenDates2(String start, String end) throws ParseException {
        DateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

        Date startDate = sdf.parse(start);
        Date endDate = sdf.parse(end);

        long diff = (endDate.getTime() - startDate.getTime());

        return String.format("%02d", TimeUnit.MILLISECONDS.toHours(diff)) +
                "ч. " + String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(diff) % TimeUnit.HOURS.toMinutes(1)) +
                " мин. назад";
    }

    /**
     * Implemented by the owner to fetch the next page. The adapter calls it once per
     * scroll-triggered load and then waits for setLoaded.
     */
    public interface OnLoadMoreListener {
        /**
         * lastDateEnd receives the end timestamp of the last loaded entry.
         */
        void onLoadMore(Long lastDateEnd);
    }

    /**
     * Holds the progress bar of a placeholder row; onBindViewHolder binds nothing to it.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.itemProgressbar);
        }
    }

    /**
     * Formats epoch milliseconds as dd.MM.yyyy HH:mm:ss in the default time zone. The binding code
     * relies on the single space between the date and the time.
     */
    private String formatDateTime(Long timeMillis){
        DateFormat sdf1 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

        return sdf1.format(timeMillis);
    }
}
