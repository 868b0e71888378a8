/*
 * Posted when an action returns exactly one item; launches that item from the thread's activity
 * with the thread's InnerItem.
 */
package unnamed;

final class SingleResultRunnable implements Runnable {
	private ActionRequestThread thread;
	private ActionItem item;

	SingleResultRunnable(ActionRequestThread act, ActionItem item) {
		this.thread = act;
		this.item = item;
	}

	public final void run() {
		ItemOpener.launch(this.thread.activity, this.item, this.thread.innerItem);
	}
}
