package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Prefix filter over the adapter's maps. It keeps a map when any word in a mapped field starts
 * with the typed text, ignoring case.
 */
final class MappedItemFilter extends Filter {
    private MappedListAdapter adapter;

    MappedItemFilter(MappedListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence prefix) {
        // Initiate our results object
        FilterResults results = new FilterResults();
        //First we need to save our original list, so we can perform multiple searches
        if (adapter.originalItems == null) {
            // The full list is copied once, on the first run. Every later search scans this copy,
            // not the previous result.
            adapter.originalItems = new ArrayList(adapter.items);
        }
        //If our prefix/filter text is empty, return our original unaltered list
        if (prefix == null || prefix.length() == 0) {
            // A null or empty prefix restores the full list.
            ArrayList list = adapter.originalItems;
            results.values = list;
            results.count = list.size();
        } else {
            //If we have a filter to process, start processing it
            String prefixString = prefix.toString().toLowerCase();
            //Access the unfiltered, original list
            final ArrayList values = adapter.originalItems;
            final int count = values.size();
            final ArrayList newValues = new ArrayList(count);
            //For each item in our original list...
            for (int i = 0; i < count; i++) {
                // Null maps are never added to a filtered result.
                final Map value = (Map) values.get(i);
                if (value != null) {
                    // Only the fields paired with toViewIds are searched. Each must hold a String,
                    // because the value is cast and split.
                    int l = adapter.toViewIds.length;
                    fields:
                    for (int j = 0; j < l; j++) {
                        //Split the string up into words
                        String[] words = ((String) value.get(adapter.fromKeys[j])).split(" ");
                        // Example: prefix "ca" matches a field "Red Car" through the word "car".
                        for (String word : words) {
                            //If match, add item to the filtered list
                            if (word.toLowerCase().startsWith(prefixString)) {
                                newValues.add(value);
                                // The break leaves the field loop as well, so a map that matches
                                // in two fields is added once.
                                break fields;
                            }
                        }

                    }
                }
            }
            results.values = newValues;
            results.count = newValues.size();
        }

        return results;
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {

        //data set was changed
        adapter.items = (List) results.values;
        // Runs on the UI thread after items has been replaced by the result. A non-empty result
        // refreshes the list, and an empty one invalidates it.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
