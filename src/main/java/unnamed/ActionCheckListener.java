/*
 * Keeps the per-key selection list of an ActionView in step with a group of check boxes. Each box
 * carries its CatalogItem as its tag, and its value is added to or removed from the TextPair whose
 * title is the listener's key.
 */
package unnamed;

import android.widget.CompoundButton;

import www.ml43jianfei.client1088793.view.ActionView;

public final class ActionCheckListener
implements CompoundButton.OnCheckedChangeListener
{
private ActionItem2 actionItem;
private ActionView actionView;

public ActionCheckListener(ActionView view, ActionItem2 actionItem)
{
this.actionView = view;
this.actionItem = actionItem;
}

// selected values are kept per key as a comma-separated list
public final void onCheckedChanged(CompoundButton button, boolean isChecked)
{
// Shared index for both branches. Only the value of the loop counter matters, not its starting
// value.
int i = 0;

// The tag is set when the check box is built, so every box handled here must carry a CatalogItem.
CatalogItem catalogItem = (CatalogItem)button.getTag();
// A check adds the value once. An uncheck removes every place it appears.
if (isChecked) {
  if ((ActionView.getSelections(this.actionView) != null) && (ActionView.getSelections(this.actionView).size() > 0)) {
	  boolean found = false;
	  for (i = 0; i < ActionView.getSelections(this.actionView).size(); i++) {
		  // found becomes true if any pair has this key, so a missing key leads to one new pair
		  // after the loop.
		  found = found || ActionView.getSelections(this.actionView).get(i).title.equals(this.actionItem.key);

		  // Prefixing a comma lets ",v," match the first entry too. Example: "a,b," becomes
		  // ",a,b,", so checking b finds ",b," and appends nothing, while checking c gives
		  // "a,b,c,".
		  if (ActionView.getSelections(this.actionView).get(i).title.equals(this.actionItem.key) && 
				  (("," + ActionView.getSelections(this.actionView).get(i).content).indexOf("," + catalogItem.value + ",") < 0))
		  {
			  TextPair pair = ActionView.getSelections(this.actionView).get(i);
			  pair.content = (pair.content + catalogItem.value + ",");
		  }
	  }
	  // The first value for a key starts its list, with the trailing comma that every entry keeps.
	  if (!found) {
		  ActionView.getSelections(this.actionView).add(new TextPair(this.actionView, this.actionItem.key, catalogItem.value + ","));
	  }
    
  } else {
    // An empty selection list gets its first pair straight away.
    ActionView.getSelections(this.actionView).add(new TextPair(this.actionView, this.actionItem.key, catalogItem.value + ","));
  }
} else
  for (i = 0; i < ActionView.getSelections(this.actionView).size(); i++) {
	  // The substring test here is only a filter. The exact match is done by the replace below.
	  if ((ActionView.getSelections(this.actionView).get(i).title.equals(this.actionItem.key)) && 
			  (ActionView.getSelections(this.actionView).get(i).content.indexOf(catalogItem.value) >= 0))
	  {
		  TextPair pair = ActionView.getSelections(this.actionView).get(i);
		  // Example: removing b from "a,b," works on ",a,b,", turns it into ",a," and drops the
		  // leading comma to leave "a,".
		  pair.content = ("," + pair.content).replace("," + catalogItem.value + ",", ",").substring(1);
	  }
  }
}
}
