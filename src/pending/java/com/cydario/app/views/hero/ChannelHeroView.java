/*
 * Shows a channel hero model as a swipeable carousel that wraps from the last page to the first
 * and back, with a dot indicator under it. setModel copies the model's children into the pager
 * adapter and adds one extra copy at each end. onPageSelected maps pager positions back to dot
 * indices, and onPageScrollStateChanged jumps off the extra copies once a swipe settles. The model
 * keeps the raw pager position, which setModel restores on the next bind.
 */
package com.cydario.app.views.hero;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.FollowManager;
import com.cydario.app.modules.ChannelHero;
import com.cydario.app.views.BaseCydarioView;
import com.cydario.app.views.adapters.ChannelPagerAdapter;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;
import com.cydario.playerphone.listeners.EntityClickListener;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class ChannelHeroView extends BaseCydarioView implements ViewPager.OnPageChangeListener {

			@BindView(R.id.pager) ViewPager viewPager;
			@BindView(R.id.pageindicator) CarouselPageIndicator pageIndicator;

			private ChannelPagerAdapter adapter;
			private ChannelHero hero;
			private int pageCount;

			public ChannelHeroView(Context context, FollowManager manager) {
						super(context, manager);

						LayoutInflater.from(context).inflate(R.layout.module_hero_layout, this, true);
						ButterKnife.bind(this);

						adapter = new ChannelPagerAdapter(context, manager);
						// Keeps one page built on each side of the current one, so the
						// neighbouring copy is ready when swiping off either end.
						viewPager.setOffscreenPageLimit(1);
						viewPager.setAdapter(adapter);
						viewPager.addOnPageChangeListener(this);
			}

			@Override public void setModel(Model model) {
						hero = (ChannelHero) model;
						ArrayList children = hero.getModuleChildren();
						// When children is null, neither the view nor the adapter changes.
						if (children != null) {
									pageCount = children.size();
									pageIndicator.setNumPages(pageCount);

									// With zero or one child the dots are hidden but keep their
									// space, and the saved position is reset to 0.
									if (pageCount < 2) {
												hero.setSelectedPage(0);
												pageIndicator.setVisibility(INVISIBLE);
									} else {
												pageIndicator.setVisibility(VISIBLE);
									}

									ChannelPagerAdapter adapter = this.adapter;
									adapter.hero = hero;
									adapter.items.clear();
									adapter.items.addAll(children);
									// Pad both ends with the opposite edge item so the pager can loop around
									if (adapter.items.size() > 1) {
												// With children A, B, C the adapter holds C, A, B,
												// C, A, so real page k sits at pager position k+1.
												adapter.items.add(children.get(0));
												adapter.items.add(0, children.get(children.size() - 1));
									}
									adapter.notifyDataSetChanged();
									int selectedPage = hero.getSelectedPage();

									viewPager.setCurrentItem(selectedPage, false);
						}
			}

			@Override public void setOnEntityClickListener(EntityClickListener e) {
						super.setOnEntityClickListener(e);
						adapter.entityClickListener = e;
			}

			@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override public void onPageSelected(int position) {
						int pagePosition;
						// Position 0 is the copy of the last page and position pageCount+1 is the
						// copy of the first; with 3 pages, position 4 lights dot 0 and position 2
						// lights dot 1.
						if (position == 0) {
									pagePosition = pageCount - 1;
						} else if (position > pageCount) {
									pagePosition = 0;
						} else {
									pagePosition = position - 1;
						}
						hero.setSelectedPage(position);
						pageIndicator.setPage(pagePosition);
			}

			@Override public void onPageScrollStateChanged(int state) {
						if (state == ViewPager.SCROLL_STATE_IDLE) {
									int lastScrollPosition = viewPager.getCurrentItem();
									// Jumping without animation after the swipe stops swaps a copy
									// for the real page it mirrors: with 3 pages, resting on 0
									// moves to 3 and resting on 4 moves to 1.
									if (lastScrollPosition == 0) {
												viewPager.setCurrentItem(pageCount, false);
									} else if (lastScrollPosition > pageCount) {
												viewPager.setCurrentItem(1, false);
									}
						}
						// The inherited scrollListener receives true while a swipe is dragging or
						// settling and false once it is idle.
						if (scrollListener != null) {
									scrollListener.onPagingChanged(state != ViewPager.SCROLL_STATE_IDLE);
						}
			}
}
