/*
 * Menu-bar click handler that hides the menu bar and brings the main activity forward.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.main;

final class BackHomeClickListener2 implements View.OnClickListener {

		private MenuBarAdapter2 adapter;

		BackHomeClickListener2(MenuBarAdapter2 adapter) {
			this.adapter = adapter;
		}

		@Override
		public final void onClick(View view) {
			adapter.menuBar.hide();
			Intent intent = new Intent(adapter.activity, main.class);
			// With SINGLE_TOP added, an existing main in the task is reused and the activities
			// above it are finished.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			adapter.activity.startActivity(intent);
		}
	}
