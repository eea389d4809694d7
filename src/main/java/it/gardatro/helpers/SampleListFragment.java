/*
 * Builds the side navigation list and turns a tap on a row into an action. onActivityCreated fills
 * a SampleAdapter with SampleItem rows in display order, each with a fixed numeric id, an icon, a
 * label and a separator flag. onListItemClick reads the tapped row's item back and switches on
 * that id, either starting one of the app's activities or opening an external page. Because
 * actions key on the id and not on the row position, rows added only for some builds shift
 * positions without changing what the other rows do.
 */
package it.gardatro.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import it.gardatro.activity.BrowserActivity;
import it.gardatro.activity.VideoDownloaderActivity;
import it.gardatro.activity.VideoListActivity;
import it.gardatro.fvdPro.R;

public class SampleListFragment extends ListFragment {

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The position is only used to fetch the item; the id inside it decides the action.
		// Example: on the free GooglePlay build, position 3 holds id 99, and the settings row sits
		// at position 4 but still carries id 3.
		SampleItem item = (SampleItem) getListView().getItemAtPosition(position);
		Intent intent;
		// Ids 0 to 3 start screens inside this app by explicit class, and the rest build
		// ACTION_VIEW intents for external URIs. An id with no matching branch does nothing.
		if (item.getId() == 0) {
			intent = new Intent(getActivity().getApplicationContext(),
					VideoDownloaderActivity.class);
			startActivity(intent);
		} else if (item.getId() == 1) {
			intent = new Intent(getActivity().getApplicationContext(),
					VideoListActivity.class);
			startActivity(intent);
		} else if (item.getId() == 2) {
			intent = new Intent(getActivity().getApplicationContext(),
					BrowserActivity.class);
			startActivity(intent);
		} else if (item.getId() == 3) {
			intent = new Intent(getActivity().getApplicationContext(),
					Preferences.class);
			startActivity(intent);
		} else if (item.getId() == 4) {
			intent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:Example Studio"));
			startActivity(intent);
		} else if (item.getId() == 5) {
			intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://www.facebook.com/pages/ExampleStudio/000000000000000"));
			startActivity(intent);
		} else if (item.getId() == 6) {
			intent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://twitter.com/ExampleStudio"));
			startActivity(intent);
		} else if (item.getId() == 7) {
			intent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://plus.google.com/u/0/000000000000000000000/posts"));
			startActivity(intent);
		} else if (item.getId() == 99) {
			// free version: link to the pro app
			try {
				// Same fallback as the rate entry in Preferences: try the store app's market: URI
				// first and, if no app can handle it, open the Play web page instead.
				intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id=it.gardatro.fvdPro"));
				startActivity(intent);
			} catch (ActivityNotFoundException anfe) {
				intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=it.gardatro.fvdPro"));
				startActivity(intent);
			}

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.list, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getActivity() returns the host here, since onActivityCreated runs after the fragment is
		// attached.
		String PACKAGE_NAME = getActivity().getPackageName();
		SampleAdapter adapter = new SampleAdapter(getActivity());
		// Add order is display order. The last argument is the separator flag: an empty string
		// hides the row's separator, and any other value (here "x") shows it.
		adapter.add(new SampleItem(0, getResources().getString(R.string.mainPage),
				R.drawable.home, ""));
		adapter.add(new SampleItem(1, getResources()
				.getString(R.string.videosButton), R.drawable.collection, ""));
		adapter.add(new SampleItem(2, getResources().getString(R.string.browser),
				R.drawable.website, "x"));
		// only fvd has ads
		if (PACKAGE_NAME.equals("it.gardatro.fvd")
				&& Utils.TARGET_MARKET.equals("GooglePlay")) {
			// Added only when the running package is the free one and the market is GooglePlay,
			// which places it between the browser and settings rows.
			adapter.add(new SampleItem(99, getResources()
					.getString(R.string.adsButton), R.drawable.trolley, ""));
		}
		adapter.add(new SampleItem(3, getResources().getString(R.string.CAT1)
				.toUpperCase(), R.drawable.settings, "x"));
		
		// publisher links for googlePlay
		if (Utils.TARGET_MARKET.equals("GooglePlay")) {
			// These four rows appear only on GooglePlay builds, always after settings, and their
			// labels are literal strings rather than resources.
			adapter.add(new SampleItem(4, "EXAMPLE STUDIO APPS", R.drawable.shark, ""));
			adapter.add(new SampleItem(5, "FACEBOOK", R.drawable.facebook,
					""));
			adapter.add(new SampleItem(6, "TWITTER", R.drawable.twitter,
					""));
			adapter.add(new SampleItem(7, "GPLUS", R.drawable.gplus,
					""));
		}
		

		setListAdapter(adapter);
	}

	/**
	 * Plain holder for one row. SampleAdapter.getView reads its fields directly, while the click
	 * handler uses getId.
	 */
	private class SampleItem {
		public String tag;
		public int iconRes;
		public int id;
		public String separator;

		public SampleItem(int id, String tag, int iconRes, String separator) {
			this.tag = tag;
			this.iconRes = iconRes;
			this.id = id;
			this.separator = separator;
		}

		public int getId() {
			return id;
		}
	}

	public class SampleAdapter extends ArrayAdapter<SampleItem> {

		public SampleAdapter(Context context) {
			// Passing 0 as the layout id works because getView is overridden and ArrayAdapter
			// never inflates its own row layout.
			super(context, 0);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused and set anew; a new one is inflated only when none is passed in.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.row_list, null);
			}
			ImageView icon = convertView
					.findViewById(R.id.row_icon);
			icon.setImageResource(getItem(position).iconRes);
			TextView title = convertView
					.findViewById(R.id.row_title);
			title.setText(getItem(position).tag);

			// Example: the browser row carries "x", so its separator is set VISIBLE, while the
			// home row carries "", so it is set GONE. Both branches are needed because a recycled
			// row may still carry the other state.
			convertView.findViewById(R.id.separator).setVisibility(
					getItem(position).separator.equals("") ? View.GONE : View.VISIBLE);

			return convertView;
		}

	}

}
