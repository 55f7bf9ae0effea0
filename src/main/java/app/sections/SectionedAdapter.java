/*
 * Lays out a RecyclerView list as four fixed sections numbered 0 to 3, and each section that
 * appears starts with a header row. getItemCount rebuilds the map from header positions to section
 * numbers in the shared SectionState on every call. isHeader, resolvePosition, getItemViewType,
 * getItemId and binding all read that map, so they see the layout from the latest count. Binding
 * requires the adapter to be a PlayQueueAdapter: section 1 rows show firstQueue entries, section 2
 * rows show secondQueue entries, a section 3 row becomes a footer summing both queues' durations,
 * and headers set their title and auto-play switch per section.
 */
package app.sections;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.data.database.entities.PlayQueueItem;
import com.cydario.playerphone2.R$string;

import app.cast.audio.PlayerSettings;
import app.identifiers.Identifiers;
import app.player.ui.list.FooterViewHolder;
import app.player.ui.list.HeaderViewHolder;
import app.player.ui.list.PlayQueueAdapter;
import app.player.ui.list.QueueItemViewHolder;
import app.player.view.PlayQueueItemView;
import app.player.view.QueueFooterView;
import app.player.viewmodel.SharingViewModel;
import app.ui.ImageLoader;
import app.ui.TimeFormatter;
import app.user.session.ChannelFollowManager;
import e2.a.e.queuecontrols.AutoPlayCheckListener;
import e2.a.e.queuecontrols.PlayQueueHeader;

import app.util.AppHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Subclasses supply only the section sizes; the row layout derived from them is cached in state.
 */
public abstract class SectionedAdapter<VH extends SectionViewHolder> extends RecyclerView.Adapter {

    /**
     * Shared with every position lookup below; getItemCount also points state.adapter back at this
     * adapter.
     */
    public SectionState state = new SectionState();


    /**
     * Returns the number of content rows in a section from 0 to 3; getItemCount, getItemId and
     * binding all call it.
     */
    public abstract int getSectionSize(final int section);

    /**
     * A header position resolves directly to offset -1. Any other position takes the nearest
     * header start below it as its section. Example: with headers at 0 and 3, position 5 gives the
     * section stored at 3 and offset 5 - 3 - 1 = 1.
     */
    public ItemPosition resolvePosition(final int position) {
        SectionState state = this.state;

        Integer headerSection = state.headerSections.get(position);
        if (headerSection != null) {
            return new ItemPosition(headerSection, -1);
        }
        // Stays -1 when no header lies below the position; headerSections.get(-1) then yields
        // null, and unboxing it for the constructor throws NullPointerException.
        int sectionPosition = -1;
        // ArrayMap keeps keys ordered by hash code, which for these non-negative Integer positions
        // is ascending, so breaking at the first start not below the position leaves the nearest
        // one.
        for (Integer sectionStart : state.headerSections.keySet()) {
            if (position > sectionStart) {
                sectionPosition = sectionStart;
            } else {
                break;
            }
        }
        return new ItemPosition(state.headerSections.get(sectionPosition), position - sectionPosition - 1);
    }

    public final boolean isHeader(final int position) {
        Integer section = this.state.headerSections.get(position);
        return section != null;
    }

    public final boolean isItem(final int position) {
        Integer section = this.state.itemSections.get(position);
        return section != null;
    }

    /**
     * Example with section sizes 2, 0, 3, 1 and nothing flagged: section 0 gets its header at 0
     * and rows 1 to 2, section 1 gets no rows, section 2 gets its header at 3 and rows 4 to 6,
     * section 3 gets its header at 7 and row 8, so the count is 9.
     */
    @Override
    public final int getItemCount() {
        state.adapter = this;
        // Cleared first so that headers from an earlier layout do not survive a change in section
        // sizes.
        state.headerSections.clear();
        state.itemSections.clear();
        // Fixed at four, which matches the 0 to 3 bounds check during binding.
        int sections = 4;
        int realPosition = 0;
        for (int sectionNum = 0; sectionNum < sections; ++sectionNum) {
            int sectionSize = getSectionSize(sectionNum);

            boolean expanded = state.expandedSections.get(sectionNum) != null;

            // a section flagged in expandedSections contributes only its header row
            if (expanded) {
                state.headerSections.put(realPosition, sectionNum);
                realPosition += 1;
            } else if (sectionSize > 0) {
                state.headerSections.put(realPosition, sectionNum);
                // Reserves the header row plus sectionSize content rows.
                realPosition += sectionSize + 1;
            }
        }
        return realPosition;
    }

