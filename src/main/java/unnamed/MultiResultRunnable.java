/*
 * Posted when an action returns several items; offers them in a choice dialog on the thread's
 * activity and keeps the thread's InnerItem.
 */
package unnamed;

final class MultiResultRunnable implements Runnable {
	private ActionRequestThread thread;
	private ActionResponse result;

	MultiResultRunnable(ActionRequestThread act, ActionResponse response) {
		this.thread = act;
		this.result = response;
	}

	public final void run() {
		ItemOpener.showChoices(this.thread.activity, this.result.items, this.thread.innerItem);
	}
}
