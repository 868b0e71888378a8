package unnamed;

/**
 * Posted by NetClient while a picture uploads: redraws the evaluation's picture cells so the
 * progress of each AlbumItem shows.
 */
final class ProgressUpdateRunnable implements Runnable {
	private final EvaluationAdapter adapter;

	ProgressUpdateRunnable(EvaluationAdapter adapter) {
		this.adapter = adapter;
	}

	public final void run() {
		adapter.notifyDataSetChanged();
	}
}
