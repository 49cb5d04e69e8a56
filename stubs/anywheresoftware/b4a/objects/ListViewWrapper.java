package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/**
 * Stand-in for the B4A runtime's ListView: single-line items, each with a return value that the
 * "eventname_itemclick" event (position, value) hands back.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object> values = new ArrayList<Object>();
	private ArrayAdapter<CharSequence> adapter;

	@Override
	public void Initialize(final BA ba, String eventName) {
		super.Initialize(ba, "");
		adapter = new ArrayAdapter<CharSequence>(ba.context, android.R.layout.simple_list_item_1);
		getObject().setAdapter(adapter);
		final String sub = eventName.toLowerCase(BA.cul) + "_itemclick";
		// Only item clicks are wired here, while B4A's ListView also raises
		// eventname_ItemLongClick, which this stub never raises.
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(ListViewWrapper.this, sub, position, values.get(position));
			}
		});
	}

	@Override
	protected ListView createView(BA ba) {
		return new ListView(ba.context);
	}

	public void AddSingleLine2(CharSequence text, Object returnValue) {
		values.add(returnValue);
		adapter.add(text);
	}

	public void Clear() {
		values.clear();
		adapter.clear();
	}

	public int getSize() {
		return values.size();
	}
}
