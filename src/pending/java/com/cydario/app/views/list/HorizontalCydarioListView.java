/*
 * Shows a titled, horizontally scrolling row for a HorizontalCydarioList model, and keeps each
 * model's scroll position across rebinds. The view acts as its own item touch listener, which is
 * registered once in the constructor. It reports finger down and up to the inherited
 * scrollController and never consumes the gesture. setModel saves the outgoing model's first
 * visible position, updates the title and subtitle, attaches the shared CydarioListAdapter and
 * scrolls to the incoming model's saved page.
 */
package com.cydario.app.views.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.FollowManager;
import com.cydario.app.modules.HorizontalCydarioList;
import com.cydario.app.views.BaseCydarioView;
import com.cydario.app.views.adapters.CydarioListAdapter;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;

/**
 * A list for acasts.
 */
@SuppressLint("ViewConstructor")
public class HorizontalCydarioListView extends BaseCydarioView implements RecyclerView.OnItemTouchListener{

    @BindView(butterknife.R.id.title)
    TextView title;

    @BindView(R.id.subtitle)
    TextView subtitle;

    @BindView(R.id.myRecyclerView)
    RecyclerView recyclerView;

    private CydarioListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private HorizontalCydarioList cydarioList;

    /**
     * Constructor.
     *
     * @param context Context.
     */
    public HorizontalCydarioListView(Context context, FollowManager followManager) {
        super(context, followManager);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.module_horizontal_list, this, true);
        ButterKnife.bind(this);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Registering here, once per view, means repeated setModel calls add no duplicate
        // listeners.
        recyclerView.addOnItemTouchListener(this);
        recyclerView.setNestedScrollingEnabled(false);
        // This adapter is reused for every model but stays detached until the first setModel.
        adapter = new CydarioListAdapter(context, followManager);
    }

    @Override
    public void setModel(Model model) {
        // On a rebind the previous model keeps its place: if item 2 is first on screen, it saves
        // 2. With no items laid out, -1 (NO_POSITION) is saved.
        if (cydarioList != null) {
            cydarioList.setSelectedPage(layoutManager.findFirstVisibleItemPosition());
        }

        // Throws ClassCastException unless the model is a HorizontalCydarioList.
        cydarioList = (HorizontalCydarioList) model;
        String titleString = cydarioList.getTitle(getContext());
        // An empty or null text hides the view. VISIBLE is restored because an earlier model may
        // have hidden it.
        if (TextUtils.isEmpty(titleString)) {
            title.setVisibility(GONE);
        } else {
            title.setVisibility(VISIBLE);
            title.setText(titleString);
        }

        String subtitleString = cydarioList.getSubtitle(getContext());
        if (TextUtils.isEmpty(subtitleString)) {
            subtitle.setVisibility(GONE);
        } else {
            subtitle.setVisibility(VISIBLE);
            subtitle.setText(subtitleString);
        }

        adapter.setModule(cydarioList, entityNavigator);
        recyclerView.setAdapter(adapter);

        // Scrolling happens after setAdapter, so the index refers to the new model's items.
        layoutManager.scrollToPosition(cydarioList.getSelectedPage());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // DOWN sets touching to true. UP and CANCEL set it to false, so a cancelled gesture does
        // not leave it stuck. All other actions are ignored, and scrollController may be null.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (scrollController != null) {
                    scrollController.setTouching(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (scrollController != null) {
                    scrollController.setTouching(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (scrollController != null) {
                    scrollController.setTouching(false);
                }
                break;
        }

        // False never intercepts, so RecyclerView keeps normal scrolling and does not route events
        // to onTouchEvent.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Do nothing
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Do nothing
    }
}
