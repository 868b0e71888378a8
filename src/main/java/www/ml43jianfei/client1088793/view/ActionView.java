package www.ml43jianfei.client1088793.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionCheckListener;
import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.ActionItem2;
import unnamed.ActionItemClickListener;
import unnamed.ActionItemHolder;
import unnamed.ActionLoader;
import unnamed.ActionResultHandler;
import unnamed.ActionStateSaver;
import unnamed.ActionViewCallback;
import unnamed.ActionViewClearListener;
import unnamed.ActionViewEditorListener;
import unnamed.ActionViewEditorListenerThree;
import unnamed.ActionViewEditorListenerTwo;
import unnamed.ActionViewFileListener;
import unnamed.ActionViewRemoveImageListener;
import unnamed.AddressApi;
import unnamed.CameraCaptureClickListener;
import unnamed.CatalogItem;
import unnamed.CatalogSpinnerListener;
import unnamed.CheckBoxItemView;
import unnamed.ItemOpener;
import unnamed.ItemSelectListener;
import unnamed.OpenImageListener;
import unnamed.SendActionTask;
import unnamed.StatusInfo;
import unnamed.TextActionView;
import unnamed.TextCounterWatcher;
import unnamed.TextPair;
import unnamed.UploadFile;
import unnamed.UploadImageView;
import unnamed.ViewImageClickListener;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * Server form (type 3, ActionData). Mode 0 lays out each field (ActionItem2) by its type, then a
 * row of buttons, each of which submits the form as its own action (a type-4 action) with the
 * fields' values as parameters and the chosen picture and file as uploads. Any other mode is a
 * text post (TextActionView): up to 140 characters and a photo, sent to the form's first item.
 * Choices of a select whose field has a catalogId come from the server for the value chosen in
 * the select before it (CatalogSpinnerListener). Photos come from the camera (request code 1),
 * files from the file list (request code 3).
 */
public class ActionView extends LinearLayout {
	/** Field types (ActionItem2.type); any other type is a hidden value, sent as it is. */
	public static final int TYPE_TEXT = 1;
	public static final int TYPE_PASSWORD = 2;
	public static final int TYPE_TEXTAREA = 3;
	/** A choice of items; with a catalogId its choices follow the select before it. */
	public static final int TYPE_SELECT = 4;
	/** Check boxes of items; the checked values are sent as "v1,v2,". */
	public static final int TYPE_CHECKBOX = 5;
	/** A photo from the camera, uploaded; sourceId is the picture the field has now. */
	public static final int TYPE_IMAGE = 6;
	/** A text, or a file chosen in its place, uploaded. */
	public static final int TYPE_FILE = 7;
	/** A picture to look at (sourceId), not sent. */
	public static final int TYPE_PICTURE = 8;

	private BaseActivity activity;
	private ActionItem actionItem;
	/** The form shown: the one that came with the page, then the last one loaded. */
	private ActionData itemData;
	private int shareType;
	public Handler handler = new Handler();
	public View rootView;
	private LinearLayout container;
	private ProgressDialog progressDialog;
	private Runnable loadTask = new SendActionTask(this);
	private ArrayList<ActionItemHolder> holders = new ArrayList<ActionItemHolder>();
	/** Checked values of the check box fields, one pair (key, "v1,v2,") a field. */
	private ArrayList<TextPair> selections = new ArrayList<TextPair>();
	private UploadImageView imageHolder;
	private Uri imageUri;
	private View editorView;
	private View fileView;
	private TextView fileNameText;
	private Uri fileUri;
	private TextActionView textActionView;
	/** The field whose key the text post's text is sent under. */
	private ActionItem2 postField;
	/** Set once the form is laid out; a result that comes before waits as the pending result. */
	private boolean loaded = false;
	private boolean pendingResult = false;
	private int requestCode;
	private int resultCode;
	private Intent resultData;
	/** Set when a load of the form has ended, with the form or its status shown. */
	private boolean finished = true;

