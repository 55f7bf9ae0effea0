/*
 * Presents a hero model as a looping pager of its children, with a dot indicator that is hidden
 * when there is at most one page. setModel fills the pager adapter with the children, plus a copy
 * of the last child at the front and of the first child at the end. onPageSelected turns pager
 * positions into dot indices, and onPageScrollStateChanged moves off a copy without animation once
 * a swipe settles. The raw pager position is saved in the model and restored when the model is
 * bound again.
 */
package com.cydario.app.views.hero;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.FollowManager;
import com.cydario.app.modules.CydarioHero;
import com.cydario.app.views.BaseCydarioView;
import com.cydario.app.views.adapters.HeroPagerAdapter;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;
import com.cydario.playerphone.listeners.EntityClickListener;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class CydarioHeroView extends BaseCydarioView implements ViewPager.OnPageChangeListener {

			@BindView(R.id.pager) ViewPager viewPager;
			@BindView(R.id.pageindicator) CarouselPageIndicator pageIndicator;

			private HeroPagerAdapter adapter;
			private CydarioHero hero;
			private int pageCount;

			public CydarioHeroView(Context context, FollowManager followManager) {
						super(context, followManager);

						LayoutInflater.from(context).inflate(R.layout.module_hero_layout, this, true);
						ButterKnife.bind(this);

						adapter = new HeroPagerAdapter(context, followManager);
						viewPager.setOffscreenPageLimit(1);
						viewPager.setAdapter(adapter);
						viewPager.addOnPageChangeListener(this);
			}

			@Override public void setModel(Model model) {
						hero = (CydarioHero) model;
						ArrayList children = hero.getModuleChildren();
						// Null children count as zero pages, which hides the dots and empties the
						// adapter instead of leaving the old pages showing.
						pageCount = children != null ? children.size() : 0;

						pageIndicator.setNumPages(pageCount);

						if (pageCount < 2) {
									hero.setSelectedPage(0);
									pageIndicator.setVisibility(INVISIBLE);
						} else {
									pageIndicator.setVisibility(VISIBLE);
						}

						HeroPagerAdapter adapter = this.adapter;
						adapter.hero = hero;
						adapter.items.clear();
						if (children != null) {
									adapter.items.addAll(children);
						}
						// Pad both ends with the opposite edge item so the pager can loop around
						if (adapter.items.size() > 1) {
									// This runs only with two or more children, so children cannot
									// be null here; with A, B the adapter holds B, A, B, A.
									adapter.items.add(children.get(0));
									adapter.items.add(0, children.get(children.size() - 1));
						}
						adapter.notifyDataSetChanged();
						int selectedPage = hero.getSelectedPage();

						// selectedPage is a raw pager position, as stored by onPageSelected; for
						// one or zero pages it was reset to 0 above.
						viewPager.setCurrentItem(selectedPage, false);
			}

			@Override public void setOnEntityClickListener(EntityClickListener e) {
						super.setOnEntityClickListener(e);
						adapter.entityClickListener = e;
			}

			@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override public void onPageSelected(int position) {
						int pagePosition;
						// With pageCount 3 the pager has positions 0 to 4: 0 mirrors the last
						// page, 4 mirrors the first, and 1 to 3 map to dots 0 to 2.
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
									// The real page behind position 0 is at pageCount, and the one
									// behind the last position is at 1, so the jump is not
									// visible.
									if (lastScrollPosition == 0) {
												viewPager.setCurrentItem(pageCount, false);
									} else if (lastScrollPosition > pageCount) {
												viewPager.setCurrentItem(1, false);
									}
						}
						// Reports true while paging is in motion and false once idle.
						if (scrollListener != null) {
									scrollListener.onPagingChanged(state != ViewPager.SCROLL_STATE_IDLE);
						}
			}
}
