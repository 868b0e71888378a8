/*
 * Writes the current input of an ActionView's fields into a Bundle, keyed by each item's key.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.view.ActionView;

public final class ActionStateSaver
implements SaveStateCallback
{
private ActionView actionView;

public ActionStateSaver(ActionView actionView)
{
this.actionView = actionView;
}

@Override
public final void saveState(Bundle outState) {
  // EditText contents are saved as strings and Spinner selections as int positions. Other views
  // are not saved, and a repeated key keeps the last value written.
  for (ActionItemHolder h : ActionView.getHolders(this.actionView))
    if ((h.view instanceof EditText)) {
      outState.putString(h.item.key, ((EditText)h.view).getText().toString());
    }
    else
      if ((h.view instanceof Spinner))
        outState.putInt(h.item.key, ((Spinner)h.view).getSelectedItemPosition());
}
}
