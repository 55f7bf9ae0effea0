/*
 * Shows a horizontally scrolling row of episode items under an optional title and subtitle. The
 * view is its own touch listener and reports down, up and cancel to entityStateListener. setModel
 * stores the outgoing model's first visible position in that model, binds the new model's texts,
 * and fills the CydarioListAdapter's fields directly, including an EntityQueue built from the
 * children. It then restores the position saved for the new model.
 */
package app.ui.modules;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.modules.HorizontalCydarioList;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;

import app.home.content.ContentFragment;
import app.home.content.ContentListener;
import app.player.queue.EntityQueue;
import app.ui.adapter.CydarioListAdapter;
import app.ui.view.BaseEntityView;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class HorizontalCydarioListView extends BaseEntityView implements RecyclerView.OnItemTouchListener {

    public TextView title;
    public TextView subtitle;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CydarioListAdapter adapter;
    public HorizontalCydarioList horizontalList;

    public HorizontalCydarioListView(Context context, ContentListener listener) {
        super(context, listener);
        LayoutInflater.from(context).inflate(R.layout.module_horizontal_list, this, true);

        title = findViewById(R.id.title);
        subtitle = findViewById(R.id.subtitle);
        recyclerView = findViewById(R.id.myRecyclerView);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Registered once here, so rebinding through setModel never adds it again.
        recyclerView.addOnItemTouchListener(this);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CydarioListAdapter(context, listener);
    }

    // Reports whether a touch gesture on the list is in progress
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Down sends true; up and cancel send false. Moves and other actions send nothing.
        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
                if (entityStateListener != null) {
                    entityStateListener.onLoadingChanged(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (entityStateListener != null) {
                    entityStateListener.onLoadingChanged(false);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (entityStateListener != null) {
                    entityStateListener.onLoadingChanged(true);
                }
                break;
        }
        // Returning false leaves the gesture with the RecyclerView, so scrolling and item clicks
        // work as usual.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) { }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }

    @Override
    public void setModel(Model model) {
        // Remember the scroll position of the previous list before switching
        if (horizontalList != null) {
            // Saved into the outgoing model. An empty list yields RecyclerView.NO_POSITION (-1).
            horizontalList.setSelectedPage(layoutManager.findFirstVisibleItemPosition());
        }
        horizontalList = (HorizontalCydarioList) model;

        String titleText = horizontalList.getTitle(getContext());

        // An empty or null title hides the view instead of leaving a blank line.
        if (TextUtils.isEmpty(titleText)) {
            title.setVisibility(GONE);
        } else {
            title.setVisibility(VISIBLE);
            title.setText(titleText);
        }

        String subtitleText = horizontalList.getSubtitle(getContext());

        if (TextUtils.isEmpty(subtitleText)) {
            subtitle.setVisibility(GONE);
        } else {
            subtitle.setVisibility(VISIBLE);
            subtitle.setText(subtitleText);
        }

        // The module and click listener are set first so they are in place when the adapter is
        // attached below.
        adapter.module = horizontalList;
        adapter.listener = entityClickListener;
        // The adapter's acasts field holds the same list the model returns, not a copy, and the
        // queue is built from that same list.
        ArrayList children = adapter.acasts = horizontalList.getModuleChildren();
        // The adapter's dataSource must be a ContentFragment, or the cast throws; its
        // downloadService is handed to the queue.
        adapter.playlist = new EntityQueue(children, ((ContentFragment) adapter.dataSource).downloadService, 2);
        // Setting the adapter again makes the RecyclerView rebuild its items from the fields just
        // assigned.
        recyclerView.setAdapter(adapter);
        // Jumps to the position this model had when it was last shown.
        layoutManager.scrollToPosition(horizontalList.getSelectedPage());
    }
}
