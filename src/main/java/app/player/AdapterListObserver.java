package app.player;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

//Observer that hands list updates to the fragment's adapter
public final class AdapterListObserver<T> implements Observer<ArrayList> {

	public final ChapterFragment fragment;

	public AdapterListObserver(ChapterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(ArrayList list) {
		// Only swaps the adapter's list reference. Nothing here asks the view to redraw.
		fragment.adapter.items = list;
	}
}
