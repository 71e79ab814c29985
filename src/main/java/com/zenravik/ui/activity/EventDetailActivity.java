/*
 * Shows one event's summary, time range, location and notes, tinted with the event's color. On the
 * caller's side, createBundle flattens an EventViewModel into string, boolean and int extras;
 * populateViews reads the same keys back during onCreate, so both methods must agree on every key
 * name. The location and notes rows appear only when their extras are non-null, and divider
 * visibility follows from which rows are shown.
 */
package com.zenravik.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zenravik.R;
import com.zenravik.ui.model.EventViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;

public class EventDetailActivity extends ToolbarActivity {

    @BindView(R.id.tvSummaryEvent)
    TextView tvSummaryEvent;

    @BindView(R.id.ivSummaryEvent)
    ImageView ivSummaryEvent;

    @BindView(R.id.ivTimeEvent)
    ImageView ivTimeEvent;

    @BindView(R.id.tvStartEvent)
    TextView tvStartEvent;

    @BindView(R.id.tvEndEvent)
    TextView tvEndEvent;

    @BindView(R.id.divTimeEvent)
    View divTimeEvent;

    @BindView(R.id.containerLocationEvent)
    View containerLocationEvent;

    @BindView(R.id.ivLocationEvent)
    ImageView ivLocationEvent;

    @BindView(R.id.tvLocationEvent)
    TextView tvLocationEvent;

    @BindView(R.id.divLocationEvent)
    View divLocationEvent;

    @BindView(R.id.containerNotesEvent)
    View containerNotesEvent;

    @BindView(R.id.ivNotesEvent)
    ImageView ivNotesEvent;

    @BindView(R.id.tvNotesEvent)
    TextView tvNotesEvent;

    @BindView(R.id.divNotesEvent)
    View divNotesEvent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event;
    }

    @Override
    protected void initializeInjector() {
    }

    public static Bundle createBundle(Context context, EventViewModel event) {
        Bundle extras = new Bundle();

        extras.putString("summary", event.summary);
        extras.putString("notes", event.description);
        extras.putString("location", event.location);
        // Gives the full weekday name, a two-digit day, the literal word de, the full month name
        // and an unpadded 24-hour time, so five past nine shows as 9:05; names follow the default
        // locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, dd 'de' MMMM. H:mm");
        extras.putString("start", dateFormat.format(event.startDate));
        extras.putString("end", dateFormat.format(event.endDate));
        // The view model's timeHidden flag is stored under allDay, which makes populateViews show
        // a single all-day label in place of the time range.
        extras.putBoolean("allDay", event.timeHidden);

        // Resolved here from a resource id to a color int, so the receiving side applies it
        // directly as a tint.
        extras.putInt("color", ContextCompat.getColor(context, event.colorResId));

        return extras;
    }

    private void populateViews() {
        // Expects the extras written by createBundle; a missing color key reads as 0.
        Bundle extras = getIntent().getExtras();
        String summary = extras.getString("summary");
        String notes = extras.getString("notes");
        final String location = extras.getString("location");
        int color = extras.getInt("color");

        // Needs the support action bar that ToolbarActivity.onCreate installs before this method
        // runs.
        getSupportActionBar().setTitle(summary);
        setHomeAsUpEnabled(true);

        tvSummaryEvent.setText(summary);
        ivSummaryEvent.setColorFilter(color);

        ivTimeEvent.setColorFilter(color);

        if (extras.getBoolean("allDay")) {
            tvStartEvent.setText(getString(R.string.all_day_long));
            tvStartEvent.setVisibility(View.VISIBLE);
            tvEndEvent.setVisibility(View.GONE);
        } else {
            tvStartEvent.setText(extras.getString("start"));
            tvEndEvent.setText(extras.getString("end"));
            tvStartEvent.setVisibility(View.VISIBLE);
            tvEndEvent.setVisibility(View.VISIBLE);
        }

        if (location != null) {
            containerLocationEvent.setVisibility(View.VISIBLE);
            tvLocationEvent.setText(location);
            containerLocationEvent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Builds a geo URI with zero coordinates and the URL-encoded place as the
                        // query; for example Town Hall becomes geo:0,0?q=Town+Hall.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("geo:0,0?q=%s", URLEncoder.encode(location, "UTF-8"))));
                        startActivity(intent);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            });
            ivLocationEvent.setColorFilter(color);
        }

        if (notes != null) {
            containerNotesEvent.setVisibility(View.VISIBLE);
            tvNotesEvent.setText(notes);
            ivNotesEvent.setColorFilter(color);
        }

        // When neither optional row is present, both the time and location dividers are hidden;
        // when exactly one is present, only the location divider is hidden; when both are present,
        // these two dividers keep their layout state.
        if (location == null && notes == null) {
            divTimeEvent.setVisibility(View.GONE);
            divLocationEvent.setVisibility(View.GONE);
        } else if (location == null || notes == null) {
            divLocationEvent.setVisibility(View.GONE);
        }

        // Hidden regardless of which rows are shown.
        divNotesEvent.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: it runs the toolbar setup that populateViews relies on for the title.
        super.onCreate(savedInstanceState);

        populateViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home (up) item closes this screen, and the event still goes on to the superclass
        // handler.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