	public ActionView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.action_view, this);
		rootView = findViewById(R.id.action_scroll);
		container = (LinearLayout) findViewById(R.id.action_container);
	}

	/**
	 * Lays out data, the form of actionItem that came with the page (loads it when there is none),
	 * and takes the activity's results and saved state. shareType goes with a text post.
	 */
	public final void init(BaseActivity activity, ActionItem actionItem, ActionData data, int shareType) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.itemData = data;
		this.shareType = shareType;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		activity.setActivityResultListener(new ActionResultHandler(this));
		activity.setSaveStateListener(new ActionStateSaver(this));
		if (data != null) {
			new ActionViewCallback(this, data).onRefresh();
			handler.post(new ActionLoader(this));
		} else {
			finished = false;
			progressDialog.show();
			new Thread(loadTask).start();
		}
	}

	/**
	 * Adds the views of one field to container and keeps its holder.
	 */
	public static void addActionView(ActionView view, ViewGroup container, ActionItem2 field, int index) {
		Context context = view.activity;
		View control = null;
		ActionItemHolder holder;
		switch (field.type) {
		case TYPE_TEXT:
		case TYPE_PASSWORD:
		case TYPE_TEXTAREA: {
			view.addTitle(container, field.title);
			EditText edit = new EditText(context);
			edit.setText(field.value);
			edit.setTextColor(view.getResources().getColor(R.color.listtitlecolor));
			if (field.type == TYPE_PASSWORD) {
				edit.setSingleLine(true);
				edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				edit.setOnEditorActionListener(new ActionViewEditorListenerTwo(view));
			} else if (field.type == TYPE_TEXTAREA) {
				edit.setMinLines(4);
				edit.setGravity(Gravity.TOP | Gravity.LEFT);
				edit.setOnEditorActionListener(new ActionViewEditorListenerThree(view));
			} else {
				edit.setSingleLine(true);
				edit.setOnEditorActionListener(new ActionViewEditorListener(view));
			}
			control = edit;
			view.addRow(container, edit);
			break;
		}
		case TYPE_SELECT: {
			view.addTitle(container, field.title);
			Spinner spinner = new Spinner(context);
			ArrayList<String> names = new ArrayList<String>();
			int selected = 0;
			for (int i = 0; i < field.items.size(); i++) {
				names.add(field.items.get(i).name);
				if (field.items.get(i).value.equals(field.value)) {
					selected = i;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simplespinner_item, names);
			adapter.setDropDownViewResource(R.layout.simplespinner_item);
			spinner.setAdapter(adapter);
			spinner.setSelection(selected);
			control = spinner;
			view.addRow(container, spinner);
			break;
		}
		case TYPE_CHECKBOX: {
			view.addTitle(container, field.title);
			LinearLayout boxes = new LinearLayout(context);
			boxes.setOrientation(VERTICAL);
			String values = "," + field.value + (field.value.endsWith(",") ? "" : ",");
			String checked = "";
			for (CatalogItem choice : field.items) {
				CheckBoxItemView row = new CheckBoxItemView(view, context);
				row.checkBox.setText(choice.name);
				row.checkBox.setTag(choice);
				if (values.indexOf("," + choice.value + ",") >= 0) {
					row.checkBox.setChecked(true);
					checked = checked + choice.value + ",";
				}
				row.checkBox.setOnCheckedChangeListener(new ActionCheckListener(view, field));
				boxes.addView(row);
			}
			view.selections.add(new TextPair(view, field.key, checked));
			control = boxes;
			container.addView(boxes);
			break;
		}
		case TYPE_IMAGE: {
			view.addTitle(container, field.title);
			UploadImageView upload = new UploadImageView(view, context);
			upload.uploadLayout.setOnClickListener(new CameraCaptureClickListener(view));
			upload.deleteButton.setOnClickListener(new ActionViewRemoveImageListener(view));
			if (!field.sourceId.equals("")) {
				int size = upload.showImage.getLayoutParams().width;
				view.activity.resourceManager.display(context, AddressApi.getImageUrl(context, field.sourceId, size),
						upload.showImage, size, 0, null, 0);
				upload.showImage.setOnClickListener(new OpenImageListener(view, field));
				upload.selectLayout.setVisibility(VISIBLE);
			}
			view.imageHolder = upload;
			control = upload;
			container.addView(upload);
			break;
		}
		case TYPE_FILE: {
			view.addTitle(container, field.title);
			LinearLayout editorRow = new LinearLayout(context);
			editorRow.setGravity(Gravity.CENTER_VERTICAL);
			EditText editor = new EditText(context);
			editor.setText(field.value);
			editor.setTextColor(view.getResources().getColor(R.color.listtitlecolor));
			editorRow.addView(editor, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			Button choose = new Button(context);
			choose.setText(R.string.choosefile);
			choose.setOnClickListener(new ActionViewFileListener(view));
			editorRow.addView(choose);
			view.addRow(container, editorRow);
			LinearLayout fileRow = new LinearLayout(context);
			fileRow.setGravity(Gravity.CENTER_VERTICAL);
			TextView name = new TextView(context);
			fileRow.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			Button clear = new Button(context);
			clear.setText(R.string.cancel);
			clear.setOnClickListener(new ActionViewClearListener(view));
			fileRow.addView(clear);
			fileRow.setVisibility(GONE);
			view.addRow(container, fileRow);
			view.editorView = editor;
			view.fileView = fileRow;
			view.fileNameText = name;
			control = editor;
			break;
		}
		case TYPE_PICTURE: {
			view.addTitle(container, field.title);
			ImageView picture = new ImageView(context);
			picture.setAdjustViewBounds(true);
			int width = view.activity.screenWidth;
			view.activity.resourceManager.display(context, AddressApi.getImageUrl(context, field.sourceId, width),
					picture, width, 0, null, 0);
			picture.setOnClickListener(new ViewImageClickListener(view, field));
			control = picture;
			view.addRow(container, picture);
			break;
		}
		default:
			break;
		}
		holder = new ActionItemHolder(field, control, index);
		if (field.type == TYPE_SELECT) {
			holder.children = new ArrayList(field.items);
		}
		view.holders.add(holder);
	}

	/**
	 * Lays out a text post: the text (first field's value) with its counter, the photo and the send
	 * button, which opens the form's first item with the text and photo.
	 */
	public static void addActionViews(ActionView view, ViewGroup container, ActionData data) {
		TextActionView post = new TextActionView(view, view.activity);
		view.postField = data.actions.size() > 0 ? data.actions.get(0) : null;
		if (view.postField != null) {
			post.textInput.setText(view.postField.value);
		}
		post.countText.setText(post.textInput.getText().length() + view.getResources().getString(R.string.sendnum));
		post.textInput.addTextChangedListener(new TextCounterWatcher(view, post));
		post.image.setOnClickListener(new CameraCaptureClickListener(view));
		if (data.items.size() > 0) {
			post.sendButton.setOnClickListener(new ItemSelectListener(view, data));
		} else {
			post.sendButton.setEnabled(false);
		}
		view.textActionView = post;
		container.addView(post);
	}

	/**
	 * After the fields are laid out: each select whose field has a catalogId takes its choices
	 * from the select before it.
	 */
	public static void finishLayout(ActionView view) {
		ActionItemHolder parent = null;
		for (ActionItemHolder holder : view.holders) {
			if (holder.view instanceof Spinner) {
				if (parent != null && !holder.item.catalogId.equals("")) {
					((Spinner) parent.view).setOnItemSelectedListener(new CatalogSpinnerListener(view, holder, parent));
				}
				parent = holder;
			}
		}
	}

	/**
	 * Submits the form with button: each field of fields sends its value under its key; the photo
	 * and a chosen file go as uploads.
	 */
	public static void runAction(ActionView view, Context context, ActionItem button, ArrayList fields) {
		StringBuilder params = new StringBuilder();
		ArrayList<UploadFile> files = new ArrayList<UploadFile>();
		try {
			for (int i = 0; i < fields.size(); i++) {
				ActionItemHolder holder = view.holderOf((ActionItem2) fields.get(i));
				if (holder == null || holder.item.key.equals("")) {
					continue;
				}
				String key = holder.item.key;
				switch (holder.item.type) {
				case TYPE_TEXT:
				case TYPE_PASSWORD:
				case TYPE_TEXTAREA:
					addParam(params, key, ((EditText) holder.view).getText().toString());
					break;
				case TYPE_SELECT:
					int position = ((Spinner) holder.view).getSelectedItemPosition();
					if (position >= 0 && position < holder.children.size()) {
						addParam(params, key, ((CatalogItem) holder.children.get(position)).value);
					}
					break;
				case TYPE_CHECKBOX:
					for (TextPair pair : view.selections) {
						if (pair.title.equals(key)) {
							addParam(params, key, pair.content);
						}
					}
					break;
				case TYPE_IMAGE:
					if (view.imageUri != null) {
						files.add(view.readFile(view.imageUri, key, "image/jpeg"));
					}
					break;
				case TYPE_FILE:
					if (view.fileUri != null) {
						files.add(view.readFile(view.fileUri, key, null));
					} else {
						addParam(params, key, ((EditText) holder.view).getText().toString());
					}
					break;
				case TYPE_PICTURE:
					break;
				default:
					addParam(params, key, holder.item.value);
					break;
				}
			}
		} catch (IOException e) {
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
			return;
		}
		ItemOpener.launchWithParams((Activity) context, button, params.toString(),
				files.isEmpty() ? null : files.toArray(new UploadFile[files.size()]), null);
	}

	/**
	 * Sends the text post: item opened with extras (the text and share type) and the photo.
	 */
	public static void openItem(ActionView view, BaseActivity activity, ActionItem item, String extras) {
		UploadFile[] files = null;
		if (view.imageUri != null) {
			try {
				files = new UploadFile[] { view.readFile(view.imageUri, "Picture", "image/jpeg") };
			} catch (IOException e) {
				Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
				return;
			}
		}
		ItemOpener.launchWithParams(activity, item, extras, files, null);
	}

	/**
	 * The text post's parameters: its text under the first field's key ("Content" without one),
	 * and the share type when the post shares.
	 */
	public static String getExtras(ActionView view) {
		String key = view.postField != null && !view.postField.key.equals("") ? view.postField.key : "Content";
		StringBuilder extras = new StringBuilder();
		addParam(extras, key, view.textActionView.textInput.getText().toString());
		if (view.shareType != 0) {
			extras.append("&ShareType=").append(view.shareType);
		}
		return extras.toString();
	}

	/**
	 * A photo taken (request code 1) becomes the picture field's or the post's photo; a file
	 * chosen (request code 3, its path the result's action) takes the file field's text's place.
	 */
	public final void handleResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			// The file CameraCaptureClickListener asks the camera to write.
			File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
					+ "Android/data/" + activity.getPackageName() + "/files/camera.jpg");
			if (!file.exists() || file.length() == 0) {
				return;
			}
			imageUri = Uri.fromFile(file);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 4;
			Bitmap preview = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
			if (imageHolder != null) {
				imageHolder.showImage.setImageBitmap(preview);
				imageHolder.selectLayout.setVisibility(VISIBLE);
			} else if (textActionView != null) {
				textActionView.image.setImageBitmap(preview);
			}
		} else if (requestCode == 3 && data != null && data.getAction() != null && fileView != null) {
			File file = new File(data.getAction());
			fileUri = Uri.fromFile(file);
			fileNameText.setText(file.getName());
			editorView.setVisibility(GONE);
			fileView.setVisibility(VISIBLE);
		}
	}

	/**
	 * A failed load: a dialog titled with the message offers the status actions, a retry unless
	 * refreshDisabled, and closing the page.
	 */
	public final void showStatus(StatusInfo status) {
		ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
		for (ActionItem item : status.actions) {
			choices.add(item.title);
		}
		if (!status.refreshDisabled) {
			choices.add(activity.getString(R.string.retry));
		}
		choices.add(activity.getString(R.string.close));
		CharSequence[] items = choices.toArray(new CharSequence[choices.size()]);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(status.message)
				.setItems(items, new ActionItemClickListener(this, status, items)).show();
	}

	/**
	 * Called on the loading thread once a form is loaded: lays it out again on the UI thread.
	 */
	public static void showContent(final ActionView view) {
		view.loaded = false;
		view.handler.post(new Runnable() {
			public void run() {
				view.container.removeAllViews();
				view.holders.clear();
				view.selections.clear();
				view.imageHolder = null;
				view.imageUri = null;
				view.editorView = null;
				view.fileView = null;
				view.fileUri = null;
				view.textActionView = null;
				view.postField = null;
			}
		});
		view.handler.post(new ActionLoader(view));
	}

	private void addTitle(ViewGroup parent, String title) {
		if (title != null && !title.equals("")) {
			TextView text = new TextView(activity);
			text.setText(title);
			text.setTextColor(getResources().getColor(R.color.listtitlecolor));
			text.setTextSize(15);
			addRow(parent, text);
		}
	}

	private void addRow(ViewGroup parent, View row) {
		int margin = (int) (12 * getResources().getDisplayMetrics().density);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(margin, margin / 2, margin, 0);
		parent.addView(row, params);
	}

	private ActionItemHolder holderOf(ActionItem2 field) {
		for (ActionItemHolder holder : holders) {
			if (holder.item == field) {
				return holder;
			}
		}
		return null;
	}

	private static void addParam(StringBuilder params, String key, String value) {
		params.append('&').append(key).append('=').append(URLEncoder.encode(value));
	}

	/**
	 * The content of uri as an upload of form field key (content type guessed from the name when
	 * null).
	 */
	private UploadFile readFile(Uri uri, String key, String contentType) throws IOException {
		InputStream in = activity.getContentResolver().openInputStream(uri);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
		} finally {
			in.close();
		}
		String name = uri.getLastPathSegment();
		if (contentType == null) {
			contentType = URLConnection.guessContentTypeFromName(name);
		}
		return new UploadFile(name, out.toByteArray(), key, contentType != null ? contentType : "application/octet-stream");
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(ActionView view) {
		return view.actionItem;
	}

	public static ActionData getItemData(ActionView view) {
		return view.itemData;
	}

	public static void setItemData(ActionView view, ActionData itemData) {
		view.itemData = itemData;
	}

	public static ViewGroup getContainer(ActionView view) {
		return view.container;
	}

	public static ArrayList<ActionItemHolder> getHolders(ActionView view) {
		return view.holders;
	}

	public static ArrayList<TextPair> getSelections(ActionView view) {
		return view.selections;
	}

	public static UploadImageView getImageHolder(ActionView view) {
		return view.imageHolder;
	}

	public static void setImageUri(ActionView view, Uri uri) {
		view.imageUri = uri;
	}

	public static View getEditorView(ActionView view) {
		return view.editorView;
	}

	public static View getFileView(ActionView view) {
		return view.fileView;
	}

	public static void setFileUri(ActionView view, Uri uri) {
		view.fileUri = uri;
	}

	public static Runnable getLoadTask(ActionView view) {
		return view.loadTask;
	}

	public static ProgressDialog getProgressDialog(ActionView view) {
		return view.progressDialog;
	}

	public static void setFinished(ActionView view, Boolean finished) {
		view.finished = finished.booleanValue();
	}

	public static boolean isLoaded(ActionView view) {
		return view.loaded;
	}

	public static void setLoaded(ActionView view, Boolean loaded) {
		view.loaded = loaded.booleanValue();
	}

	public static boolean hasPendingResult(ActionView view) {
		return view.pendingResult;
	}

	public static void setPendingResult(ActionView view, Boolean pending) {
		view.pendingResult = pending.booleanValue();
	}

	public static int getRequestCode(ActionView view) {
		return view.requestCode;
	}

	public static void setRequestCode(ActionView view, int requestCode) {
		view.requestCode = requestCode;
	}

	public static int getResultCode(ActionView view) {
		return view.resultCode;
	}

	public static void setResultCode(ActionView view, int resultCode) {
		view.resultCode = resultCode;
	}

	public static Intent getResultData(ActionView view) {
		return view.resultData;
	}

	public static void setResultData(ActionView view, Intent data) {
		view.resultData = data;
	}
}