    /**
     * Header rows pass their section number to the base implementation, item rows add the section
     * size to that id, and content rows pass their offset within the section.
     */
    @Override
    @Deprecated
    public long getItemId(final int position) {
        if (isHeader(position)) {
            int section = state.getHeaderSection(position);
            return super.getItemId(section);
        } else if (isItem(position)) {
            int section = state.getItemSection(position);
            int sectionSize = getSectionSize(section);

            return super.getItemId(section) + sectionSize;
        } else {
            ItemPosition p = resolvePosition(position);
            return super.getItemId(p.offset);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    @Deprecated
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // VH erases to SectionViewHolder, so this cast throws ClassCastException only for holders
        // outside that type.
        VH sectionViewHolder = (VH) holder;

        StaggeredGridLayoutManager.LayoutParams layoutParams;

        // Grid params cannot be cast to the staggered type, so a new full-width, wrap-height
        // object replaces them. Staggered params are reused as they are, and any other kind is
        // left untouched.
        if (sectionViewHolder.itemView.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (sectionViewHolder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            layoutParams = (StaggeredGridLayoutManager.LayoutParams) sectionViewHolder.itemView.getLayoutParams();
        } else {
            layoutParams = null;
        }

        if (isHeader(position)) {
            if (layoutParams != null) {
                layoutParams.setFullSpan(true);
            }

            int section = state.getHeaderSection(position);
            // Only the four sections built by getItemCount are accepted.
            if (section < 0 || section > 3) {
                throw new IllegalArgumentException("Section " + section + " is out of bounds.");
            }
            state.expandedSections.get(section);

            // Binding assumes this adapter is a PlayQueueAdapter and every header holder is a
            // HeaderViewHolder; any other type throws ClassCastException.
            PlayQueueAdapter adapter = (PlayQueueAdapter) this;
            PlayQueueHeader header = ((HeaderViewHolder) sectionViewHolder).headerView;
            int userQueueSize = adapter.firstQueue.size();
            // Headers for sections 0 and 3 hide the title and the switch, while section 1 always
            // shows both under the upcoming title.
            if (section == 0) {
                header.title.setVisibility(View.GONE);
                header.autoPlaySwitch.setVisibility(View.GONE);
                header.switchTitle.setVisibility(View.GONE);
            } else if (section == 1) {
                header.title.setVisibility(View.VISIBLE);
                header.autoPlaySwitch.setVisibility(View.VISIBLE);
                header.switchTitle.setVisibility(View.VISIBLE);
                header.title.setText(R$string.upcoming_title);
            } else if (section == 2) {
                header.title.setVisibility(View.VISIBLE);
                header.title.setText(R$string.recommended);
                // the auto play toggle is only offered here while the user queue is empty
                int visibility = userQueueSize != 0 ? View.GONE : View.VISIBLE;
                header.autoPlaySwitch.setVisibility(visibility);
                header.switchTitle.setVisibility(visibility);
            } else if (section == 3) {
                header.title.setVisibility(View.GONE);
                header.autoPlaySwitch.setVisibility(View.GONE);
                header.switchTitle.setVisibility(View.GONE);
            }
            // The switch state is reloaded from PlayerSettings on every bind because holders are
            // reused across sections.
            header.autoPlaySwitch.setChecked(PlayerSettings.INSTANCE.isAutoPlay);
            header.autoPlaySwitch.setOnCheckedChangeListener(AutoPlayCheckListener.INSTANCE);
        } else if (isItem(position)) {
            if (layoutParams != null) {
                layoutParams.setFullSpan(true);
            }
        } else {
            // Content rows occupy a single span, unlike headers.
            if (layoutParams != null) {
                layoutParams.setFullSpan(false);
            }
            ItemPosition p = resolvePosition(position);
            if (p.section >= 0 && p.section <= 3) {
                for (Integer headerPosition : state.headerSections.keySet()) {
                    if (state.headerSections.get(headerPosition) == p.section) {
                        break;
                    }
                }
                state.adapter.getSectionSize(p.section);
            }

            int section = p.section;
            int offset = p.offset;
            PlayQueueAdapter adapter = (PlayQueueAdapter) this;
            // Content rows in section 0 get only their layout params, section 3 rows bind the
            // footer, and sections 1 and 2 bind queue entries.
            if (section != 1 && section != 2) {
                if (section == 3) {
                    QueueFooterView footerView = ((FooterViewHolder) sectionViewHolder).footerView;
                    ArrayList<PlayQueueItem> userQueueItems = adapter.firstQueue;
                    ArrayList<PlayQueueItem> contextualQueueItems = adapter.secondQueue;
                    SharingViewModel viewModel = footerView.viewModel;
                    // When neither queue has more than one entry, hasError is set to FALSE and the
                    // text is left as it was.
                    if (userQueueItems.size() <= 1 && contextualQueueItems.size() <= 1) {
                        viewModel.hasError.setValue(Boolean.FALSE);
                    } else {
                        int itemsWithDuration = 0;
                        double totalDuration = 0.0;
                        for (PlayQueueItem queueItem : userQueueItems) {
                            // Entries with zero or negative duration add nothing and do not count
                            // toward the half threshold below.
                            if (queueItem.getDuration() > 0) {
                                totalDuration += queueItem.getDuration();
                                itemsWithDuration++;
                            }
                        }
                        for (PlayQueueItem queueItem : contextualQueueItems) {
                            if (queueItem.getDuration() > 0) {
                                totalDuration += queueItem.getDuration();
                                itemsWithDuration++;
                            }
                        }
                        int itemCount = userQueueItems.size() + contextualQueueItems.size();
                        // the total is shown only when at least half of the items report a duration
                        if (totalDuration != 0.0 && itemsWithDuration * 2 >= itemCount && itemCount != 1) {
                            Application application = viewModel.getApplication();
                            String label = application.getResources().getString(R$string.grand_total);
                            // The double total is truncated to a long before formatting.
                            viewModel.text.setValue(label + ": " + TimeFormatter.formatDuration((long) totalDuration));
                            viewModel.hasError.setValue(Boolean.TRUE);
                        } else {
                            viewModel.hasError.setValue(Boolean.FALSE);
                        }
                    }
                }
            } else {
                PlayQueueItemView itemView = ((QueueItemViewHolder) sectionViewHolder).queueItemView;
                // Section 1 reads firstQueue and section 2 reads secondQueue, both indexed by the
                // row's offset.
                List<PlayQueueItem> items = section != 1 ? adapter.secondQueue : adapter.firstQueue;
                PlayQueueItem item = null;
                // An offset outside the list leaves item null, which switches the row to the
                // empty-upcoming hint.
                if (offset >= 0 && offset < items.size()) {
                    item = items.get(offset);
                }
                ChannelFollowManager followManager = adapter.userManager;
                // Assigned before the null check, so a reused view never keeps the previous row's
                // entry.
                itemView.queueItem = item;
                if (item != null) {
                    Context context = itemView.getContext();
                    itemView.hintTextView.setVisibility(View.GONE);
                    itemView.contentContainer.setVisibility(View.VISIBLE);
                    String image = item.getImage();
                    // When AppHelpers.isNullOrEmpty reports the entry's image, the channel image
                    // is loaded instead.
                    ImageLoader.load(context, AppHelpers.isNullOrEmpty(image) ? item.getChannelImage() : image, itemView.cover);
                    itemView.name.setText(itemView.queueItem.getName());
                    itemView.playtimePublish.setText(TimeFormatter.formatDateAndDuration(context, item.getPublishingDate(), item.getDuration()));
                    // Divides by 1,000,000, and the %.0f format rounds to a whole number:
                    // 45,600,000 shows as 46 MB in the default locale's digits.
                    double sizeInMb = item.getContentLength() / 1E06;
                    itemView.episodeSize.setText(String.format(Locale.getDefault(), "%.0f MB", sizeInMb));
                    IConsumable consumable = followManager.getConsumableCydario(
                        new Identifiers(item.getId(), item.getChannelId()), item.getPublishingDate());
                    // Divides the consumable's percentage by 100, so 75 becomes 0.75; an entry
                    // with no consumable shows 0.
                    double progress = consumable != null ? consumable.getProgressInPercent() / 100.0 : 0.0;
                    itemView.progressBar.setProgressInPercent(progress);
                } else {
                    itemView.hintTextView.setVisibility(View.VISIBLE);
                    itemView.contentContainer.setVisibility(View.GONE);
                    itemView.hintTextView.setText(R$string.upcoming_episodes_empty);
                }
                // Set on every bind, including empty hint rows.
                itemView.setOnPlayQueueItemClickedListener(adapter.onPlayQueueItemClickedListener);
            }
        }

        // Writes the params back so that a replacement created for grid params actually takes
        // effect on the view.
        if (layoutParams != null) {
            sectionViewHolder.itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * The base adapter's payload overload delegates to the two-argument onBindViewHolder, so
     * payloads are ignored and the row is fully rebound.
     */
    @Override
    @Deprecated
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position,
                                 final List payloads) {
        super.onBindViewHolder((VH) holder, position, payloads);
    }

    /**
     * Headers return HEADER_TYPE and itemSections rows return ITEM_TYPE. Content rows return 0 in
     * section 0, 1 in section 3, and -1 in sections 1 and 2; with the example layout from
     * getItemCount, position 5 in section 2 gives -1.
     */
    @Override
    @Deprecated
    public final int getItemViewType(final int position) {
        if (isHeader(position)) {
            int section = state.getHeaderSection(position);
            return SectionedAdapter.HEADER_TYPE;
        } else if (isItem(position)) {
            int section = state.getItemSection(position);
            return SectionedAdapter.ITEM_TYPE;
        } else {
            ItemPosition p = resolvePosition(position);
            switch (p.section) {
                case 0: return 0;
                case 3: return 1;
                default: return -1;
            }
        }
    }

    /**
     * These negative values differ from the content-row types 0, 1 and -1, so header and item rows
     * never share a view type with content rows.
     */
    private static final int HEADER_TYPE = -2;
    private static final int ITEM_TYPE = -3;

}
